/*
 * Binds the fragment_about layout, whose root is a ScrollView, to two image views and two text
 * views. inflate builds the tree and always finishes in bind. bind looks up the four ids in a
 * fixed order and throws a NullPointerException naming the first one missing, so a returned
 * binding is complete. The class only holds references; click handling and text are set by its
 * users.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Holds the views of fragment_about: app name and version, store page and feedback buttons.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * getRoot returns this as ScrollView, so callers can scroll it without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivMailFeedback;

  @NonNull
  public final ImageView ivPlayStore;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Private so that every instance has passed bind's four null checks.
   */
  private FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull ImageView ivMailFeedback,
      @NonNull ImageView ivPlayStore, @NonNull TextView tvAppName, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.ivMailFeedback = ivMailFeedback;
    this.ivPlayStore = ivPlayStore;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attach.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater; attaching is done by addView afterwards and needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // Lookups run iv_mail_feedback, iv_play_store, tv_app_name, tv_app_version; the first null
    // ends the block, so later ids are neither searched nor reported.
    missingId: {
      id = R.id.iv_mail_feedback;
      ImageView ivMailFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivMailFeedback == null) {
        break missingId;
      }

      id = R.id.iv_play_store;
      ImageView ivPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStore == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      // A view with this id of another type throws ClassCastException here instead of breaking
      // out.
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all four lookups succeed.
      return new FragmentAboutBinding((ScrollView) rootView, ivMailFeedback, ivPlayStore, tvAppName,
          tvAppVersion);
    }
    // The id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
