/*
 * Gives typed, final references to the views of the item_extended_hourly_forecast layout. inflate
 * builds a tree from that layout, may append it to a parent, and passes it to bind. bind casts the
 * root to FrameLayout and finds 24 required descendants by id one after another. It then either
 * builds the binding from them or throws NullPointerException naming the first id it could not
 * find. Compared with the daily forecast binding in this package, it holds tvTime, tvTemperature
 * and tvRealTemperature in place of the pressure, date switcher and min/max temperature views.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;

/**
 * Instances exist only through bind or inflate, and all fields are final, so one binding always
 * refers to the single view tree it was bound to.
 */
public final class ItemExtendedHourlyForecastBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as card, since bind stores the cast root in both.
     */
    @NonNull
    private final FrameLayout rootView;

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
     * Declared as View, so any view class with the divider id passes the lookup.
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
    public final LinearLayout llDetails;

    @NonNull
    public final LinearLayout llDetailsLabels;

    @NonNull
    public final RelativeLayout scaleContainer;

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
    public final TextView tvRealTemperature;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUvIndex;

    @NonNull
    public final TextView tvUvIndexLabel;

    @NonNull
    public final TextView tvWindSpeed;

    @NonNull
    public final TextView tvWindSpeedLabel;

    /**
     * The call in bind supplies these 26 values by position, and 13 of them are TextViews.
     * Swapping two TextView parameters still compiles but silently crosses the fields, so edit
     * this list and that call together.
     */
    private ItemExtendedHourlyForecastBinding(@NonNull FrameLayout rootView,
                                              @NonNull FrameLayout card,
                                              @NonNull RelativeLayout cardContainer,
                                              @NonNull LinearLayout containerStart,
                                              @NonNull RelativeLayout containerSummary,
                                              @NonNull LinearLayout containerTemperatures,
                                              @NonNull View divider,
                                              @NonNull ConstraintLayout expandView,
                                              @NonNull ImageView ivExpand,
                                              @NonNull ImageView ivIcon,
                                              @NonNull LinearLayout llDetails,
                                              @NonNull LinearLayout llDetailsLabels,
                                              @NonNull RelativeLayout scaleContainer,
                                              @NonNull TextView tvForecast,
                                              @NonNull TextView tvHumidity,
                                              @NonNull TextView tvHumidityLabel,
                                              @NonNull TextView tvPrecipitation,
                                              @NonNull TextView tvPrecipitationLabel,
                                              @NonNull TextView tvPrecipitationMain,
                                              @NonNull TextView tvRealTemperature,
                                              @NonNull TextView tvTemperature,
                                              @NonNull TextView tvTime,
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
        this.llDetails = llDetails;
        this.llDetailsLabels = llDetailsLabels;
        this.scaleContainer = scaleContainer;
        this.tvForecast = tvForecast;
        this.tvHumidity = tvHumidity;
        this.tvHumidityLabel = tvHumidityLabel;
        this.tvPrecipitation = tvPrecipitation;
        this.tvPrecipitationLabel = tvPrecipitationLabel;
        this.tvPrecipitationMain = tvPrecipitationMain;
        this.tvRealTemperature = tvRealTemperature;
        this.tvTemperature = tvTemperature;
        this.tvTime = tvTime;
        this.tvUvIndex = tvUvIndex;
        this.tvUvIndexLabel = tvUvIndexLabel;
        this.tvWindSpeed = tvWindSpeed;
        this.tvWindSpeedLabel = tvWindSpeedLabel;
    }

    /**
     * Throws ClassCastException at once if rootView is not a FrameLayout, then looks up each child
     * in the order written. If, for example, tv_time is absent, the lookups before it succeed, id
     * is left holding R.id.tv_time, the break skips the return, and the message names tv_time.
     */
    @NonNull
    public static ItemExtendedHourlyForecastBinding bind(@NonNull View rootView) {
        // Left without an initial value. Each step assigns it before its lookup, so when control
        // leaves the block it names the lookup that just ran.
        int id;
        // A break from any null check exits here and skips the return, so a partial binding is
        // never built.
        missingId: {
            // The root doubles as card; no id lookup is made for it.
            final FrameLayout card = (FrameLayout) rootView;
            id = R.id.card_container;
            // Stored as RelativeLayout: a view under card_container of another class throws
            // ClassCastException on this line, not the missing-view error.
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
            // tv_real_temperature and tv_temperature are separate required ids; a layout holding
            // only one of them fails bind.
            id = R.id.tv_real_temperature;
            final TextView tvRealTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvRealTemperature == null) {
                break missingId;
            }
            id = R.id.tv_temperature;
            final TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }
            id = R.id.tv_time;
            final TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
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
            // Reached only when every lookup is non-null. The cast of rootView here cannot fail,
            // since the same cast already succeeded when card was assigned.
            return new ItemExtendedHourlyForecastBinding((FrameLayout) rootView, card,
                    cardContainer, containerStart, containerSummary, containerTemperatures, divider,
                    expandView, ivExpand, ivIcon, llDetails, llDetailsLabels, scaleContainer,
                    tvForecast, tvHumidity, tvHumidityLabel, tvPrecipitation, tvPrecipitationLabel,
                    tvPrecipitationMain, tvRealTemperature, tvTemperature, tvTime, tvUvIndex,
                    tvUvIndexLabel, tvWindSpeed, tvWindSpeedLabel);
        }
        // getResourceName turns the numeric id left in id into its resource name, so the message
        // reports an id name rather than a bare number.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name; callers receive an exception,
        // never a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates item_extended_hourly_forecast and binds the result. With attachToParent true,
     * parent must not be null.
     */
    @NonNull
    public static ItemExtendedHourlyForecastBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root, not parent, while parent
        // still decides the type of layout params the root gets.
        final View root = inflater.inflate(R.layout.item_extended_hourly_forecast, parent, false);
        // Attaching here instead of in inflate keeps root in hand for bind; addView appends it
        // after parent's current children.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups in bind stay inside root even after it has been added to parent.
        return bind(root);
    }

    /**
     * Covariant override: the FrameLayout type lets callers use the root without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
