/*
 * Wraps the air_quality_view layout, a RelativeLayout, in typed fields. Its fields cover a bar,
 * info and detail text, label, unit and value columns, a loading indicator, a data section, an
 * error section, and a label, unit and value text view for each of six pollutants. bind checks 28
 * ids in a fixed order and wraps the two includes, airQualityBar and sectionError, in their own
 * bindings as it meets them. Any missing id ends the walk with an exception naming it. The single
 * inflate overload inflates the layout, optionally attaches it, then calls bind.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

public final class AirQualityViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included bar layout, not the bar view itself, so callers reach the
   * bar's children through that object.
   */
  @NonNull
  public final AirQualityBarBinding airQualityBar;

  @NonNull
  public final TextView airQualityDetails;

  @NonNull
  public final TextView airQualityInfoDetails;

  @NonNull
  public final TextView airQualityInfoValue;

  @NonNull
  public final LinearLayout containerAiqLabels;

  @NonNull
  public final LinearLayout containerAiqUnits;

  @NonNull
  public final LinearLayout containerAiqValues;

  /**
   * Shares the root with sectionData and sectionError; this binding only exposes the three views
   * and leaves any switching between them to callers.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout sectionData;

  /**
   * Binding of the included no-data layout, built in bind from the view found under the
   * sectionError id.
   */
  @NonNull
  public final SectionNoDataBinding sectionError;

  @NonNull
  public final TextView tvCoLabel;

  @NonNull
  public final TextView tvCoUnit;

  @NonNull
  public final TextView tvCoValue;

  @NonNull
  public final TextView tvNo2Label;

  @NonNull
  public final TextView tvNo2Unit;

  @NonNull
  public final TextView tvNo2Value;

  @NonNull
  public final TextView tvO3Label;

  @NonNull
  public final TextView tvO3Unit;

  @NonNull
  public final TextView tvO3Value;

  @NonNull
  public final TextView tvPm10Label;

  @NonNull
  public final TextView tvPm10Unit;

  @NonNull
  public final TextView tvPm10Value;

  @NonNull
  public final TextView tvPm25Label;

  @NonNull
  public final TextView tvPm25Unit;

  @NonNull
  public final TextView tvPm25Value;

  @NonNull
  public final TextView tvSo2Label;

  @NonNull
  public final TextView tvSo2Unit;

  @NonNull
  public final TextView tvSo2Value;

  /**
   * Private so that every instance comes from bind after all 28 lookups have succeeded.
   */
  private AirQualityViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AirQualityBarBinding airQualityBar, @NonNull TextView airQualityDetails,
      @NonNull TextView airQualityInfoDetails, @NonNull TextView airQualityInfoValue,
      @NonNull LinearLayout containerAiqLabels, @NonNull LinearLayout containerAiqUnits,
      @NonNull LinearLayout containerAiqValues, @NonNull ProgressBar loading,
      @NonNull LinearLayout sectionData, @NonNull SectionNoDataBinding sectionError,
      @NonNull TextView tvCoLabel, @NonNull TextView tvCoUnit, @NonNull TextView tvCoValue,
      @NonNull TextView tvNo2Label, @NonNull TextView tvNo2Unit, @NonNull TextView tvNo2Value,
      @NonNull TextView tvO3Label, @NonNull TextView tvO3Unit, @NonNull TextView tvO3Value,
      @NonNull TextView tvPm10Label, @NonNull TextView tvPm10Unit, @NonNull TextView tvPm10Value,
      @NonNull TextView tvPm25Label, @NonNull TextView tvPm25Unit, @NonNull TextView tvPm25Value,
      @NonNull TextView tvSo2Label, @NonNull TextView tvSo2Unit, @NonNull TextView tvSo2Value) {
    this.rootView = rootView;
    this.airQualityBar = airQualityBar;
    this.airQualityDetails = airQualityDetails;
    this.airQualityInfoDetails = airQualityInfoDetails;
    this.airQualityInfoValue = airQualityInfoValue;
    this.containerAiqLabels = containerAiqLabels;
    this.containerAiqUnits = containerAiqUnits;
    this.containerAiqValues = containerAiqValues;
    this.loading = loading;
    this.sectionData = sectionData;
    this.sectionError = sectionError;
    this.tvCoLabel = tvCoLabel;
    this.tvCoUnit = tvCoUnit;
    this.tvCoValue = tvCoValue;
    this.tvNo2Label = tvNo2Label;
    this.tvNo2Unit = tvNo2Unit;
    this.tvNo2Value = tvNo2Value;
    this.tvO3Label = tvO3Label;
    this.tvO3Unit = tvO3Unit;
    this.tvO3Value = tvO3Value;
    this.tvPm10Label = tvPm10Label;
    this.tvPm10Unit = tvPm10Unit;
    this.tvPm10Value = tvPm10Value;
    this.tvPm25Label = tvPm25Label;
    this.tvPm25Unit = tvPm25Unit;
    this.tvPm25Value = tvPm25Value;
    this.tvSo2Label = tvSo2Label;
    this.tvSo2Unit = tvSo2Unit;
    this.tvSo2Value = tvSo2Value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout because bind casts the root to that class before construction.
    return rootView;
  }

  @NonNull
  public static AirQualityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching separately keeps root as the inflated
    // layout. A null parent is usable only while attachToParent is false, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.air_quality_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityViewBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure path after the block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.airQualityBar;
      // Looked up as a plain View because the include is wrapped below; the lookup searches
      // beneath rootView, so the root's own id would not match.
      View airQualityBar = ViewBindings.findChildViewById(rootView, id);
      if (airQualityBar == null) {
        break missingId;
      }
      // The nested bind runs straight away, so any exception it throws leaves this method before
      // the remaining 27 lookups.
      AirQualityBarBinding binding_airQualityBar = AirQualityBarBinding.bind(airQualityBar);

      id = R.id.airQualityDetails;
      TextView airQualityDetails = ViewBindings.findChildViewById(rootView, id);
      if (airQualityDetails == null) {
        break missingId;
      }

      id = R.id.airQualityInfoDetails;
      TextView airQualityInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (airQualityInfoDetails == null) {
        break missingId;
      }

      id = R.id.airQualityInfoValue;
      TextView airQualityInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (airQualityInfoValue == null) {
        break missingId;
      }

      id = R.id.containerAiqLabels;
      LinearLayout containerAiqLabels = ViewBindings.findChildViewById(rootView, id);
      if (containerAiqLabels == null) {
        break missingId;
      }

      id = R.id.containerAiqUnits;
      LinearLayout containerAiqUnits = ViewBindings.findChildViewById(rootView, id);
      if (containerAiqUnits == null) {
        break missingId;
      }

      id = R.id.containerAiqValues;
      LinearLayout containerAiqValues = ViewBindings.findChildViewById(rootView, id);
      if (containerAiqValues == null) {
        break missingId;
      }

      id = R.id.loading;
      // The type comes from the assignment, so a view with this id that is not a ProgressBar
      // throws a ClassCastException instead of taking the missing-id path.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.sectionData;
      LinearLayout sectionData = ViewBindings.findChildViewById(rootView, id);
      if (sectionData == null) {
        break missingId;
      }

      id = R.id.sectionError;
      // Like airQualityBar, this include is checked for presence here and then validated by its
      // own binding's bind.
      View sectionError = ViewBindings.findChildViewById(rootView, id);
      if (sectionError == null) {
        break missingId;
      }
      SectionNoDataBinding binding_sectionError = SectionNoDataBinding.bind(sectionError);

      id = R.id.tvCoLabel;
      // The pollutant views run in groups of three (label, unit, value) for CO, NO2, O3, PM10,
      // PM2.5 and SO2. A gap in one group stops the method before any later group is checked.
      TextView tvCoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoLabel == null) {
        break missingId;
      }

      id = R.id.tvCoUnit;
      TextView tvCoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoUnit == null) {
        break missingId;
      }

      id = R.id.tvCoValue;
      TextView tvCoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoValue == null) {
        break missingId;
      }

      id = R.id.tvNo2Label;
      TextView tvNo2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2Label == null) {
        break missingId;
      }

      id = R.id.tvNo2Unit;
      TextView tvNo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2Unit == null) {
        break missingId;
      }

      id = R.id.tvNo2Value;
      TextView tvNo2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2Value == null) {
        break missingId;
      }

      id = R.id.tvO3Label;
      TextView tvO3Label = ViewBindings.findChildViewById(rootView, id);
      if (tvO3Label == null) {
        break missingId;
      }

      id = R.id.tvO3Unit;
      TextView tvO3Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvO3Unit == null) {
        break missingId;
      }

      id = R.id.tvO3Value;
      TextView tvO3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvO3Value == null) {
        break missingId;
      }

      id = R.id.tvPm10Label;
      TextView tvPm10Label = ViewBindings.findChildViewById(rootView, id);
      if (tvPm10Label == null) {
        break missingId;
      }

      id = R.id.tvPm10Unit;
      TextView tvPm10Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvPm10Unit == null) {
        break missingId;
      }

      id = R.id.tvPm10Value;
      TextView tvPm10Value = ViewBindings.findChildViewById(rootView, id);
      if (tvPm10Value == null) {
        break missingId;
      }

      id = R.id.tvPm25Label;
      TextView tvPm25Label = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25Label == null) {
        break missingId;
      }

      id = R.id.tvPm25Unit;
      TextView tvPm25Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25Unit == null) {
        break missingId;
      }

      id = R.id.tvPm25Value;
      TextView tvPm25Value = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25Value == null) {
        break missingId;
      }

      id = R.id.tvSo2Label;
      TextView tvSo2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvSo2Label == null) {
        break missingId;
      }

      id = R.id.tvSo2Unit;
      TextView tvSo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvSo2Unit == null) {
        break missingId;
      }

      id = R.id.tvSo2Value;
      // Last required lookup. If only tvSo2Value is missing, all 27 earlier lookups and both
      // nested binds succeed, and the exception reports R.id.tvSo2Value.
      TextView tvSo2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvSo2Value == null) {
        break missingId;
      }

      // Runs only after every lookup has passed. The root cast comes last, so a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new AirQualityViewBinding((RelativeLayout) rootView, binding_airQualityBar,
          airQualityDetails, airQualityInfoDetails, airQualityInfoValue, containerAiqLabels,
          containerAiqUnits, containerAiqValues, loading, sectionData, binding_sectionError,
          tvCoLabel, tvCoUnit, tvCoValue, tvNo2Label, tvNo2Unit, tvNo2Value, tvO3Label, tvO3Unit,
          tvO3Value, tvPm10Label, tvPm10Unit, tvPm10Value, tvPm25Label, tvPm25Unit, tvPm25Value,
          tvSo2Label, tvSo2Unit, tvSo2Value);
    }
    // Reached only through a break; id still holds the first missing view's id, which
    // getResourceName turns into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
