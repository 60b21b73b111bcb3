/*
 * App-wide Glide module whose applyOptions leaves the builder untouched, so Glide keeps its
 * default options.
 */
package com.telveria.ykt.framework.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public class CustomCachingGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}
