/*
 * Inflates or binds fragment_settings_ui and hands out thirteen appearance views beneath a
 * ScrollView root: seven rows, two switches and four summary texts. Both inflate overloads route
 * through bind, which looks up each id in turn and calls the private constructor only when all
 * thirteen were found. Callers can therefore read the public fields straight away without null
 * checks, and a layout missing any of them fails at bind time instead.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the views of fragment_settings_ui: the appearance rows, their summaries and switches.
 */
public final class FragmentSettingsUiBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the given view to ScrollView, so any other root type fails
   * with ClassCastException before this is set.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout prefsAccentColor;

  @NonNull
  public final LinearLayout prefsDarkMode;

  @NonNull
  public final LinearLayout prefsIconPack;

  @NonNull
  public final LinearLayout prefsSectionsManagement;

  /**
   * Two rows are RelativeLayouts rather than LinearLayouts, and the field types must match the
   * layout, because findChildViewById's generic result is assigned to the declared type unchecked,
   * so a mismatch surfaces as ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout prefsShowPhotos;

  @NonNull
  public final LinearLayout prefsTimeFormat;

  @NonNull
  public final RelativeLayout prefsWeatherAnimations;

  @NonNull
  public final SwitchMaterial swAnimations;

  @NonNull
  public final SwitchMaterial swShowPhotos;

  /**
   * The four summaries are plain TextViews that bind only finds, so they show whatever text the
   * layout gives them until a caller sets it.
   */
  @NonNull
  public final TextView tvAccentColorSummary;

  @NonNull
  public final TextView tvDarkModeSummary;

  @NonNull
  public final TextView tvIconPackSummary;

  @NonNull
  public final TextView tvTimeFormatSummary;

  private FragmentSettingsUiBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout prefsAccentColor, @NonNull LinearLayout prefsDarkMode,
      @NonNull LinearLayout prefsIconPack, @NonNull LinearLayout prefsSectionsManagement,
      @NonNull RelativeLayout prefsShowPhotos, @NonNull LinearLayout prefsTimeFormat,
      @NonNull RelativeLayout prefsWeatherAnimations, @NonNull SwitchMaterial swAnimations,
      @NonNull SwitchMaterial swShowPhotos, @NonNull TextView tvAccentColorSummary,
      @NonNull TextView tvDarkModeSummary, @NonNull TextView tvIconPackSummary,
      @NonNull TextView tvTimeFormatSummary) {
    this.rootView = rootView;
    this.prefsAccentColor = prefsAccentColor;
    this.prefsDarkMode = prefsDarkMode;
    this.prefsIconPack = prefsIconPack;
    this.prefsSectionsManagement = prefsSectionsManagement;
    this.prefsShowPhotos = prefsShowPhotos;
    this.prefsTimeFormat = prefsTimeFormat;
    this.prefsWeatherAnimations = prefsWeatherAnimations;
    this.swAnimations = swAnimations;
    this.swShowPhotos = swShowPhotos;
    this.tvAccentColorSummary = tvAccentColorSummary;
    this.tvDarkModeSummary = tvDarkModeSummary;
    this.tvIconPackSummary = tvIconPackSummary;
    this.tvTimeFormatSummary = tvTimeFormatSummary;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the layout's own root rather than parent;
    // passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsUiBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // Lookups run in alphabetical id order and only the first missing id is named: with both
    // sw_animations and tv_dark_mode_summary absent, the message names sw_animations and the later
    // lookups never run.
    missingId: {
      id = R.id.prefs_accent_color;
      LinearLayout prefsAccentColor = ViewBindings.findChildViewById(rootView, id);
      if (prefsAccentColor == null) {
        break missingId;
      }

      id = R.id.prefs_dark_mode;
      LinearLayout prefsDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (prefsDarkMode == null) {
        break missingId;
      }

      id = R.id.prefs_icon_pack;
      LinearLayout prefsIconPack = ViewBindings.findChildViewById(rootView, id);
      if (prefsIconPack == null) {
        break missingId;
      }

      id = R.id.prefs_sections_management;
      LinearLayout prefsSectionsManagement = ViewBindings.findChildViewById(rootView, id);
      if (prefsSectionsManagement == null) {
        break missingId;
      }

      id = R.id.prefs_show_photos;
      RelativeLayout prefsShowPhotos = ViewBindings.findChildViewById(rootView, id);
      if (prefsShowPhotos == null) {
        break missingId;
      }

      id = R.id.prefs_time_format;
      LinearLayout prefsTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (prefsTimeFormat == null) {
        break missingId;
      }

      id = R.id.prefs_weather_animations;
      RelativeLayout prefsWeatherAnimations = ViewBindings.findChildViewById(rootView, id);
      if (prefsWeatherAnimations == null) {
        break missingId;
      }

      id = R.id.sw_animations;
      SwitchMaterial swAnimations = ViewBindings.findChildViewById(rootView, id);
      if (swAnimations == null) {
        break missingId;
      }

      id = R.id.sw_show_photos;
      SwitchMaterial swShowPhotos = ViewBindings.findChildViewById(rootView, id);
      if (swShowPhotos == null) {
        break missingId;
      }

      id = R.id.tv_accent_color_summary;
      TextView tvAccentColorSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAccentColorSummary == null) {
        break missingId;
      }

      id = R.id.tv_dark_mode_summary;
      TextView tvDarkModeSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkModeSummary == null) {
        break missingId;
      }

      id = R.id.tv_icon_pack_summary;
      TextView tvIconPackSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvIconPackSummary == null) {
        break missingId;
      }

      id = R.id.tv_time_format_summary;
      TextView tvTimeFormatSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormatSummary == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the ScrollView cast comes after them, so
      // a wrong root type with every child present throws ClassCastException rather than the
      // missing-view error.
      return new FragmentSettingsUiBinding((ScrollView) rootView, prefsAccentColor, prefsDarkMode,
          prefsIconPack, prefsSectionsManagement, prefsShowPhotos, prefsTimeFormat,
          prefsWeatherAnimations, swAnimations, swShowPhotos, tvAccentColorSummary,
          tvDarkModeSummary, tvIconPackSummary, tvTimeFormatSummary);
    }
    // Turns the int id back into its full resource name, such as
    // com.talvarex.dev.cleanweather:id/prefs_dark_mode, so the message names the layout id instead
    // of a bare number; the NullPointerException reports a missing view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
