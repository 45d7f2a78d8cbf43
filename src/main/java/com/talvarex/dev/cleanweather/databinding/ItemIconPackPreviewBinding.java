/*
 * Gives typed references to the views of the item_icon_pack_preview layout, whose root is a
 * ConstraintLayout. inflate builds that tree, may append it to a parent, and passes it to bind.
 * bind finds seven required children by id and builds the binding, or throws on the first one
 * missing.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemIconPackPreviewBinding implements ViewBinding {
    /**
     * Unlike the forecast bindings here, the root is held only in this field; no public field
     * refers to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialRadioButton cbSelect;

    @NonNull
    public final ImageView ivPreview1;

    @NonNull
    public final ImageView ivPreview2;

    @NonNull
    public final ImageView ivPreview3;

    @NonNull
    public final LinearLayout llPreview;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPremium;

    private ItemIconPackPreviewBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull MaterialRadioButton cbSelect,
                                       @NonNull ImageView ivPreview1, @NonNull ImageView ivPreview2,
                                       @NonNull ImageView ivPreview3,
                                       @NonNull LinearLayout llPreview, @NonNull TextView tvName,
                                       @NonNull TextView tvPremium) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.ivPreview1 = ivPreview1;
        this.ivPreview2 = ivPreview2;
        this.ivPreview3 = ivPreview3;
        this.llPreview = llPreview;
        this.tvName = tvName;
        this.tvPremium = tvPremium;
    }

    /**
     * Looks up all seven children first and casts the root only at the return. A root that is not
     * a ConstraintLayout but has every id therefore fails with ClassCastException after the
     * lookups, while a missing child throws NullPointerException before the cast is tried.
     */
    @NonNull
    public static ItemIconPackPreviewBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path below can name whichever id was not found.
        int id;
        missingId: {
            id = R.id.cb_select;
            // The view under cb_select must be a MaterialRadioButton or a subclass; a plain
            // RadioButton there fails on this line with ClassCastException.
            final MaterialRadioButton cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }
            id = R.id.iv_preview_1;
            final ImageView ivPreview1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview1 == null) {
                break missingId;
            }
            id = R.id.iv_preview_2;
            final ImageView ivPreview2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview2 == null) {
                break missingId;
            }
            id = R.id.iv_preview_3;
            final ImageView ivPreview3 = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview3 == null) {
                break missingId;
            }
            id = R.id.ll_preview;
            final LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
            if (llPreview == null) {
                break missingId;
            }
            id = R.id.tv_name;
            final TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_premium;
            final TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvPremium == null) {
                break missingId;
            }
            // Argument order must match the constructor. The three ImageViews are interchangeable
            // by type, so swapping them would still compile.
            return new ItemIconPackPreviewBinding((ConstraintLayout) rootView, cbSelect, ivPreview1,
                    ivPreview2, ivPreview3, llPreview, tvName, tvPremium);
        }
        // Runs only after a break; the name comes from the resources of rootView.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemIconPackPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false so inflate returns this item's root rather than parent. Attaching,
        // if asked for, follows and needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_icon_pack_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout that bind cast, with its precise type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
