/*
 * Ties the activity_splashscreen layout to typed fields. inflate builds the view tree from the
 * layout, and bind looks up four required children by id and passes them to the private
 * constructor. A caller gets either a fully filled object or a NullPointerException that names the
 * first id not found, so a half-filled binding is never returned. The instance only keeps
 * references; it adds no listeners and changes no view.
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

/**
 * Holds the views of activity_splashscreen. Once bind returns, every field is set and none is null.
 */
public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvBetaFlag;

  /**
   * Private, so bind is the only way to get an instance, and its null checks always run before any
   * field is set.
   */
  private ActivitySplashscreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogo1, @NonNull TextView tvAppName, @NonNull TextView tvBetaFlag) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivLogo1 = ivLogo1;
    this.tvAppName = tvAppName;
    this.tvBetaFlag = tvBetaFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root with no parent, which the caller must add to a window or container
   * itself.
   */
  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root gets layout params that suit that
   * parent. The root is added separately, and only when attachToParent is true; in that case
   * parent must be non-null.
   */
  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if iv_logo is found but iv_logo_1 is not, the message names iv_logo_1 and
    // tv_app_name is never searched.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_1;
      ImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_beta_flag;
      TextView tvBetaFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvBetaFlag == null) {
        break missingId;
      }

      // The cast runs after all four lookups succeed, so a root that is not a RelativeLayout fails
      // here with ClassCastException rather than a missing-id message.
      return new ActivitySplashscreenBinding((RelativeLayout) rootView, ivLogo, ivLogo1, tvAppName,
          tvBetaFlag);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // :id/tv_beta_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
