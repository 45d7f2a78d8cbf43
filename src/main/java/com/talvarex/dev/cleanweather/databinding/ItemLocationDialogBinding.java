/*
 * Gives typed access to the views of the item_location_dialog layout. inflate builds the view tree
 * from the layout and passes its root to bind. bind looks up each required child by id and either
 * returns a binding or throws with the resource name of the first id it could not find. The
 * container field is the root LinearLayout itself, so it and getRoot() return the same object.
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

public final class ItemLocationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLocationType;

  @NonNull
  public final TextView tvName;

  private ItemLocationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivLocationType,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivLocationType = ivLocationType;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for it from the root's layout
    // attributes. Attach stays false so that the new root, not the parent, comes back. If
    // attachToParent is true, parent must be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.item_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationDialogBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // The root is taken by cast rather than looked up, since findChildViewById searches only the
      // views below rootView. A root that is not a LinearLayout throws ClassCastException here,
      // before any child lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivLocationType;
      ImageView ivLocationType = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLocationDialogBinding((LinearLayout) rootView, container, ivLocationType,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
