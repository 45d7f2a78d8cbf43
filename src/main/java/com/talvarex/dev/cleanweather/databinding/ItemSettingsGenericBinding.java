/*
 * Binds the item_settings_generic row: a ConstraintLayout with a radio button and two text views.
 * inflate creates the tree and calls bind. bind resolves cbSelect, tv_name and tv_premium in that
 * order and throws, naming the first that is missing. Callers therefore get either every field
 * filled or no binding at all.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

public final class ItemSettingsGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the AppCompat radio button, so the view with id cbSelect must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton cbSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPremium;

  private ItemSettingsGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton cbSelect, @NonNull TextView tvName,
      @NonNull TextView tvPremium) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvName = tvName;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsGenericBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.cbSelect;
      AppCompatRadioButton cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The field is named tvName, but the layout id is tv_name. A missing view makes the
      // exception message end in :id/tv_name, not tvName.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      return new ItemSettingsGenericBinding((ConstraintLayout) rootView, cbSelect, tvName,
          tvPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName renders the numeric id as package:type/entry text, which is appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
