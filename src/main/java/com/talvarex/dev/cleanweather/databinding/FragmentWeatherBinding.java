/*
 * Binds an already inflated fragment_weather view, exposing the LinearLayout that holds the
 * weather sections and the NestedScrollView root. bind needs only sectionsContainer to be found
 * beneath the root; scrollView is not looked up by id, so the holder is ready once that one child
 * exists.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Has no inflate methods: WeatherFragment inflates fragment_weather through its layout id and
 * binds the view it gets.
 */
public final class FragmentWeatherBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout sectionsContainer;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentWeatherBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout sectionsContainer, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.sectionsContainer = sectionsContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Takes a view whose class is NestedScrollView; the cast comes after the sectionsContainer
   * lookup, so a root of another type passes that lookup and then throws ClassCastException.
   */
  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // This id is camelCase, so the resource name in the error would end in id/sectionsContainer.
      id = R.id.sectionsContainer;
      LinearLayout sectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContainer == null) {
        break missingId;
      }

      // This is the root itself, so scrollView and getRoot() are the same object.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentWeatherBinding((NestedScrollView) rootView, sectionsContainer,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
