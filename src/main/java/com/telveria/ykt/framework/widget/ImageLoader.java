package com.telveria.ykt.framework.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The G2 screens' image loading that base.widget.image.ImageLoader lacks: an image with rounded
 * corners.
 */
public class ImageLoader {

    /** Loads the url into the view with corners of the given radius in pixels. */
    public static void loadRoundImage(Context context, String url, int radius, int placeholder, int error,
                                      ImageView imageView) {
        if (context == null || imageView == null) return;
        // Glide.with throws for a destroyed activity, so such loads are dropped.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        // RoundedCorners needs a radius above 0, so 0 or a negative radius becomes 1 px.
        Glide.with(context).load(url).placeholder(placeholder).error(error)
                .transform(new RoundedCorners(Math.max(radius, 1))).into(imageView);
    }
}
