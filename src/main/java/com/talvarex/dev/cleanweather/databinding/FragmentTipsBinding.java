/*
 * Inflates or binds fragment_tips and exposes its RecyclerView under a FrameLayout root. Both
 * inflate overloads lead to bind, which requires the view with id recyclerview_tips beneath the
 * root and otherwise throws before any instance exists, so recyclerviewTips is never null.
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
 * Holds the views of fragment_tips: the tips list.
 */
public final class FragmentTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewTips;

  private FragmentTipsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerviewTips) {
    this.rootView = rootView;
    this.recyclerviewTips = recyclerviewTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout params, then attached by hand if asked,
    // so bind always receives the FrameLayout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.recyclerview_tips;
      RecyclerView recyclerviewTips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTips == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when the list is present.
      return new FragmentTipsBinding((FrameLayout) rootView, recyclerviewTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
