/*
 * Binds or inflates one column of item_compare_weather, the views that show a single data source's
 * reading: icon, source name, temperature, min-max, conditions, humidity, precipitation, pressure
 * and wind. Unlike the other bindings here it offers only the three-argument inflate, so callers
 * always state a parent and whether to attach. bind looks up the nine children under the
 * LinearLayout root in alphabetical id order and builds the holder only when all exist.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Holds the views of item_compare_weather, one data source's column, each checked non-null by
 * bind.
 */
public final class ItemCompareWeatherBinding implements ViewBinding {
  /**
   * Each inflate call yields its own root with its own children, so several columns never share
   * views.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivIcon is the only image in the column and the rest are TextViews; a view of another type
   * under any of these ids throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvMinMax;

  @NonNull
  public final TextView tvPrecipitation;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWind;

  private ItemCompareWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvConditions,
      @NonNull TextView tvHumidity,
      @NonNull TextView tvMinMax,
      @NonNull TextView tvPrecipitation,
      @NonNull TextView tvPressure,
      @NonNull TextView tvSource,
      @NonNull TextView tvTemperature,
      @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvConditions = tvConditions;
    this.tvHumidity = tvHumidity;
    this.tvMinMax = tvMinMax;
    this.tvPrecipitation = tvPrecipitation;
    this.tvPressure = tvPressure;
    this.tvSource = tvSource;
    this.tvTemperature = tvTemperature;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing true with a null parent reaches addView on null, so attaching requires a real parent;
   * false returns a detached column for the caller to place.
   */
  @NonNull
  public static ItemCompareWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params; attached by hand so root stays the column.
    View root = inflater.inflate(R.layout.item_compare_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareWeatherBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // Order is alphabetical by id, iv_icon first and tv_wind last; a layout lacking both
    // tv_humidity and tv_wind reports tv_humidity only.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_min_max;
      TextView tvMinMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMinMax == null) {
        break missingId;
      }

      id = R.id.tv_precipitation;
      TextView tvPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitation == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // Casting last means a root that is not a LinearLayout, with all nine children present,
      // fails with ClassCastException, not the missing-view message.
      return new ItemCompareWeatherBinding((LinearLayout) rootView, ivIcon, tvConditions,
          tvHumidity, tvMinMax, tvPrecipitation, tvPressure, tvSource, tvTemperature, tvWind);
    }
    // id holds the lookup that failed; a layout without tv_wind, for example, yields Missing
    // required view with ID: com.talvarex.dev.cleanweather:id/tv_wind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
