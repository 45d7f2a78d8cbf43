/*
 * Binds the fragment_forecast_list layout, whose root is itself the forecast RecyclerView. Because
 * there are no children to look up, bind only casts the root, and it cannot throw the missing-id
 * error the other bindings use.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvarex.dev.cleanweather.R;

/**
 * Holds the fragment_forecast_list layout, whose only view is its root, so rvForecast and getRoot
 * return the same RecyclerView.
 */
public final class FragmentForecastListBinding implements ViewBinding {
  /**
   * Holds the same object as rvForecast; the class keeps two names for one view.
   */
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvForecast;

  private FragmentForecastListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvForecast) {
    this.rootView = rootView;
    this.rvForecast = rvForecast;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers must pass a parent, which may be null, and the
   * attach flag. As elsewhere, the inflater never attaches and addView does when asked.
   */
  @NonNull
  public static FragmentForecastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forecast_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No findChildViewById call: the lookup skips the root it is given, so it could not find a list
   * that is the root.
   */
  @NonNull
  public static FragmentForecastListBinding bind(@NonNull View rootView) {
    // The root itself is the list; a root that is not a RecyclerView throws ClassCastException.
    RecyclerView rvForecast = (RecyclerView) rootView;
    // Both constructor arguments are the same reference, so getRoot() == rvForecast always holds.
    return new FragmentForecastListBinding((RecyclerView) rootView, rvForecast);
  }
}
