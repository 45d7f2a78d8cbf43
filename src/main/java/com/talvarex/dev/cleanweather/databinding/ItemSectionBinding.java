/*
 * Wraps the item_section layout: a RelativeLayout row holding a handle image, a section name and a
 * visibility icon. bind fetches the three children in that fixed order and builds the binding only
 * when every one is present. Otherwise it throws with the resource name of the first missing id.
 * inflate is a thin front that creates the tree and calls bind.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final ImageView visibilityIcon;

  private ItemSectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView handle,
      @NonNull TextView sectionName, @NonNull ImageView visibilityIcon) {
    this.rootView = rootView;
    this.handle = handle;
    this.sectionName = sectionName;
    this.visibilityIcon = visibilityIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section, parent, false);
    // addView runs only when requested, and only after inflation. Calling it with a null parent
    // throws, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.visibilityIcon;
      ImageView visibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (visibilityIcon == null) {
        break missingId;
      }

      // The cast comes after all the lookups. A root of another type therefore surfaces as
      // ClassCastException only once every child has been found.
      return new ItemSectionBinding((RelativeLayout) rootView, handle, sectionName, visibilityIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
