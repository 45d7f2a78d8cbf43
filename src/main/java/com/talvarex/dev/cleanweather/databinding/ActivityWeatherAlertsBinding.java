/*
 * Maps the activity_weather_alerts layout onto three fields: a RecyclerView, a Toolbar and a
 * TextView. Callers either inflate from the layout, optionally adding the root to a parent, or
 * bind an existing tree. Both paths run the same three lookups in order and throw a
 * NullPointerException naming the first missing id. The binding holds references only and leaves
 * showing the list or the empty text to its callers.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Holds the views of the activity_weather_alerts layout, each checked non-null by bind.
 */
public final class ActivityWeatherAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlerts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoAlerts;

  /**
   * Takes already-checked views; nothing here repeats the null checks, so it stays private to
   * bind.
   */
  private ActivityWeatherAlertsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAlerts, @NonNull Toolbar toolbar, @NonNull TextView tvNoAlerts) {
    this.rootView = rootView;
    this.rvAlerts = rvAlerts;
    this.toolbar = toolbar;
    this.tvNoAlerts = tvNoAlerts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed when attachToParent is false; with true, parent.addView needs a
   * parent.
   */
  @NonNull
  public static ActivityWeatherAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weather_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherAlertsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // Lookups run rv_alerts, toolbar, tv_no_alerts. The id left in id after a break picks the
    // message: a layout lacking only tv_no_alerts passes the first two checks and reports
    // tv_no_alerts.
    missingId: {
      id = R.id.rv_alerts;
      RecyclerView rvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rvAlerts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_alerts;
      // A view with this id of a type other than TextView fails with ClassCastException at this
      // assignment, not with the missing-id message.
      TextView tvNoAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAlerts == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type surfaces only after every child was
      // found.
      return new ActivityWeatherAlertsBinding((LinearLayout) rootView, rvAlerts, toolbar,
          tvNoAlerts);
    }
    // Resolving the name reads the root's Resources, so the root must still be attached to a valid
    // Context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
