/*
 * Gives typed, final references to the views of the item_extended_daily_forecast layout so callers
 * use fields instead of repeated id lookups. inflate builds a view tree from that layout, may
 * append it to a parent, and passes it to bind. bind casts the root, looks up each required child
 * by id in a fixed order, and then either hands the full set to the private constructor or throws
 * on the first id it cannot find. The resulting object is tied to that one view tree and exposes
 * its root through getRoot.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * The private constructor means instances come only from bind or inflate. Every field is final, so
 * each binding points at exactly one view tree for its whole life, and keeping a binding alive
 * keeps all of those views reachable too.
 */
public final class ItemExtendedDailyForecastBinding implements ViewBinding {
    /**
     * Backs getRoot. It is typed FrameLayout because bind casts the incoming root to that class,
     * and the same object is also stored in card.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not found by id: bind stores the root itself here, so card and getRoot() return one
     * FrameLayout and any change made through one is seen through the other.
     */
    @NonNull
    public final FrameLayout card;

    @NonNull
    public final RelativeLayout cardContainer;

    @NonNull
    public final LinearLayout containerStart;

    @NonNull
    public final RelativeLayout containerSummary;

    @NonNull
    public final LinearLayout containerTemperatures;

    /**
     * Typed as plain View, so the lookup accepts any view class that carries the divider id;
     * narrowing this type would make bind reject views that pass today.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout expandView;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivPressureTrend;

    @NonNull
    public final LinearLayout llDetails;

    @NonNull
    public final LinearLayout llDetailsLabels;

    @NonNull
    public final RelativeLayout scaleContainer;

    /**
     * The lookup for text_switcher_date succeeds only if that view is a TextSwitcher or a
     * subclass; a plain TextView under the id fails in bind with ClassCastException.
     */
    @NonNull
    public final TextSwitcher textSwitcherDate;

    @NonNull
    public final TextView tvForecast;

    @NonNull
    public final TextView tvHumidity;

    @NonNull
    public final TextView tvHumidityLabel;

    @NonNull
    public final TextView tvPrecipitation;

    @NonNull
    public final TextView tvPrecipitationLabel;

    @NonNull
    public final TextView tvPrecipitationMain;

    @NonNull
    public final TextView tvPressure;

    @NonNull
    public final TextView tvPressureLabel;

    @NonNull
    public final TextView tvTemperatureMax;

    @NonNull
    public final TextView tvTemperatureMin;

    @NonNull
    public final TextView tvTemperatureMinMax;

    @NonNull
    public final TextView tvUvIndex;

    @NonNull
    public final TextView tvUvIndexLabel;

    @NonNull
    public final TextView tvWindSpeed;

    @NonNull
    public final TextView tvWindSpeedLabel;

    /**
     * Arguments are matched by position and most share the type TextView, so reordering here or in
     * the call in bind still compiles but wires fields to the wrong views; the two lists must
     * change together. bind passes the same FrameLayout as both rootView and card.
     */
    private ItemExtendedDailyForecastBinding(@NonNull FrameLayout rootView,
                                             @NonNull FrameLayout card,
                                             @NonNull RelativeLayout cardContainer,
                                             @NonNull LinearLayout containerStart,
                                             @NonNull RelativeLayout containerSummary,
                                             @NonNull LinearLayout containerTemperatures,
                                             @NonNull View divider,
                                             @NonNull ConstraintLayout expandView,
                                             @NonNull ImageView ivExpand,
                                             @NonNull ImageView ivIcon,
                                             @NonNull ImageView ivPressureTrend,
                                             @NonNull LinearLayout llDetails,
                                             @NonNull LinearLayout llDetailsLabels,
                                             @NonNull RelativeLayout scaleContainer,
                                             @NonNull TextSwitcher textSwitcherDate,
                                             @NonNull TextView tvForecast,
                                             @NonNull TextView tvHumidity,
                                             @NonNull TextView tvHumidityLabel,
                                             @NonNull TextView tvPrecipitation,
                                             @NonNull TextView tvPrecipitationLabel,
                                             @NonNull TextView tvPrecipitationMain,
                                             @NonNull TextView tvPressure,
                                             @NonNull TextView tvPressureLabel,
                                             @NonNull TextView tvTemperatureMax,
                                             @NonNull TextView tvTemperatureMin,
                                             @NonNull TextView tvTemperatureMinMax,
                                             @NonNull TextView tvUvIndex,
                                             @NonNull TextView tvUvIndexLabel,
                                             @NonNull TextView tvWindSpeed,
                                             @NonNull TextView tvWindSpeedLabel) {
        this.rootView = rootView;
        this.card = card;
        this.cardContainer = cardContainer;
        this.containerStart = containerStart;
        this.containerSummary = containerSummary;
        this.containerTemperatures = containerTemperatures;
        this.divider = divider;
        this.expandView = expandView;
        this.ivExpand = ivExpand;
        this.ivIcon = ivIcon;
        this.ivPressureTrend = ivPressureTrend;
        this.llDetails = llDetails;
        this.llDetailsLabels = llDetailsLabels;
        this.scaleContainer = scaleContainer;
        this.textSwitcherDate = textSwitcherDate;
        this.tvForecast = tvForecast;
        this.tvHumidity = tvHumidity;
        this.tvHumidityLabel = tvHumidityLabel;
        this.tvPrecipitation = tvPrecipitation;
        this.tvPrecipitationLabel = tvPrecipitationLabel;
        this.tvPrecipitationMain = tvPrecipitationMain;
        this.tvPressure = tvPressure;
        this.tvPressureLabel = tvPressureLabel;
        this.tvTemperatureMax = tvTemperatureMax;
        this.tvTemperatureMin = tvTemperatureMin;
        this.tvTemperatureMinMax = tvTemperatureMinMax;
        this.tvUvIndex = tvUvIndex;
        this.tvUvIndexLabel = tvUvIndexLabel;
        this.tvWindSpeed = tvWindSpeed;
        this.tvWindSpeedLabel = tvWindSpeedLabel;
    }

    /**
     * Requires rootView to be a FrameLayout and looks up 28 descendants by id, in the order
     * written, before building the binding. The first absent one ends the search with
     * NullPointerException. A view that exists under an id but has an incompatible class fails at
     * its assignment with ClassCastException instead, because each generic lookup result is cast
     * where it is stored.
     */
    @NonNull
    public static ItemExtendedDailyForecastBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so once a break leaves the block it still holds the id
        // that came back missing; it is declared outside the block because the code after the
        // block reads it.
        int id;
        // Each failed null check breaks out of this block and skips the return, so the constructor
        // is reached only with all views found, without nested ifs.
        missingId: {
            // This cast runs before any lookup, so a root that is not a FrameLayout fails here
            // with ClassCastException rather than with the missing-view message.
            final FrameLayout card = (FrameLayout) rootView;
            // The first assignment of id comes before any break, which satisfies Java's
            // definite-assignment rule for the read after the block.
            id = R.id.card_container;
            // findChildViewById returns null when no view below rootView has this id, and the
            // check that follows sends that case to the error path.
            final RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }
            id = R.id.container_start;
            final LinearLayout containerStart = ViewBindings.findChildViewById(rootView, id);
            if (containerStart == null) {
                break missingId;
            }
            id = R.id.container_summary;
            final RelativeLayout containerSummary = ViewBindings.findChildViewById(rootView, id);
            if (containerSummary == null) {
                break missingId;
            }
            id = R.id.container_temperatures;
            final LinearLayout containerTemperatures = ViewBindings.findChildViewById(rootView, id);
            if (containerTemperatures == null) {
                break missingId;
            }
            id = R.id.divider;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.expandView;
            final ConstraintLayout expandView = ViewBindings.findChildViewById(rootView, id);
            if (expandView == null) {
                break missingId;
            }
            id = R.id.iv_expand;
            final ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            final ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.iv_pressure_trend;
            final ImageView ivPressureTrend = ViewBindings.findChildViewById(rootView, id);
            if (ivPressureTrend == null) {
                break missingId;
            }
            id = R.id.ll_details;
            final LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
            if (llDetails == null) {
                break missingId;
            }
            id = R.id.ll_details_labels;
            final LinearLayout llDetailsLabels = ViewBindings.findChildViewById(rootView, id);
            if (llDetailsLabels == null) {
                break missingId;
            }
            id = R.id.scale_container;
            final RelativeLayout scaleContainer = ViewBindings.findChildViewById(rootView, id);
            if (scaleContainer == null) {
                break missingId;
            }
            id = R.id.text_switcher_date;
            final TextSwitcher textSwitcherDate = ViewBindings.findChildViewById(rootView, id);
            if (textSwitcherDate == null) {
                break missingId;
            }
            id = R.id.tv_forecast;
            final TextView tvForecast = ViewBindings.findChildViewById(rootView, id);
            if (tvForecast == null) {
                break missingId;
            }
            id = R.id.tv_humidity;
            final TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidity == null) {
                break missingId;
            }
            id = R.id.tv_humidity_label;
            final TextView tvHumidityLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidityLabel == null) {
                break missingId;
            }
            id = R.id.tv_precipitation;
            final TextView tvPrecipitation = ViewBindings.findChildViewById(rootView, id);
            if (tvPrecipitation == null) {
                break missingId;
            }
            id = R.id.tv_precipitation_label;
            final TextView tvPrecipitationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPrecipitationLabel == null) {
                break missingId;
            }
            id = R.id.tv_precipitation_main;
            final TextView tvPrecipitationMain = ViewBindings.findChildViewById(rootView, id);
            if (tvPrecipitationMain == null) {
                break missingId;
            }
            id = R.id.tv_pressure;
            final TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvPressure == null) {
                break missingId;
            }
            id = R.id.tv_pressure_label;
            final TextView tvPressureLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPressureLabel == null) {
                break missingId;
            }
            id = R.id.tv_temperature_max;
            final TextView tvTemperatureMax = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureMax == null) {
                break missingId;
            }
            id = R.id.tv_temperature_min;
            final TextView tvTemperatureMin = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureMin == null) {
                break missingId;
            }
            id = R.id.tv_temperature_min_max;
            final TextView tvTemperatureMinMax = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureMinMax == null) {
                break missingId;
            }
            id = R.id.tv_uv_index;
            final TextView tvUvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvUvIndex == null) {
                break missingId;
            }
            id = R.id.tv_uv_index_label;
            final TextView tvUvIndexLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUvIndexLabel == null) {
                break missingId;
            }
            id = R.id.tv_wind_speed;
            final TextView tvWindSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvWindSpeed == null) {
                break missingId;
            }
            id = R.id.tv_wind_speed_label;
            final TextView tvWindSpeedLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWindSpeedLabel == null) {
                break missingId;
            }
            // The argument list follows the constructor's parameter order exactly. (FrameLayout)
            // rootView and card are the same object, so the first two parameters always receive
            // one view.
            return new ItemExtendedDailyForecastBinding((FrameLayout) rootView, card, cardContainer,
                    containerStart, containerSummary, containerTemperatures, divider, expandView,
                    ivExpand, ivIcon, ivPressureTrend, llDetails, llDetailsLabels, scaleContainer,
                    textSwitcherDate, tvForecast, tvHumidity, tvHumidityLabel, tvPrecipitation,
                    tvPrecipitationLabel, tvPrecipitationMain, tvPressure, tvPressureLabel,
                    tvTemperatureMax, tvTemperatureMin, tvTemperatureMinMax, tvUvIndex,
                    tvUvIndexLabel, tvWindSpeed, tvWindSpeedLabel);
        }
        // Reached only through a break, and it reports just the first missing view. The lookup
        // order decides which view that is. getResourceName returns the full "package:type/name"
        // form, e.g. "com.talvarex.dev.cleanweather:id/tv_pressure".
        final String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: a layout that drops or renames any of these ids makes every
        // call throw here, the first time an item is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Creates a fresh view tree from item_extended_daily_forecast and binds it. parent may be null
     * only when attachToParent is false, because the attach step calls it directly.
     */
    @NonNull
    public static ItemExtendedDailyForecastBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
        // params for that parent type while leaving the root detached. It also makes inflate
        // return the item root itself rather than parent, which is what bind needs.
        final View root = inflater.inflate(R.layout.item_extended_daily_forecast, parent, false);
        // addView without an index appends root after any children parent already has.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only below root, so being attached to parent does not bring parent's other
        // children into the lookup.
        return bind(root);
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, matching the cast bind already made,
     * so callers need no cast of their own.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
