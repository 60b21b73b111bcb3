/*
 * Static helpers that show or hide a search view. A circular reveal grows from, or shrinks to, a
 * point near the view's right edge; the view is made visible before the grow and gone after the
 * shrink. Alpha fades cover older platforms. Each helper takes its duration in milliseconds.
 */
package com.telveria.ykt.base.widget.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.telveria.ykt.base.R;

/**
 * the animation class for search bar
 */
@SuppressLint("NewApi")
class SearchAnimations {
    /**
     * 展现动画
     */
    @SuppressLint("NewApi")
    public static void revealIn(Context mContext, final View view, int duration) {
        // The reveal center sits rightMargin pixels in from the right edge at half height, and the
        // radius reaches the hypot of those center coordinates. For a 400×100 view and a 60 px
        // margin, the center is (340, 50) and the radius about 343.7. Before layout the height is
        // 0, so nothing runs and visibility is left as is.
        int rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.height_24); // px
        int width = view.getWidth() - rightMargin;
        int height = view.getHeight() / 2;

        if (height != 0 && width != 0) {
            Animator reveal;
            reveal = ViewAnimationUtils
                .createCircularReveal(view, width, height, 0, (float) Math.hypot(width, height));

            reveal.setInterpolator(new AccelerateDecelerateInterpolator());
            reveal.setDuration(duration);
            // Made visible before start so the growing circle is drawn.
            view.setVisibility(View.VISIBLE);

            reveal.start();
        }
    }

    /**
     * 隐藏动画
     */
    @SuppressLint("NewApi")
    public static void revealOut(Context mContext, final View view, int duration) {
        // The margin comes from a different dimension than in revealIn, so the shrink centers on
        // another point.
        int rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.height_40); // px
        int width = view.getWidth() - rightMargin;
        int height = view.getHeight() / 2;

        if (height != 0 && width != 0) {
            Animator reveal = ViewAnimationUtils.createCircularReveal(view, width, height, (float) Math.hypot(width, height), 0);
            reveal.setInterpolator(new AccelerateDecelerateInterpolator());
            reveal.setDuration(duration);
            reveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Hidden only when the shrink ends, so the clipped view stays on screen
                    // throughout the animation.
                    view.setVisibility(View.GONE);

                }
            });

            reveal.start();
        }
    }

    /**
     *  透明度渐变动画
     */
    public static void fadeIn(View view, int duration) {
        Animation anim = new AlphaAnimation(0, 1);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(duration);
        view.setAnimation(anim);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 透明度渐变动画
     */
    public static void fadeOut(View view, int duration) {
        Animation anim = new AlphaAnimation(1, 0);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(duration);
        view.setAnimation(anim);
        view.setVisibility(View.GONE);
    }
}
