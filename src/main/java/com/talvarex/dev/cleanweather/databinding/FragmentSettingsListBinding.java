/*
 * Inflates or binds fragment_settings_list and exposes its one RecyclerView beside the FrameLayout
 * root. Both inflate overloads end in bind, which looks the list up beneath the root and builds
 * the holder through the private constructor, so every instance has a non-null list or none is
 * made at all.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Holds the views of fragment_settings_list, a settings screen that is one list.
 */
public final class FragmentSettingsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSettingsList;

  private FragmentSettingsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSettingsList) {
    this.rootView = rootView;
    this.rvSettingsList = rvSettingsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the root stays the returned view and parent only supplies
    // layout params; attaching is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsListBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.rv_settings_list;
      RecyclerView rvSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingsList == null) {
        break missingId;
      }

      return new FragmentSettingsListBinding((FrameLayout) rootView, rvSettingsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
