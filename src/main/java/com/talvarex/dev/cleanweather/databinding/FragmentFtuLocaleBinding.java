/*
 * Connects the fragment_ftu_locale layout to a Next button and a locales RecyclerView under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind finds btn_next, then
 * rv_locales, and either returns the binding or throws a NullPointerException naming the id not
 * found. Filling the list and handling the button happen outside this class.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Holds the views of fragment_ftu_locale. Once bind returns, every field is set and none is null.
 */
public final class FragmentFtuLocaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rvLocales;

  /**
   * Private; bind calls it only after both lookups returned non-null.
   */
  private FragmentFtuLocaleBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull RecyclerView rvLocales) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvLocales = rvLocales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFtuLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating always uses false for attach; when attachToParent is true, addView does the
   * attaching, and parent must be non-null.
   */
  @NonNull
  public static FragmentFtuLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ftu_locale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtuLocaleBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves it on the missing one. For example, if
    // btn_next is present and rv_locales absent, rv_locales is reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rv_locales;
      // A view with this id that is not a RecyclerView fails with ClassCastException at this line.
      RecyclerView rvLocales = ViewBindings.findChildViewById(rootView, id);
      if (rvLocales == null) {
        break missingId;
      }

      // The LinearLayout cast is last, so a wrong root type surfaces only after both children were
      // found.
      return new FragmentFtuLocaleBinding((LinearLayout) rootView, btnNext, rvLocales);
    }
    // Builds the resource name from the root's Resources for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
