/*
 * Inflates or binds fragment_upgrade and exposes the three subscription buttons, the redeem button
 * and the code field. Every inflate path ends in bind, which finds the five views under the root
 * in alphabetical id order and only then builds the holder through the private constructor, so
 * callers can wire clicks and read etRedeemCode without null checks.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Holds the views of fragment_upgrade: a button for each subscription, and the redeem-code entry
 * with its button, all required under a LinearLayout root.
 */
public final class FragmentUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOneMonth;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final Button btnSixMonths;

  @NonNull
  public final Button btnThreeMonths;

  /**
   * The typed code lives in the EditText itself and this binding keeps no copy, so its text is
   * read from the view when it is needed.
   */
  @NonNull
  public final EditText etRedeemCode;

  private FragmentUpgradeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOneMonth,
      @NonNull Button btnRedeem, @NonNull Button btnSixMonths, @NonNull Button btnThreeMonths,
      @NonNull EditText etRedeemCode) {
    this.rootView = rootView;
    this.btnOneMonth = btnOneMonth;
    this.btnRedeem = btnRedeem;
    this.btnSixMonths = btnSixMonths;
    this.btnThreeMonths = btnThreeMonths;
    this.etRedeemCode = etRedeemCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches, so the root returned is the layout's LinearLayout and not parent;
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its id.
    int id;
    missingId: {
      // Alphabetical order puts btn_one_month before btn_redeem and btn_six_months before
      // btn_three_months, so in a layout lacking both btn_redeem and et_redeem_code the error
      // names btn_redeem.
      id = R.id.btn_one_month;
      Button btnOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnOneMonth == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.btn_six_months;
      Button btnSixMonths = ViewBindings.findChildViewById(rootView, id);
      if (btnSixMonths == null) {
        break missingId;
      }

      id = R.id.btn_three_months;
      Button btnThreeMonths = ViewBindings.findChildViewById(rootView, id);
      if (btnThreeMonths == null) {
        break missingId;
      }

      id = R.id.et_redeem_code;
      EditText etRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (etRedeemCode == null) {
        break missingId;
      }

      return new FragmentUpgradeBinding((LinearLayout) rootView, btnOneMonth, btnRedeem,
          btnSixMonths, btnThreeMonths, etRedeemCode);
    }
    // Reached only through a break, with id holding the failed lookup; the text becomes, for
    // instance, Missing required view with ID: com.talvarex.dev.cleanweather:id/et_redeem_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
