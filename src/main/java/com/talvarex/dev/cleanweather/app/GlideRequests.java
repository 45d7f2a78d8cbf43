/*
 * Makes Glide's typed requests come back as GlideRequest, so option methods chain without casts.
 */
package com.talvarex.dev.cleanweather.app;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * A RequestManager whose requests are GlideRequests, carrying the options of GlideOptions.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @NonNull
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Every typed request is created here, so asDrawable, asFile and the like all return
    // GlideRequest.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  @NonNull
  public GlideRequest<Bitmap> asBitmap() {
    // The cast holds because the parent builds its bitmap request through as() above.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }
}
