/*
 * Inflates or binds fragment_settings_units and exposes ten TextViews, a title and a summary for
 * distance, precipitation, pressure, speed and temperature, under a ScrollView root. Both inflate
 * overloads funnel into bind, which finds each view beneath the root in a fixed order and
 * constructs the holder only when every one exists, so all public fields are non-null for the life
 * of the object. The fields are final and the constructor private, so bind is the only way an
 * instance is made.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Holds the views of fragment_settings_units: a title and a summary for each unit.
 */
public final class FragmentSettingsUnitsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared in alphabetical order, summary before title for each unit, matching both the
   * constructor's parameter order and the lookup order in bind.
   */
  @NonNull
  public final TextView tvDistanceSummary;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvPrecipitationSummary;

  @NonNull
  public final TextView tvPrecipitationTitle;

  @NonNull
  public final TextView tvPressureSummary;

  @NonNull
  public final TextView tvPressureTitle;

  @NonNull
  public final TextView tvSpeedSummary;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvTemperatureSummary;

  @NonNull
  public final TextView tvTemperatureTitle;

  private FragmentSettingsUnitsBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvDistanceSummary, @NonNull TextView tvDistanceTitle,
      @NonNull TextView tvPrecipitationSummary, @NonNull TextView tvPrecipitationTitle,
      @NonNull TextView tvPressureSummary, @NonNull TextView tvPressureTitle,
      @NonNull TextView tvSpeedSummary, @NonNull TextView tvSpeedTitle,
      @NonNull TextView tvTemperatureSummary, @NonNull TextView tvTemperatureTitle) {
    this.rootView = rootView;
    this.tvDistanceSummary = tvDistanceSummary;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvPrecipitationSummary = tvPrecipitationSummary;
    this.tvPrecipitationTitle = tvPrecipitationTitle;
    this.tvPressureSummary = tvPressureSummary;
    this.tvPressureTitle = tvPressureTitle;
    this.tvSpeedSummary = tvSpeedSummary;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTemperatureSummary = tvTemperatureSummary;
    this.tvTemperatureTitle = tvTemperatureTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: attaching inside inflate would make it return parent
    // instead of the layout root, which bind expects to be the ScrollView.
    View root = inflater.inflate(R.layout.fragment_settings_units, parent, false);
    // Added to parent only after inflating detached, so the binding's root is the same either way;
    // parent must not be null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsUnitsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // Checks go summary then title for each unit; a layout lacking both tv_pressure_title and
    // tv_speed_summary reports tv_pressure_title, since the block breaks out before the later
    // lookup runs.
    missingId: {
      id = R.id.tv_distance_summary;
      TextView tvDistanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceSummary == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      TextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_precipitation_summary;
      TextView tvPrecipitationSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitationSummary == null) {
        break missingId;
      }

      id = R.id.tv_precipitation_title;
      TextView tvPrecipitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitationTitle == null) {
        break missingId;
      }

      id = R.id.tv_pressure_summary;
      TextView tvPressureSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureSummary == null) {
        break missingId;
      }

      id = R.id.tv_pressure_title;
      TextView tvPressureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed_summary;
      TextView tvSpeedSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedSummary == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature_summary;
      TextView tvTemperatureSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureSummary == null) {
        break missingId;
      }

      id = R.id.tv_temperature_title;
      TextView tvTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTitle == null) {
        break missingId;
      }

      // All ten children exist at this point; the ScrollView cast is the last check, so a root of
      // another type throws ClassCastException rather than a missing-view message.
      return new FragmentSettingsUnitsBinding((ScrollView) rootView, tvDistanceSummary,
          tvDistanceTitle, tvPrecipitationSummary, tvPrecipitationTitle, tvPressureSummary,
          tvPressureTitle, tvSpeedSummary, tvSpeedTitle, tvTemperatureSummary, tvTemperatureTitle);
    }
    // id still holds the value assigned just before the break, which is the failed lookup;
    // getResourceName turns it into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
