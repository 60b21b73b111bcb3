/*
 * Extends ViewHelper with a per-holder cache of child views keyed by id, so repeated lookups skip
 * findViewById. findView is overridden to go through this cache, and each lookup sets the current
 * child that the chained setters then act on.
 */
package com.telveria.ykt.playback.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;

public class SparseViewHolder extends ViewHelper{

    private SparseArray<View> views = new SparseArray<>();

    @Override
    public ViewHelper findView(int id) {
        return findCachedView(id);
    }

    private SparseViewHolder(View view) {
        super(view);
    }

    public static SparseViewHolder of2(View view) {
        SparseViewHolder viewHelper = new SparseViewHolder(view);
        return viewHelper;
    }

    public SparseViewHolder findCachedView(int id) {
        View view = views.get(id);
        if (view != null) {
            this.child = view;
        } else {
            // On a miss, the parent lookup sets child, which is then cached. A null result is
            // stored but reads back as a miss, so the search repeats on the next call.
            super.findView(id);
            views.put(id, super.getChildView());
        }
        return this;
    }

    public SparseViewHolder loadImage(Context context, String url) {
        if (child instanceof ImageView) {
            Glide.with(context).load(url).into((ImageView) child);
        }
        return this;
    }

    /**
     * Unlike ViewHelper's setters, these two do not check for null, so a lookup must have found a
     * view first.
     */
    public SparseViewHolder setBackgroundColor(@ColorInt int color) {
        child.setBackgroundColor(color);
        return this;
    }

    public SparseViewHolder setBackground(Drawable drawable) {
        ViewCompat.setBackground(child, drawable);
        return this;
    }

}
