/*
 * Holds typed references to the views of the wind_animation_view layout, whose root must be a
 * LinearLayout. bind searches below the root for the expand image, the hourly_wind frame and the
 * WindAnimationView. It stores the root itself twice, as rootView and as
 * fragmentWeatherLlWindView, because that field names the root rather than a child. inflate
 * creates the layout against parent, attaches it when asked and binds the new root.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;
import com.talvarex.dev.cleanweather.customviews.wind_animation.WindAnimationView;

public final class WindAnimationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonExpand;

  /**
   * Not found by id; it is the root cast to LinearLayout. That cast runs right after the
   * button_expand lookup, so a root of another type throws ClassCastException before hourly_wind
   * is even checked.
   */
  @NonNull
  public final LinearLayout fragmentWeatherLlWindView;

  @NonNull
  public final FrameLayout hourlyWind;

  @NonNull
  public final WindAnimationView windview;

  private WindAnimationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonExpand, @NonNull LinearLayout fragmentWeatherLlWindView,
      @NonNull FrameLayout hourlyWind, @NonNull WindAnimationView windview) {
    this.rootView = rootView;
    this.buttonExpand = buttonExpand;
    this.fragmentWeatherLlWindView = fragmentWeatherLlWindView;
    this.hourlyWind = hourlyWind;
    this.windview = windview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindAnimationViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_expand;
      ImageView buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      // The root view itself is the wind view container.
      LinearLayout fragmentWeatherLlWindView = (LinearLayout) rootView;

      id = R.id.hourly_wind;
      FrameLayout hourlyWind = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWind == null) {
        break missingId;
      }

      id = R.id.windview;
      WindAnimationView windview = ViewBindings.findChildViewById(rootView, id);
      if (windview == null) {
        break missingId;
      }

      return new WindAnimationViewBinding((LinearLayout) rootView, buttonExpand,
          fragmentWeatherLlWindView, hourlyWind, windview);
    }
    // If button_expand is found but hourly_wind is not, id was last set to R.id.hourly_wind, so
    // the message names hourly_wind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WindAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wind_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
