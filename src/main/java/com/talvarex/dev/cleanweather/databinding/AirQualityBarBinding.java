/*
 * Wraps a view tree that already exists, giving typed access to its indicator image and its bar
 * layout. bind is the only entry point: it looks up both children below the given root and then
 * casts the root. A missing id ends in a NullPointerException naming it, so a returned binding
 * always holds both views.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Has no inflate methods. It is only bound to the airQualityBar view that air_quality_view
 * includes from air_quality_bar.
 */
public final class AirQualityBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LinearLayout llBar;

  /**
   * Only bind calls this, after both children were found.
   */
  private AirQualityBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull LinearLayout llBar) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.llBar = llBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed must be the bar's own root, because findChildViewById searches below the view
   * it is given; passing an outer layout still finds the children but then fails the
   * RelativeLayout cast.
   */
  @NonNull
  public static AirQualityBarBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // iv_indicator is checked before ll_bar, so if both are absent only iv_indicator is reported.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout.
      return new AirQualityBarBinding((RelativeLayout) rootView, ivIndicator, llBar);
    }
    // id holds the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
