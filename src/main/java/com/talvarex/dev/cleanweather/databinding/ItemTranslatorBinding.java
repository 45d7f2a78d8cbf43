/*
 * Binds the item_translator row, a LinearLayout with two text views, tvFlags and tvName. inflate
 * creates the tree and calls bind. bind finds tvFlags, then tvName, below the root and throws a
 * NullPointerException naming the first one missing. Only a binding with both views set is
 * returned.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

public final class ItemTranslatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlags;

  @NonNull
  public final TextView tvName;

  private ItemTranslatorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFlags,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvFlags = tvFlags;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView afterwards, so the returned binding always wraps the
    // inflated row rather than the parent.
    View root = inflater.inflate(R.layout.item_translator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslatorBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.tvFlags;
      TextView tvFlags = ViewBindings.findChildViewById(rootView, id);
      if (tvFlags == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast happens only after both children are found, so a
      // wrong root type throws ClassCastException last.
      return new ItemTranslatorBinding((LinearLayout) rootView, tvFlags, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
