/*
 * Binds the fragment_ftu_units layout to twenty views: a Next button, thirteen RadioButtons, five
 * RadioGroups and a content LinearLayout, all under a LinearLayout root. inflate builds the tree
 * and always ends in bind. bind runs twenty lookups in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names it. A returned instance therefore has
 * every field non-null. The class links no button to a group and reads no selection; callers do
 * that through the public fields.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Holds the views of fragment_ftu_units. Once bind returns, every field is set and none is null.
 */
public final class FragmentFtuUnitsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; the root is separate from llContent, which is
   * looked up as a child.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under btn_next, the same id name the locale screen's button uses, but this lookup only
   * searches this layout's tree.
   */
  @NonNull
  public final Button btnNext;

  /**
   * The thirteen RadioButton fields are independent references; nothing in this class keeps them
   * in sync or enforces a single choice among them.
   */
  @NonNull
  public final RadioButton btnUnitsDistanceKm;

  @NonNull
  public final RadioButton btnUnitsDistanceMi;

  @NonNull
  public final RadioButton btnUnitsPrecipitationIn;

  @NonNull
  public final RadioButton btnUnitsPrecipitationMm;

  @NonNull
  public final RadioButton btnUnitsPressureInhg;

  @NonNull
  public final RadioButton btnUnitsPressureMbar;

  @NonNull
  public final RadioButton btnUnitsPressureMmhg;

  @NonNull
  public final RadioButton btnUnitsPressurePsi;

  @NonNull
  public final RadioButton btnUnitsSpeedKph;

  @NonNull
  public final RadioButton btnUnitsSpeedMph;

  @NonNull
  public final RadioButton btnUnitsSpeedMs;

  @NonNull
  public final RadioButton btnUnitsTemperatureCelsius;

  @NonNull
  public final RadioButton btnUnitsTemperatureFahrenheit;

  /**
   * The five RadioGroup fields are looked up after all the RadioButtons. This class does not
   * record which buttons each group holds.
   */
  @NonNull
  public final RadioGroup groupDistance;

  @NonNull
  public final RadioGroup groupPrecipitation;

  @NonNull
  public final RadioGroup groupPressure;

  @NonNull
  public final RadioGroup groupSpeed;

  @NonNull
  public final RadioGroup groupTemperature;

  /**
   * Looked up last, so it is reported only when every other view was found.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Private, with twenty-one parameters in field order. Many of them share the type RadioButton,
   * so swapping two of them here or at the call in bind would still compile but would bind the
   * wrong views.
   */
  private FragmentFtuUnitsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull RadioButton btnUnitsDistanceKm, @NonNull RadioButton btnUnitsDistanceMi,
      @NonNull RadioButton btnUnitsPrecipitationIn, @NonNull RadioButton btnUnitsPrecipitationMm,
      @NonNull RadioButton btnUnitsPressureInhg, @NonNull RadioButton btnUnitsPressureMbar,
      @NonNull RadioButton btnUnitsPressureMmhg, @NonNull RadioButton btnUnitsPressurePsi,
      @NonNull RadioButton btnUnitsSpeedKph, @NonNull RadioButton btnUnitsSpeedMph,
      @NonNull RadioButton btnUnitsSpeedMs, @NonNull RadioButton btnUnitsTemperatureCelsius,
      @NonNull RadioButton btnUnitsTemperatureFahrenheit, @NonNull RadioGroup groupDistance,
      @NonNull RadioGroup groupPrecipitation, @NonNull RadioGroup groupPressure,
      @NonNull RadioGroup groupSpeed, @NonNull RadioGroup groupTemperature,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnUnitsDistanceKm = btnUnitsDistanceKm;
    this.btnUnitsDistanceMi = btnUnitsDistanceMi;
    this.btnUnitsPrecipitationIn = btnUnitsPrecipitationIn;
    this.btnUnitsPrecipitationMm = btnUnitsPrecipitationMm;
    this.btnUnitsPressureInhg = btnUnitsPressureInhg;
    this.btnUnitsPressureMbar = btnUnitsPressureMbar;
    this.btnUnitsPressureMmhg = btnUnitsPressureMmhg;
    this.btnUnitsPressurePsi = btnUnitsPressurePsi;
    this.btnUnitsSpeedKph = btnUnitsSpeedKph;
    this.btnUnitsSpeedMph = btnUnitsSpeedMph;
    this.btnUnitsSpeedMs = btnUnitsSpeedMs;
    this.btnUnitsTemperatureCelsius = btnUnitsTemperatureCelsius;
    this.btnUnitsTemperatureFahrenheit = btnUnitsTemperatureFahrenheit;
    this.groupDistance = groupDistance;
    this.groupPrecipitation = groupPrecipitation;
    this.groupPressure = groupPressure;
    this.groupSpeed = groupSpeed;
    this.groupTemperature = groupTemperature;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFtuUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; addView does when attachToParent is true, and it needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentFtuUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ftu_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtuUnitsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // The order is btn_next, the RadioButtons (distance, precipitation, pressure, speed,
    // temperature), the RadioGroups, then ll_content. If group_speed and ll_content are both
    // missing, only group_speed is named, because the block is left before ll_content is searched.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The RadioButton ids are camel case while the other ids use underscores; each lookup must
      // use the exact id the layout declares.
      id = R.id.btnUnitsDistanceKm;
      RadioButton btnUnitsDistanceKm = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsDistanceKm == null) {
        break missingId;
      }

      id = R.id.btnUnitsDistanceMi;
      RadioButton btnUnitsDistanceMi = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsDistanceMi == null) {
        break missingId;
      }

      id = R.id.btnUnitsPrecipitationIn;
      RadioButton btnUnitsPrecipitationIn = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsPrecipitationIn == null) {
        break missingId;
      }

      id = R.id.btnUnitsPrecipitationMm;
      RadioButton btnUnitsPrecipitationMm = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsPrecipitationMm == null) {
        break missingId;
      }

      id = R.id.btnUnitsPressureInhg;
      RadioButton btnUnitsPressureInhg = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsPressureInhg == null) {
        break missingId;
      }

      id = R.id.btnUnitsPressureMbar;
      RadioButton btnUnitsPressureMbar = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsPressureMbar == null) {
        break missingId;
      }

      id = R.id.btnUnitsPressureMmhg;
      RadioButton btnUnitsPressureMmhg = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsPressureMmhg == null) {
        break missingId;
      }

      id = R.id.btnUnitsPressurePsi;
      RadioButton btnUnitsPressurePsi = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsPressurePsi == null) {
        break missingId;
      }

      id = R.id.btnUnitsSpeedKph;
      RadioButton btnUnitsSpeedKph = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsSpeedKph == null) {
        break missingId;
      }

      id = R.id.btnUnitsSpeedMph;
      RadioButton btnUnitsSpeedMph = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsSpeedMph == null) {
        break missingId;
      }

      id = R.id.btnUnitsSpeedMs;
      RadioButton btnUnitsSpeedMs = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsSpeedMs == null) {
        break missingId;
      }

      id = R.id.btnUnitsTemperatureCelsius;
      // A view with this id of a type other than RadioButton throws ClassCastException at this
      // assignment, not the missing-id message.
      RadioButton btnUnitsTemperatureCelsius = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsTemperatureCelsius == null) {
        break missingId;
      }

      id = R.id.btnUnitsTemperatureFahrenheit;
      RadioButton btnUnitsTemperatureFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitsTemperatureFahrenheit == null) {
        break missingId;
      }

      id = R.id.group_distance;
      // Same rule for the groups: a view with this id that is not a RadioGroup fails here with
      // ClassCastException.
      RadioGroup groupDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupDistance == null) {
        break missingId;
      }

      id = R.id.group_precipitation;
      RadioGroup groupPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (groupPrecipitation == null) {
        break missingId;
      }

      id = R.id.group_pressure;
      RadioGroup groupPressure = ViewBindings.findChildViewById(rootView, id);
      if (groupPressure == null) {
        break missingId;
      }

      id = R.id.group_speed;
      RadioGroup groupSpeed = ViewBindings.findChildViewById(rootView, id);
      if (groupSpeed == null) {
        break missingId;
      }

      id = R.id.group_temperature;
      RadioGroup groupTemperature = ViewBindings.findChildViewById(rootView, id);
      if (groupTemperature == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which matches the field order;
      // the root is cast last, so a root of another type throws ClassCastException only after all
      // twenty lookups succeed.
      return new FragmentFtuUnitsBinding((LinearLayout) rootView, btnNext, btnUnitsDistanceKm,
          btnUnitsDistanceMi, btnUnitsPrecipitationIn, btnUnitsPrecipitationMm,
          btnUnitsPressureInhg, btnUnitsPressureMbar, btnUnitsPressureMmhg, btnUnitsPressurePsi,
          btnUnitsSpeedKph, btnUnitsSpeedMph, btnUnitsSpeedMs, btnUnitsTemperatureCelsius,
          btnUnitsTemperatureFahrenheit, groupDistance, groupPrecipitation, groupPressure,
          groupSpeed, groupTemperature, llContent);
    }
    // id still holds whichever of the twenty ids returned null. Its full package:type/entry name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
