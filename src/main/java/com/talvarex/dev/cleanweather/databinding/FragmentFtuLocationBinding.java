/*
 * Binds the fragment_ftu_location layout to two Buttons under a LinearLayout root. Both entry
 * paths end in bind, which looks up btn_device_location and then btn_search_location. It throws a
 * NullPointerException naming the first one absent, so a returned instance always holds both. The
 * binding keeps no other state and attaches no listeners; callers set the button actions.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Holds the views of fragment_ftu_location. Once bind returns, every field is set and none is null.
 */
public final class FragmentFtuLocationBinding implements ViewBinding {
  /**
   * Exposed through getRoot as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeviceLocation;

  @NonNull
  public final Button btnSearchLocation;

  /**
   * Only bind reaches this, with both buttons already checked.
   */
  private FragmentFtuLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeviceLocation, @NonNull Button btnSearchLocation) {
    this.rootView = rootView;
    this.btnDeviceLocation = btnDeviceLocation;
    this.btnSearchLocation = btnSearchLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root comes back
   * detached.
   */
  @NonNull
  public static FragmentFtuLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only guides layout params while inflating. It is added to only when attachToParent
   * is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentFtuLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ftu_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtuLocationBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // btn_device_location is checked first; if both buttons are missing, it is the one named in
    // the message.
    missingId: {
      id = R.id.btn_device_location;
      Button btnDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceLocation == null) {
        break missingId;
      }

      id = R.id.btn_search_location;
      // If the view with this id is not a Button, the assignment throws ClassCastException instead
      // of breaking out.
      Button btnSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchLocation == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentFtuLocationBinding((LinearLayout) rootView, btnDeviceLocation,
          btnSearchLocation);
    }
    // id is still the failed lookup's id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
