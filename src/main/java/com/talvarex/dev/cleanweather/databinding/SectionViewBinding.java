/*
 * Holds typed references to the four views of the section_view layout. inflate adds the layout's
 * views straight into parent and then binds parent, so parent becomes the root. bind can also be
 * called on any view whose subtree holds the four ids. Lookups stop at the first id not found, and
 * a NullPointerException then names that id.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

import java.util.Objects;

public final class SectionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RelativeLayout sectionHeader;

  @NonNull
  public final TextView sectionHeaderTvInfo;

  @NonNull
  public final TextView sectionHeaderTvTitle;

  private SectionViewBinding(@NonNull View rootView, @NonNull FrameLayout content,
      @NonNull RelativeLayout sectionHeader, @NonNull TextView sectionHeaderTvInfo,
      @NonNull TextView sectionHeaderTvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.sectionHeader = sectionHeader;
    this.sectionHeaderTvInfo = sectionHeaderTvInfo;
    this.sectionHeaderTvTitle = sectionHeaderTvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.section_header;
      RelativeLayout sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.section_header_tv_info;
      TextView sectionHeaderTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTvInfo == null) {
        break missingId;
      }

      id = R.id.section_header_tv_title;
      TextView sectionHeaderTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTvTitle == null) {
        break missingId;
      }

      return new SectionViewBinding(rootView, content, sectionHeader, sectionHeaderTvInfo,
          sectionHeaderTvTitle);
    }
    // id still holds the view whose lookup failed, because each step assigns id before it
    // searches; getResourceName turns that id into the package:id/name text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException naming parent, before anything is inflated. This
    // check comes first because the two-argument inflate call below attaches to parent and bind
    // then searches parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.section_view, parent);
    return bind(parent);
  }
}
