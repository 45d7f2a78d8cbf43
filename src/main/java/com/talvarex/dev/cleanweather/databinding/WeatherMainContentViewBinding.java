/*
 * Collects typed references to the 39 views of the weather_main_content_view layout beneath a
 * LinearLayout root, so callers reach each view through a public final field instead of searching
 * by id. bind looks the views up one after another in a fixed order. It either builds the binding
 * with all of them or throws a NullPointerException naming the first id it could not find, so
 * nothing is ever partly bound. inflate creates the layout against a parent, attaches it only when
 * asked, and passes the new root to bind.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvarex.dev.cleanweather.R;
import com.talvarex.dev.cleanweather.customviews.RoundedCornerImageView;
import com.github.matteobattilana.weather.WeatherView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class WeatherMainContentViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout, so it is the top of
   * the tree the other fields were found in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of 14 MaterialButton fields, btn0 through btnWind, each found under the R.id entry
   * spelled in bind, such as btn_0 for this one. Renaming an id in the layout means changing the
   * matching line in bind.
   */
  @NonNull
  public final MaterialButton btn0;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  @NonNull
  public final MaterialButton btnClearday;

  @NonNull
  public final MaterialButton btnClearnight;

  @NonNull
  public final MaterialButton btnCloudy;

  @NonNull
  public final MaterialButton btnFog;

  @NonNull
  public final MaterialButton btnPartlycloudyday;

  @NonNull
  public final MaterialButton btnPartlycloudynight;

  @NonNull
  public final MaterialButton btnRain;

  @NonNull
  public final MaterialButton btnSleet;

  @NonNull
  public final MaterialButton btnSnow;

  @NonNull
  public final MaterialButton btnThunderstorm;

  @NonNull
  public final MaterialButton btnWind;

  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as RoundedCornerImageView, so the view under container_background must be that class or
   * a subclass; otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedCornerImageView containerBackground;

  @NonNull
  public final LinearLayout containerConditionsShort;

  @NonNull
  public final LinearLayout debugImages;

  /**
   * Declared as a LottieAnimationView, not a plain ImageView like the other iv fields, so the view
   * under iv_alerts must be of that type.
   */
  @NonNull
  public final LottieAnimationView ivAlerts;

  @NonNull
  public final ImageView ivConditions;

  @NonNull
  public final ImageView ivConditionsSmall;

  @NonNull
  public final ImageView ivMaxTemperature;

  @NonNull
  public final ImageView ivMinTemperature;

  @NonNull
  public final ImageView ivSunrise;

  @NonNull
  public final ImageView ivSunset;

  @NonNull
  public final LinearLayout llExtra;

  /**
   * Its id is R.id.llSunriseSunset, kept in camel case unlike the other ids here, so a search for
   * ll_sunrise_sunset would miss it.
   */
  @NonNull
  public final LinearLayout llSunriseSunset;

  /**
   * A SwitchMaterial from the Material components library, the only switch this binding holds.
   */
  @NonNull
  public final SwitchMaterial swDay;

  @NonNull
  public final TextView tvConditionsDetailed;

  @NonNull
  public final TextView tvConditionsShort;

  @NonNull
  public final TextView tvMaxTemperature;

  @NonNull
  public final TextView tvMinTemperature;

  @NonNull
  public final TextView tvPexels;

  @NonNull
  public final TextView tvPrecipitationChance;

  @NonNull
  public final TextView tvRealTemperature;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunset;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Last field and last lookup in bind; its class comes from an outside weather library, so that
   * library must be on the classpath for this binding to load.
   */
  @NonNull
  public final WeatherView weatherView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is present. The parameters follow field order, and the call in bind must match them position
   * by position because many share a type and a swap would still compile.
   */
  private WeatherMainContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btn0, @NonNull MaterialButton btn1, @NonNull MaterialButton btn2,
      @NonNull MaterialButton btnClearday, @NonNull MaterialButton btnClearnight,
      @NonNull MaterialButton btnCloudy, @NonNull MaterialButton btnFog,
      @NonNull MaterialButton btnPartlycloudyday, @NonNull MaterialButton btnPartlycloudynight,
      @NonNull MaterialButton btnRain, @NonNull MaterialButton btnSleet,
      @NonNull MaterialButton btnSnow, @NonNull MaterialButton btnThunderstorm,
      @NonNull MaterialButton btnWind, @NonNull RelativeLayout container,
      @NonNull RoundedCornerImageView containerBackground,
      @NonNull LinearLayout containerConditionsShort, @NonNull LinearLayout debugImages,
      @NonNull LottieAnimationView ivAlerts, @NonNull ImageView ivConditions,
      @NonNull ImageView ivConditionsSmall, @NonNull ImageView ivMaxTemperature,
      @NonNull ImageView ivMinTemperature, @NonNull ImageView ivSunrise,
      @NonNull ImageView ivSunset, @NonNull LinearLayout llExtra,
      @NonNull LinearLayout llSunriseSunset, @NonNull SwitchMaterial swDay,
      @NonNull TextView tvConditionsDetailed, @NonNull TextView tvConditionsShort,
      @NonNull TextView tvMaxTemperature, @NonNull TextView tvMinTemperature,
      @NonNull TextView tvPexels, @NonNull TextView tvPrecipitationChance,
      @NonNull TextView tvRealTemperature, @NonNull TextView tvSunrise, @NonNull TextView tvSunset,
      @NonNull TextView tvTemperature, @NonNull WeatherView weatherView) {
    // Plain assignments only; no view is touched here, so building the binding has no side effects
    // on the tree.
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnClearday = btnClearday;
    this.btnClearnight = btnClearnight;
    this.btnCloudy = btnCloudy;
    this.btnFog = btnFog;
    this.btnPartlycloudyday = btnPartlycloudyday;
    this.btnPartlycloudynight = btnPartlycloudynight;
    this.btnRain = btnRain;
    this.btnSleet = btnSleet;
    this.btnSnow = btnSnow;
    this.btnThunderstorm = btnThunderstorm;
    this.btnWind = btnWind;
    this.container = container;
    this.containerBackground = containerBackground;
    this.containerConditionsShort = containerConditionsShort;
    this.debugImages = debugImages;
    this.ivAlerts = ivAlerts;
    this.ivConditions = ivConditions;
    this.ivConditionsSmall = ivConditionsSmall;
    this.ivMaxTemperature = ivMaxTemperature;
    this.ivMinTemperature = ivMinTemperature;
    this.ivSunrise = ivSunrise;
    this.ivSunset = ivSunset;
    this.llExtra = llExtra;
    this.llSunriseSunset = llSunriseSunset;
    this.swDay = swDay;
    this.tvConditionsDetailed = tvConditionsDetailed;
    this.tvConditionsShort = tvConditionsShort;
    this.tvMaxTemperature = tvMaxTemperature;
    this.tvMinTemperature = tvMinTemperature;
    this.tvPexels = tvPexels;
    this.tvPrecipitationChance = tvPrecipitationChance;
    this.tvRealTemperature = tvRealTemperature;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
    this.tvTemperature = tvTemperature;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that bind was given; after inflate it is the newly inflated root, whether or not
    // it was attached to parent.
    return rootView;
  }

  @NonNull
  public static WeatherMainContentViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is written before each search so that, when a break leaves the block, it names the lookup
    // that failed. A new lookup added without that assignment would report the previous view
    // instead.
    missingId: {
      // findChildViewById is generic, and its result type comes from the variable it is assigned
      // to. A view with this id but of another class therefore throws ClassCastException here
      // rather than returning null.
      id = R.id.btn_0;
      MaterialButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      MaterialButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // The eleven weather-condition buttons from btn_clearday to btn_wind are checked in the
      // order they are declared, so the first missing one among them is the one reported.
      id = R.id.btn_clearday;
      MaterialButton btnClearday = ViewBindings.findChildViewById(rootView, id);
      if (btnClearday == null) {
        break missingId;
      }

      id = R.id.btn_clearnight;
      MaterialButton btnClearnight = ViewBindings.findChildViewById(rootView, id);
      if (btnClearnight == null) {
        break missingId;
      }

      id = R.id.btn_cloudy;
      MaterialButton btnCloudy = ViewBindings.findChildViewById(rootView, id);
      if (btnCloudy == null) {
        break missingId;
      }

      id = R.id.btn_fog;
      MaterialButton btnFog = ViewBindings.findChildViewById(rootView, id);
      if (btnFog == null) {
        break missingId;
      }

      id = R.id.btn_partlycloudyday;
      MaterialButton btnPartlycloudyday = ViewBindings.findChildViewById(rootView, id);
      if (btnPartlycloudyday == null) {
        break missingId;
      }

      id = R.id.btn_partlycloudynight;
      MaterialButton btnPartlycloudynight = ViewBindings.findChildViewById(rootView, id);
      if (btnPartlycloudynight == null) {
        break missingId;
      }

      id = R.id.btn_rain;
      MaterialButton btnRain = ViewBindings.findChildViewById(rootView, id);
      if (btnRain == null) {
        break missingId;
      }

      id = R.id.btn_sleet;
      MaterialButton btnSleet = ViewBindings.findChildViewById(rootView, id);
      if (btnSleet == null) {
        break missingId;
      }

      id = R.id.btn_snow;
      MaterialButton btnSnow = ViewBindings.findChildViewById(rootView, id);
      if (btnSnow == null) {
        break missingId;
      }

      id = R.id.btn_thunderstorm;
      MaterialButton btnThunderstorm = ViewBindings.findChildViewById(rootView, id);
      if (btnThunderstorm == null) {
        break missingId;
      }

      id = R.id.btn_wind;
      MaterialButton btnWind = ViewBindings.findChildViewById(rootView, id);
      if (btnWind == null) {
        break missingId;
      }

      // From here the lookups move from buttons to containers. Order matters only for which
      // missing id gets reported, not for the result when all views are present.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_background;
      RoundedCornerImageView containerBackground = ViewBindings.findChildViewById(rootView, id);
      if (containerBackground == null) {
        break missingId;
      }

      id = R.id.container_conditions_short;
      LinearLayout containerConditionsShort = ViewBindings.findChildViewById(rootView, id);
      if (containerConditionsShort == null) {
        break missingId;
      }

      // debug_images is required like every other view, so a layout that drops it makes bind throw
      // rather than skip it.
      id = R.id.debug_images;
      LinearLayout debugImages = ViewBindings.findChildViewById(rootView, id);
      if (debugImages == null) {
        break missingId;
      }

      id = R.id.iv_alerts;
      LottieAnimationView ivAlerts = ViewBindings.findChildViewById(rootView, id);
      if (ivAlerts == null) {
        break missingId;
      }

      id = R.id.iv_conditions;
      ImageView ivConditions = ViewBindings.findChildViewById(rootView, id);
      if (ivConditions == null) {
        break missingId;
      }

      id = R.id.iv_conditions_small;
      ImageView ivConditionsSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionsSmall == null) {
        break missingId;
      }

      id = R.id.iv_max_temperature;
      ImageView ivMaxTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxTemperature == null) {
        break missingId;
      }

      id = R.id.iv_min_temperature;
      ImageView ivMinTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ivMinTemperature == null) {
        break missingId;
      }

      id = R.id.iv_sunrise;
      ImageView ivSunrise = ViewBindings.findChildViewById(rootView, id);
      if (ivSunrise == null) {
        break missingId;
      }

      id = R.id.iv_sunset;
      ImageView ivSunset = ViewBindings.findChildViewById(rootView, id);
      if (ivSunset == null) {
        break missingId;
      }

      id = R.id.ll_extra;
      LinearLayout llExtra = ViewBindings.findChildViewById(rootView, id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.llSunriseSunset;
      LinearLayout llSunriseSunset = ViewBindings.findChildViewById(rootView, id);
      if (llSunriseSunset == null) {
        break missingId;
      }

      id = R.id.sw_day;
      SwitchMaterial swDay = ViewBindings.findChildViewById(rootView, id);
      if (swDay == null) {
        break missingId;
      }

      id = R.id.tv_conditions_detailed;
      TextView tvConditionsDetailed = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsDetailed == null) {
        break missingId;
      }

      id = R.id.tv_conditions_short;
      TextView tvConditionsShort = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsShort == null) {
        break missingId;
      }

      id = R.id.tv_max_temperature;
      TextView tvMaxTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemperature == null) {
        break missingId;
      }

      id = R.id.tv_min_temperature;
      TextView tvMinTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemperature == null) {
        break missingId;
      }

      id = R.id.tv_pexels;
      TextView tvPexels = ViewBindings.findChildViewById(rootView, id);
      if (tvPexels == null) {
        break missingId;
      }

      id = R.id.tv_precipitation_chance;
      TextView tvPrecipitationChance = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitationChance == null) {
        break missingId;
      }

      id = R.id.tv_real_temperature;
      TextView tvRealTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTemperature == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      TextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = R.id.tv_sunset;
      TextView tvSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvSunset == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // If this final lookup succeeds, every local is non-null, which is what lets the
      // constructor's @NonNull parameters hold.
      id = R.id.weather_view;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // The cast happens only after all 39 lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view NullPointerException.
      return new WeatherMainContentViewBinding((LinearLayout) rootView, btn0, btn1, btn2,
          btnClearday, btnClearnight, btnCloudy, btnFog, btnPartlycloudyday, btnPartlycloudynight,
          btnRain, btnSleet, btnSnow, btnThunderstorm, btnWind, container, containerBackground,
          containerConditionsShort, debugImages, ivAlerts, ivConditions, ivConditionsSmall,
          ivMaxTemperature, ivMinTemperature, ivSunrise, ivSunset, llExtra, llSunriseSunset, swDay,
          tvConditionsDetailed, tvConditionsShort, tvMaxTemperature, tvMinTemperature, tvPexels,
          tvPrecipitationChance, tvRealTemperature, tvSunrise, tvSunset, tvTemperature,
          weatherView);
    }
    // Example: if btn_0 and btn_1 are found but btn_2 is not, the block is left with id equal to
    // R.id.btn_2, and the message ends with that resource name in package:id/btn_2 form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so callers handling
    // missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WeatherMainContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. With false the
    // root is not attached yet, and attaching is left to the flag.
    View root = inflater.inflate(R.layout.weather_main_content_view, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the views are already in parent's tree when the binding
      // is built; bind searches from root either way.
      parent.addView(root);
    }
    return bind(root);
  }
}
