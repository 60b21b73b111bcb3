package razerdp.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Stand-in for razerdp BasePopup 2.x's SimpleAnimationUtils: the vertical slide the app calls.
 */
public final class SimpleAnimationUtils {

    private SimpleAnimationUtils() {
    }

    /** Slides from fromY to toY, both in multiples of the view's own height. */
    public static Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }
}
