/*
 * Wraps the activity_widget_config layout so callers get its buttons, image views, containers,
 * spinners and labels as typed fields. bind walks the required ids in a fixed order and stops at
 * the first one it cannot find below the root, then throws with that id's resource name. When
 * every lookup succeeds, it casts the root to LinearLayout and passes all 22 views to the private
 * constructor. The inflate overloads inflate the layout, optionally attach it and then defer to
 * bind, so they share the same all-or-nothing check.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

public final class ActivityWidgetConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackgroundColorPicker;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView btnTextColorPicker;

  @NonNull
  public final RelativeLayout containerBackground;

  @NonNull
  public final RelativeLayout containerExtraInfo1;

  @NonNull
  public final RelativeLayout containerExtraInfo2;

  @NonNull
  public final RelativeLayout containerIconPack;

  @NonNull
  public final RelativeLayout containerLocations;

  @NonNull
  public final RelativeLayout containerTextColor;

  @NonNull
  public final ImageView ivBackgroundColor;

  @NonNull
  public final ImageView ivTextColor;

  @NonNull
  public final Spinner spinnerExtraInfo1;

  @NonNull
  public final Spinner spinnerExtraInfo2;

  @NonNull
  public final Spinner spinnerIconPack;

  @NonNull
  public final Spinner spinnerLocations;

  @NonNull
  public final TextView tvColorPicker;

  @NonNull
  public final TextView tvExtraInfo1;

  @NonNull
  public final TextView tvExtraInfo2;

  @NonNull
  public final TextView tvSelectBackground;

  @NonNull
  public final TextView tvSelectIconPack;

  @NonNull
  public final TextView tvSelectLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that callers cannot build an instance with missing views; bind has already checked
   * each argument.
   */
  private ActivityWidgetConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBackgroundColorPicker, @NonNull Button btnFinish,
      @NonNull ImageView btnTextColorPicker, @NonNull RelativeLayout containerBackground,
      @NonNull RelativeLayout containerExtraInfo1, @NonNull RelativeLayout containerExtraInfo2,
      @NonNull RelativeLayout containerIconPack, @NonNull RelativeLayout containerLocations,
      @NonNull RelativeLayout containerTextColor, @NonNull ImageView ivBackgroundColor,
      @NonNull ImageView ivTextColor, @NonNull Spinner spinnerExtraInfo1,
      @NonNull Spinner spinnerExtraInfo2, @NonNull Spinner spinnerIconPack,
      @NonNull Spinner spinnerLocations, @NonNull TextView tvColorPicker,
      @NonNull TextView tvExtraInfo1, @NonNull TextView tvExtraInfo2,
      @NonNull TextView tvSelectBackground, @NonNull TextView tvSelectIconPack,
      @NonNull TextView tvSelectLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackgroundColorPicker = btnBackgroundColorPicker;
    this.btnFinish = btnFinish;
    this.btnTextColorPicker = btnTextColorPicker;
    this.containerBackground = containerBackground;
    this.containerExtraInfo1 = containerExtraInfo1;
    this.containerExtraInfo2 = containerExtraInfo2;
    this.containerIconPack = containerIconPack;
    this.containerLocations = containerLocations;
    this.containerTextColor = containerTextColor;
    this.ivBackgroundColor = ivBackgroundColor;
    this.ivTextColor = ivTextColor;
    this.spinnerExtraInfo1 = spinnerExtraInfo1;
    this.spinnerExtraInfo2 = spinnerExtraInfo2;
    this.spinnerIconPack = spinnerIconPack;
    this.spinnerLocations = spinnerLocations;
    this.tvColorPicker = tvColorPicker;
    this.tvExtraInfo1 = tvExtraInfo1;
    this.tvExtraInfo2 = tvExtraInfo2;
    this.tvSelectBackground = tvSelectBackground;
    this.tvSelectIconPack = tvSelectIconPack;
    this.tvSelectLocation = tvSelectLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root, typed as LinearLayout because bind casts it to that type before
    // construction.
    return rootView;
  }

  @NonNull
  public static ActivityWidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the inflater's caller so that root always stays the layout's own root
    // view. A null parent works only while attachToParent is false, because addView is called on
    // parent.
    View root = inflater.inflate(R.layout.activity_widget_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetConfigBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After any break it names the first view that was
    // missing, because ids are assigned in this order and nothing overwrites them after the break.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.btnBackgroundColorPicker;
      // findChildViewById takes its return type from the assignment, so a view that has this id
      // but a different class fails with a ClassCastException instead of reaching the null check.
      ImageView btnBackgroundColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundColorPicker == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      // Lookups run one after another. For example, if btnFinish is absent, the view found just
      // before it is dropped and the method throws without checking the other twenty ids.
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnTextColorPicker;
      ImageView btnTextColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTextColorPicker == null) {
        break missingId;
      }

      id = R.id.containerBackground;
      // Each container is a separate required view; a container being present does not stand in
      // for the spinner or label later found inside it.
      RelativeLayout containerBackground = ViewBindings.findChildViewById(rootView, id);
      if (containerBackground == null) {
        break missingId;
      }

      id = R.id.containerExtraInfo1;
      RelativeLayout containerExtraInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (containerExtraInfo1 == null) {
        break missingId;
      }

      id = R.id.containerExtraInfo2;
      RelativeLayout containerExtraInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (containerExtraInfo2 == null) {
        break missingId;
      }

      id = R.id.containerIconPack;
      RelativeLayout containerIconPack = ViewBindings.findChildViewById(rootView, id);
      if (containerIconPack == null) {
        break missingId;
      }

      id = R.id.containerLocations;
      RelativeLayout containerLocations = ViewBindings.findChildViewById(rootView, id);
      if (containerLocations == null) {
        break missingId;
      }

      id = R.id.containerTextColor;
      RelativeLayout containerTextColor = ViewBindings.findChildViewById(rootView, id);
      if (containerTextColor == null) {
        break missingId;
      }

      id = R.id.ivBackgroundColor;
      ImageView ivBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundColor == null) {
        break missingId;
      }

      id = R.id.ivTextColor;
      ImageView ivTextColor = ViewBindings.findChildViewById(rootView, id);
      if (ivTextColor == null) {
        break missingId;
      }

      id = R.id.spinnerExtraInfo1;
      // The four spinners are checked only after all six containers and both image views; a
      // missing spinner is reported only when everything before it exists.
      Spinner spinnerExtraInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExtraInfo1 == null) {
        break missingId;
      }

      id = R.id.spinnerExtraInfo2;
      Spinner spinnerExtraInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExtraInfo2 == null) {
        break missingId;
      }

      id = R.id.spinnerIconPack;
      Spinner spinnerIconPack = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIconPack == null) {
        break missingId;
      }

      id = R.id.spinnerLocations;
      Spinner spinnerLocations = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocations == null) {
        break missingId;
      }

      id = R.id.tvColorPicker;
      TextView tvColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPicker == null) {
        break missingId;
      }

      id = R.id.tvExtraInfo1;
      TextView tvExtraInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo1 == null) {
        break missingId;
      }

      id = R.id.tvExtraInfo2;
      TextView tvExtraInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo2 == null) {
        break missingId;
      }

      id = R.id.tvSelectBackground;
      TextView tvSelectBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBackground == null) {
        break missingId;
      }

      id = R.id.tvSelectIconPack;
      TextView tvSelectIconPack = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIconPack == null) {
        break missingId;
      }

      id = R.id.tvSelectLocation;
      TextView tvSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Last required lookup. For example, if the layout lacks tvTitle, all 21 earlier lookups
      // succeed, id is left as R.id.tvTitle, and the exception names that id.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a root of the wrong type
      // surfaces as a ClassCastException rather than the missing-view message.
      return new ActivityWidgetConfigBinding((LinearLayout) rootView, btnBackgroundColorPicker,
          btnFinish, btnTextColorPicker, containerBackground, containerExtraInfo1,
          containerExtraInfo2, containerIconPack, containerLocations, containerTextColor,
          ivBackgroundColor, ivTextColor, spinnerExtraInfo1, spinnerExtraInfo2, spinnerIconPack,
          spinnerLocations, tvColorPicker, tvExtraInfo1, tvExtraInfo2, tvSelectBackground,
          tvSelectIconPack, tvSelectLocation, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
