/*
 * Holds the views of the radar_view layout: a logo, a data section, a zoom button, a
 * RoundedWebView, and an error section that has its own binding. bind looks up five children in
 * order. For sectionError it finds the included view and hands it to SectionNoDataBinding.bind, so
 * that nested binding's own checks run in the middle of this one. Any missing view stops the
 * lookup and raises a NullPointerException with its resource name.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;
import com.talvarex.dev.cleanweather.customviews.RoundedWebView;

public final class RadarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout sectionData;

  /**
   * A nested binding rather than a view. Its getRoot() gives the error section's RelativeLayout,
   * and its fields give the views inside that section.
   */
  @NonNull
  public final SectionNoDataBinding sectionError;

  @NonNull
  public final RoundedWebView webView;

  @NonNull
  public final ImageView zoomButton;

  private RadarViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout sectionData, @NonNull SectionNoDataBinding sectionError,
      @NonNull RoundedWebView webView, @NonNull ImageView zoomButton) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.sectionData = sectionData;
    this.sectionError = sectionError;
    this.webView = webView;
    this.zoomButton = zoomButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarViewBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.sectionData;
      RelativeLayout sectionData = ViewBindings.findChildViewById(rootView, id);
      if (sectionData == null) {
        break missingId;
      }

      id = R.id.sectionError;
      // Fetched as a plain View, because only its presence is checked here. Its root type and
      // children are checked by the nested bind.
      View sectionError = ViewBindings.findChildViewById(rootView, id);
      if (sectionError == null) {
        break missingId;
      }
      // This runs before webView and zoomButton are looked up. A view missing inside the error
      // section therefore throws from SectionNoDataBinding with its own id, even if later views
      // here are also missing. That nested bind also needs a RelativeLayout at this id.
      SectionNoDataBinding binding_sectionError = SectionNoDataBinding.bind(sectionError);

      id = R.id.webView;
      RoundedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.zoomButton;
      ImageView zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      return new RadarViewBinding((LinearLayout) rootView, ivLogo, sectionData,
          binding_sectionError, webView, zoomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
