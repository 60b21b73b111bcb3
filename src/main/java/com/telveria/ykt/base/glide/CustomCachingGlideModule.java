/*
 * Declares an app-wide Glide module whose options hook makes no change to the builder it receives.
 */
package com.telveria.ykt.base.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public class CustomCachingGlideModule extends AppGlideModule {
    
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide's default options are kept.
    }
}
