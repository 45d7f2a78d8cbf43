/*
 * Wraps an existing toolbar tree, giving typed access to its menu icon, refresh icon and title.
 * bind looks up the three children below the root, in that order, then casts the root. It throws a
 * NullPointerException naming the first id it cannot find, so a returned instance never has a null
 * field.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Has no inflate methods. It is only bound to the customToolbar view that activity_weather
 * includes from custom_toolbar.
 */
public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, after all three checks.
   */
  private CustomToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivRefresh = ivRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Needs the toolbar's own root view: the children are searched below it, and the root is then
   * cast. An outer container holding the toolbar would pass the lookups but throw
   * ClassCastException at the cast.
   */
  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // Checks run iv_menu, iv_refresh, tv_title; whichever id is in id at the break is the one
    // reported.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout.
      return new CustomToolbarBinding((RelativeLayout) rootView, ivMenu, ivRefresh, tvTitle);
    }
    // Gives the full resource name, such as one ending in :id/tv_title, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
