// Stand-in for Lingver (com.yariksoffice.lingver): keeps the app's chosen locale in SharedPreferences and applies it
// to Locale.getDefault() and to the configuration of the application's and each activity's resources.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import java.util.Locale;

public final class Lingver {

    private static final String PREFS = "lingver_stand_in";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_VARIANT = "variant";

    private static Lingver instance;

    private final SharedPreferences prefs;
    private Locale locale;

    private Lingver(Application application, Locale defaultLocale) {
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (language == null) {
            locale = defaultLocale;
            persist(defaultLocale);
        } else {
            locale = new Locale(language, prefs.getString(KEY_COUNTRY, ""), prefs.getString(KEY_VARIANT, ""));
        }
    }

    public static Lingver init(Application application) {
        return init(application, Locale.getDefault());
    }

    public static Lingver init(Application application, String defaultLanguage) {
        return init(application, new Locale(defaultLanguage));
    }

    /** Starts with the saved locale, or defaultLocale when none is saved; a later call replaces the instance. */
    public static Lingver init(Application application, Locale defaultLocale) {
        // Lingver itself throws IllegalStateException when init is called a second time; this stub
        // builds and registers a new instance instead.
        final Lingver lingver = new Lingver(application, defaultLocale);
        instance = lingver;
        apply(application, lingver.locale);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only the locale is applied here; Lingver also resets the activity's title from
                // its manifest label at this point.
                apply(activity, lingver.locale);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override public void onConfigurationChanged(Configuration newConfig) {
                apply(application, lingver.locale);
            }
            @Override public void onLowMemory() { }
        });
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver.init(application, ...) must be called first");
        }
        return instance;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getLanguage() {
        return locale.getLanguage();
    }

    /** Saves the locale and applies it to the context (and its application context). */
    public void setLocale(Context context, Locale locale) {
        this.locale = locale;
        persist(locale);
        apply(context, locale);
        Context app = context.getApplicationContext();
        if (app != null && app != context) apply(app, locale);
    }

    private void persist(Locale locale) {
        prefs.edit()
            .putString(KEY_LANGUAGE, locale.getLanguage())
            .putString(KEY_COUNTRY, locale.getCountry())
            .putString(KEY_VARIANT, locale.getVariant())
            .apply();
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if (locale.equals(config.getLocales().get(0))) return;
        // This stub always sets a LocaleList, which exists only from API level 24, while Lingver
        // falls back to Configuration.locale on older versions.
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
