/*
 * A static entry point that returns the app's typed request manager for a context.
 */
package com.talvarex.dev.cleanweather.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The entry point to the app's Glide API: its requests are GlideRequests, made by the request
 * manager factory that GeneratedAppGlideModuleImpl registers.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // The cast holds because the registered request manager factory builds only GlideRequests.
    return (GlideRequests) Glide.with(context);
  }
}
