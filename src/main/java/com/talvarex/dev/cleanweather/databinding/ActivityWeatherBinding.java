/*
 * Wraps the activity_weather layout so callers reach its views through typed fields instead of
 * repeated lookups. A caller either inflates the layout or hands an existing root to bind. bind
 * looks up each required view by id, wraps the included toolbar in its own binding, and throws as
 * soon as one id is absent, so any instance it returns holds every view. The inflate overloads end
 * in bind, so they share that check.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvarex.dev.cleanweather.R;
import com.talvarex.dev.locationpagerindicator.LocationIndicator;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout containerWeatherData;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LocationIndicator viewPagerIndicator;

  /**
   * Private so that instances come only from bind, which has already rejected a null for every
   * view argument.
   */
  private ActivityWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull LinearLayout containerWeatherData,
      @NonNull CustomToolbarBinding customToolbar, @NonNull ViewPager2 viewPager,
      @NonNull LocationIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.containerWeatherData = containerWeatherData;
    this.customToolbar = customToolbar;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; adding the view
    // by hand afterwards keeps root as the inflated layout rather than the parent. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found, and the exception below reports it by resource name.
    int id;
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root itself serves as this container, because the child lookups only search below
      // rootView. The cast runs before the later lookups, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
      LinearLayout containerWeatherData = (LinearLayout) rootView;

      id = R.id.customToolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to its own binding's bind, which checks
      // that included layout's views.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      LocationIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      return new ActivityWeatherBinding((LinearLayout) rootView, bannerContainer,
          containerWeatherData, binding_customToolbar, viewPager, viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
