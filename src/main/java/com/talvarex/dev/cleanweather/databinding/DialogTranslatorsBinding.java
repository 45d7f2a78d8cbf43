/*
 * Connects the dialog_translators layout to a Button, a RecyclerView and a TextView under a
 * LinearLayout root. inflate turns the layout into views and passes the root to bind. bind checks
 * each id in turn and either builds the binding or throws a NullPointerException naming the first
 * missing id. Wiring the button or filling the list is left to callers.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Holds the views of dialog_translators: title, translators list and OK button.
 */
public final class DialogTranslatorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView rvTranslators;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives only views bind has already checked for null.
   */
  private DialogTranslatorsBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull RecyclerView rvTranslators, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rvTranslators = rvTranslators;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout params come from the layout alone with no parent to
   * shape them.
   */
  @NonNull
  public static DialogTranslatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and, when attachToParent is true, added with addView; a
   * null parent with true fails at addView.
   */
  @NonNull
  public static DialogTranslatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_translators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslatorsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // Order is btn_ok, rv_translators, tv_title. For example, if both btn_ok and tv_title are
    // absent, btn_ok is reported and the other lookups never run.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rv_translators;
      // A view with this id that is not a RecyclerView fails with ClassCastException here, not
      // with the missing-id message.
      RecyclerView rvTranslators = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslators == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast last, after all three children exist; a non-LinearLayout root throws
      // ClassCastException.
      return new DialogTranslatorsBinding((LinearLayout) rootView, btnOk, rvTranslators, tvTitle);
    }
    // id still holds the failed lookup's id when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
