/*
 * Glide builds this module when it starts up and sends the app's setup through it. Options,
 * components and the manifest flag go to one CleanWeatherGlideApp, no other module is excluded,
 * and the request manager factory makes GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.talvarex.dev.cleanweather.app.CleanWeatherGlideApp;
import com.talvarex.dev.cleanweather.app.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes for the app's @GlideModule: Glide finds this class by
 * name and applies CleanWeatherGlideApp's options and components.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final CleanWeatherGlideApp appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new CleanWeatherGlideApp();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes nothing, so no module Glide finds elsewhere is skipped.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // Every RequestManager that Glide hands out is a GlideRequests, which is what the cast in
    // GlideApp.with relies on.
    return GlideRequests::new;
  }
}
