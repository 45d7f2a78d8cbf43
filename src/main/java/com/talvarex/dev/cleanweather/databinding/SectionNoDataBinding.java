/*
 * Binds an existing view tree whose root is a RelativeLayout holding one ImageView with id
 * sectionHeaderTvTitle. The class has no inflate method and a private constructor, so calling bind
 * on a view already in place is the only way to get an instance, as RadarViewBinding does for its
 * error section.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

public final class SectionNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView. The view with this id must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView sectionHeaderTvTitle;

  private SectionNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sectionHeaderTvTitle) {
    this.rootView = rootView;
    this.sectionHeaderTvTitle = sectionHeaderTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionNoDataBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.sectionHeaderTvTitle;
      ImageView sectionHeaderTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTvTitle == null) {
        break missingId;
      }

      return new SectionNoDataBinding((RelativeLayout) rootView, sectionHeaderTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
