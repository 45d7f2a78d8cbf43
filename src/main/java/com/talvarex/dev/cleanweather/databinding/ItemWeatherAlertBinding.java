/*
 * Gives typed access to the views of the item_weather_alert card: a title, start and end time rows
 * with icons, a link icon, a divider, and an ExpandableTextView for extra text. inflate creates
 * the tree and calls bind. bind reads eight children by id in a fixed order and either builds the
 * binding or throws with the resource name of the first missing id. The container field is the
 * root CardView itself, so it and getRoot() refer to one object.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;
import com.talvarex.dev.cleanweather.customviews.ExpandableTextView;

public final class ItemWeatherAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  /**
   * Kept as a plain View, so a widget of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivEndTime;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Uses the app's own ExpandableTextView class. A view of another class at this id would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvExtra;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private ItemWeatherAlertBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull View divider, @NonNull ImageView ivEndTime, @NonNull ImageView ivLink,
      @NonNull ImageView ivStartTime, @NonNull TextView tvEndTime,
      @NonNull ExpandableTextView tvExtra, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.ivEndTime = ivEndTime;
    this.ivLink = ivLink;
    this.ivStartTime = ivStartTime;
    this.tvEndTime = tvEndTime;
    this.tvExtra = tvExtra;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the card layout params for that parent while
    // still returning the card. Attaching, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weather_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherAlertBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // The root is cast instead of searched, because findChildViewById looks only below rootView.
      // A root that is not a CardView throws ClassCastException before any child lookup.
      CardView container = (CardView) rootView;

      id = R.id.divider;
      // Order matters for reporting. With several views absent, the exception names the earliest
      // one in this sequence.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivEndTime;
      ImageView ivEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTime == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ivStartTime;
      ImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      ExpandableTextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWeatherAlertBinding((CardView) rootView, container, divider, ivEndTime, ivLink,
          ivStartTime, tvEndTime, tvExtra, tvStartTime, tvTitle);
    }
    // id holds whichever id was assigned just before the break. For example, if the R.id.tvExtra
    // lookup fails, the message ends in :id/tvExtra.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
