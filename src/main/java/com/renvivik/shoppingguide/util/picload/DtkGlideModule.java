/*
 * Glide calls applyOptions while building its instance; here it puts the disk cache in a named
 * folder under the app's internal cache and prefers full-colour bitmaps.
 */
package com.renvivik.shoppingguide.util.picload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class DtkGlideModule implements GlideModule {

    /**
     * Name of Glide's disk cache folder inside the app's cache dir.
     */
    public static final String CACHE_DIR = "glide_image_cache";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置自定义图片缓存地址和最大缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, CACHE_DIR, 1920991232));
        // 设置图片解码格式
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    /**
     * Empty, so Glide keeps its default loaders and decoders.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
