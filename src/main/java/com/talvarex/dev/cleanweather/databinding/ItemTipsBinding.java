/*
 * Holds the views of the item_tips layout: a card, an icon, and title and subtitle text. inflate
 * builds the tree and passes its root to bind. bind looks up the four children in the order card,
 * icon, subtitle, title, and returns a binding only when all of them are present. Otherwise it
 * throws with the resource name of the first id not found.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewTips;

  @NonNull
  public final AppCompatImageView imageviewIcon;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  private ItemTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewTips, @NonNull AppCompatImageView imageviewIcon,
      @NonNull TextView textviewSubtitle, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cardviewTips = cardviewTips;
    this.imageviewIcon = imageviewIcon;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is left to the branch
    // below, so this call returns the inflated ConstraintLayout rather than the parent. That root,
    // not the card, is what getRoot later gives back.
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order. If both the card and the title are missing, only cardviewTips
      // is reported, because the first break ends the block.
      id = R.id.cardviewTips;
      MaterialCardView cardviewTips = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTips == null) {
        break missingId;
      }

      id = R.id.imageviewIcon;
      // Declared as AppCompatImageView, so the view at this id must be of that class or a
      // subclass, or the assignment throws ClassCastException.
      AppCompatImageView imageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcon == null) {
        break missingId;
      }

      id = R.id.textviewSubtitle;
      TextView textviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new ItemTipsBinding((ConstraintLayout) rootView, cardviewTips, imageviewIcon,
          textviewSubtitle, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
