/*
 * Gives typed access to the user's settings in the default shared preferences. getInstance keeps
 * one instance per application context. Each getter reads its key with a default from
 * SettingsDefaults, and each setter writes one key and applies it. Enum settings are stored by
 * constant name and rebuilt with valueOf, and isPremiumUser combines the two premium flags.
 */
package com.talvarex.dev.commons.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvarex.dev.commons.PreferenceHelper;
import com.talvarex.dev.commons.enums.DataSource;
import com.talvarex.dev.commons.enums.RadarProvider;

/**
 * The user's settings, kept in the default shared preferences. Getters and setters serve both
 * Kotlin's property form and the call form.
 */
public class Settings {

    /**
     * Shared by all callers and replaced only when a different application context arrives.
     */
    private static Settings instance;

    private final Context context;
    private final SharedPreferences prefs;

    private Settings(Context context) {
        // Keeping only the application context means the singleton holds no activity.
        this.context = context.getApplicationContext();
        this.prefs = PreferenceHelper.INSTANCE.defaultPrefs(this.context);
    }

    /** One Settings for the application that context belongs to. */
    public static synchronized Settings getInstance(Context context) {
        // Compares by identity; within one process the application context is the same object, so
        // later calls return the same instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new Settings(context);
        }
        return instance;
    }

    public String getUnitsTemperature() {
        return prefs.getString("pref_units_temperature", SettingsDefaults.UNITS_TEMPERATURE);
    }

    public void setUnitsTemperature(String value) {
        // apply changes the in-memory value at once and writes to disk in the background, so a get
        // straight after sees the new value.
        prefs.edit().putString("pref_units_temperature", value).apply();
    }

    public String getUnitsPressure() {
        return prefs.getString("pref_units_pressure", SettingsDefaults.UNITS_PRESSURE);
    }

    public void setUnitsPressure(String value) {
        prefs.edit().putString("pref_units_pressure", value).apply();
    }

    public String getUnitsSpeed() {
        return prefs.getString("pref_units_speed", SettingsDefaults.UNITS_SPEED);
    }

    public void setUnitsSpeed(String value) {
        prefs.edit().putString("pref_units_speed", value).apply();
    }

    public String getUnitsDistance() {
        return prefs.getString("pref_units_distance", SettingsDefaults.UNITS_DISTANCE);
    }

    public void setUnitsDistance(String value) {
        prefs.edit().putString("pref_units_distance", value).apply();
    }

    public String getUnitsPrecipitationIntensity() {
        return prefs.getString("pref_units_precipitation_intensity", SettingsDefaults.UNITS_PRECIPITATION_INTENSITY);
    }

    public void setUnitsPrecipitationIntensity(String value) {
        prefs.edit().putString("pref_units_precipitation_intensity", value).apply();
    }

    /** A DarkMode constant's name. */
    public String getDarkMode() {
        // Defaults to "SYSTEM".
        return prefs.getString("DARK_MODE", SettingsDefaults.DARK_MODE);
    }

    public void setDarkMode(String value) {
        prefs.edit().putString("DARK_MODE", value).apply();
    }

    /** A Style constant's name. */
    public String getAccentColor() {
        // Defaults to "BLUE".
        return prefs.getString("ACCENT_COLOR", SettingsDefaults.ACCENT_COLOR);
    }

    public void setAccentColor(String value) {
        prefs.edit().putString("ACCENT_COLOR", value).apply();
    }

    /** The icon pack's drawable name suffix, such as "_monochrome". */
    public String getIconPack() {
        // Defaults to "_monochrome".
        return prefs.getString("ICON_PACK", SettingsDefaults.ICON_PACK);
    }

    public void setIconPack(String value) {
        prefs.edit().putString("ICON_PACK", value).apply();
    }

    public String getTimeFormat() {
        // Defaults to "24".
        return prefs.getString("TIME_FORMAT", SettingsDefaults.TIME_FORMAT);
    }

    public void setTimeFormat(String value) {
        prefs.edit().putString("TIME_FORMAT", value).apply();
    }

    public boolean getAnimationsEnabled() {
        // True unless the user turned animations off.
        return prefs.getBoolean("ANIMATIONS_ENABLED", SettingsDefaults.ANIMATIONS_ENABLED);
    }

    public void setAnimationsEnabled(boolean value) {
        prefs.edit().putBoolean("ANIMATIONS_ENABLED", value).apply();
    }

    public boolean getShowPhotos() {
        return prefs.getBoolean("SHOW_PHOTOS", SettingsDefaults.SHOW_PHOTOS);
    }

    public void setShowPhotos(boolean value) {
        prefs.edit().putBoolean("SHOW_PHOTOS", value).apply();
    }

    public DataSource getDataSource() {
        String name = prefs.getString("DATA_SOURCE", null);
        // No stored name means the default from SettingsDefaults, Met. A stored name that is no
        // DataSource constant makes valueOf throw IllegalArgumentException.
        return name == null ? SettingsDefaults.defaultDataSource(context) : DataSource.valueOf(name);
    }

    public void setDataSource(DataSource value) {
        // Stores the constant's name, which getDataSource reads back with valueOf, so renaming a
        // constant makes names already stored unreadable.
        prefs.edit().putString("DATA_SOURCE", value.name()).apply();
    }

    public RadarProvider getRadarProvider() {
        // Defaults to the first RadarProvider constant; an unknown stored name makes valueOf throw
        // IllegalArgumentException.
        return RadarProvider.valueOf(prefs.getString("RADAR_PROVIDER", SettingsDefaults.RADAR_PROVIDER.name()));
    }

    public void setRadarProvider(RadarProvider value) {
        prefs.edit().putString("RADAR_PROVIDER", value.name()).apply();
    }

    /** How long weather data stays fresh, in minutes. */
    public long getWeatherRefreshInterval() {
        // 120 minutes unless changed.
        return prefs.getLong("WEATHER_REFRESH_INTERVAL", SettingsDefaults.WEATHER_REFRESH_INTERVAL);
    }

    public void setWeatherRefreshInterval(long value) {
        prefs.edit().putLong("WEATHER_REFRESH_INTERVAL", value).apply();
    }

    public boolean getWeatherRefreshRequired() {
        // False until something sets it.
        return prefs.getBoolean("WEATHER_REFRESH_REQUIRED", false);
    }

    public void setWeatherRefreshRequired(boolean value) {
        prefs.edit().putBoolean("WEATHER_REFRESH_REQUIRED", value).apply();
    }

    /** The chosen language code, such as "en". */
    public String getLocale() {
        // Defaults to "en"; AppSupportedLocales.apiLanguage falls back to English for codes
        // outside its list.
        return prefs.getString("LOCALE", SettingsDefaults.LOCALE);
    }

    public void setLocale(String value) {
        prefs.edit().putString("LOCALE", value).apply();
    }

    public boolean getHasRedeemedCode() {
        return prefs.getBoolean("HAS_REDEEMED_CODE", false);
    }

    public void setHasRedeemedCode(boolean value) {
        prefs.edit().putBoolean("HAS_REDEEMED_CODE", value).apply();
    }

    /** Kept by the billing code: whether an active, acknowledged subscription is stored. */
    public boolean getHasActiveSubscription() {
        return prefs.getBoolean("HAS_ACTIVE_SUBSCRIPTION", false);
    }

    public void setHasActiveSubscription(boolean value) {
        prefs.edit().putBoolean("HAS_ACTIVE_SUBSCRIPTION", value).apply();
    }

    public boolean isPremiumUser() {
        // True when either a code was redeemed or a subscription is stored; both flags default to
        // false, so a fresh install is not premium.
        return getHasRedeemedCode() || getHasActiveSubscription();
    }
}
