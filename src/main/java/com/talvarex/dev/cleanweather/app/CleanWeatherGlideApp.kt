/*
 * Configures Glide for the whole app. A 20 MiB memory and disk cache and default request options
 * are applied to the builder. Network image loads are sent through an OkHttp client with its own
 * timeouts and logging instead of Glide's default HTTP loader.
 */
package com.talvarex.dev.cleanweather.app

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.InputStream
import java.util.concurrent.TimeUnit

@GlideModule
class CleanWeatherGlideApp : AppGlideModule() {

    /**
     * These are the defaults for every request unless a request overrides them. The transformed
     * resource is cached on disk as lossless PNG, and images are decoded as full 32-bit ARGB_8888.
     */
    private fun requestOptions() = RequestOptions()
        .encodeFormat(Bitmap.CompressFormat.PNG)
        .encodeQuality(100)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .format(DecodeFormat.PREFER_ARGB_8888)
        .skipMemoryCache(false)

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 20 * 1024 * 1024 = 20,971,520 bytes, used as the limit for both the memory LRU cache and
        // the disk cache. The L suffix makes it a Long.
        val cacheSize = 20 * 1024 * 1024L
        builder.setMemoryCache(LruResourceCache(cacheSize))
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, cacheSize))
        builder.setDefaultRequestOptions(requestOptions())
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val interceptor = HttpLoggingInterceptor()
        // At level NONE the interceptor logs nothing. Raising the level would log every image
        // request.
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .build()

        val factory = OkHttpUrlLoader.Factory(okHttpClient)
        // This uses replace rather than append, so GlideUrl-to-InputStream loads go only through
        // this client with 20-second read and connect timeouts.
        glide.registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }
}
