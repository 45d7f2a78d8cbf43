/*
 * Inflates or binds side_menu and exposes its locations RecyclerView and the two TextView entries
 * for compare and settings under a LinearLayout root. Both inflate overloads end in bind, which
 * needs all three children before the private constructor runs, so the fields are never null once
 * an instance exists.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Holds the views of side_menu: the saved locations and the compare and settings entries.
 */
public final class SideMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvSettings;

  private SideMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLocations,
      @NonNull TextView tvCompare, @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.rvLocations = rvLocations;
    this.tvCompare = tvCompare;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the menu's own root; when attachToParent is true the view is
    // added to parent afterwards, which therefore must be non-null.
    View root = inflater.inflate(R.layout.side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // These ids are camelCase, unlike the snake_case ids elsewhere, so the error text would
      // read, for example, com.talvarex.dev.cleanweather:id/rvLocations; checks run
      // alphabetically, so rvLocations is reported before tvCompare when both are missing.
      id = R.id.rvLocations;
      RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvLocations == null) {
        break missingId;
      }

      id = R.id.tvCompare;
      TextView tvCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvCompare == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout.
      return new SideMenuBinding((LinearLayout) rootView, rvLocations, tvCompare, tvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
