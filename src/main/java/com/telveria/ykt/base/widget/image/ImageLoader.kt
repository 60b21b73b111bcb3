/*
 * Each entry point checks that the context can still be used and, for view loads, that the view is
 * not null; otherwise it returns without loading. The model goes to Glide as given. The loadImage,
 * loadResource and loadDrawable names forward to load, and loadBitmap decodes into a Bitmap
 * target.
 */
package com.telveria.ykt.base.widget.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/**
 * Loads images (a url, a Uri, a file or a drawable resource) into views or targets with Glide.
 */
object ImageLoader {

    @JvmStatic
    fun load(context: Context?, model: Any?, imageView: ImageView?) {
        if (!usable(context) || imageView == null) return
        // The !! cannot fail here, because usable has already rejected a null context.
        Glide.with(context!!).load(model).into(imageView)
    }

    @JvmStatic
    fun load(
        context: Context?, model: Any?, @DrawableRes placeholder: Int, @DrawableRes error: Int,
        imageView: ImageView?
    ) {
        if (!usable(context) || imageView == null) return
        // The placeholder shows while loading and the error drawable when the load fails.
        Glide.with(context!!).load(model).placeholder(placeholder).error(error).into(imageView)
    }

    @JvmStatic
    fun loadImage(context: Context?, model: Any?, imageView: ImageView?) = load(context, model, imageView)

    @JvmStatic
    fun loadImage(
        context: Context?, model: Any?, @DrawableRes placeholder: Int, @DrawableRes error: Int,
        imageView: ImageView?
    ) = load(context, model, placeholder, error, imageView)

    @JvmStatic
    fun loadImage(context: Context?, model: Any?, target: Target<Drawable>) {
        if (!usable(context)) return
        Glide.with(context!!).load(model).into(target)
    }

    @JvmStatic
    fun loadBitmap(context: Context?, model: Any?, target: Target<Bitmap>) {
        if (!usable(context)) return
        Glide.with(context!!).asBitmap().load(model).into(target)
    }

    @JvmStatic
    fun loadResource(context: Context?, @DrawableRes resId: Int, imageView: ImageView?) =
        load(context, resId, imageView)

    @JvmStatic
    fun loadDrawable(context: Context?, @DrawableRes resId: Int, imageView: ImageView?) =
        load(context, resId, imageView)

    /** Glide refuses an activity that is finishing or gone. */
    private fun usable(context: Context?): Boolean {
        if (context == null) return false
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return false
        // Any other context, such as the application, is taken as usable.
        return true
    }
}
