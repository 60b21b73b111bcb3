/*
 * A FrameLayout the user drags with one finger. Each move shifts it by the pointer's raw delta,
 * clamps it between the origin and the screen size, moves it, and stores the spot as top-left
 * RelativeLayout margins. The screen size comes from the display metrics, less the status bar in
 * portrait, and updateScreenSize recomputes it.
 */
package com.telveria.ykt.bjy.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baijiayun.livecore.utils.DisplayUtils;

/**
 * Draggable layout; its parent is expected to be a RelativeLayout
 */
public class DragFragment extends FrameLayout {

    private Context context;

    /**
     * Raw screen coordinates of the previous event, so each MOVE applies only the step since then.
     */
    private int lastX = 0;
    private int lastY = 0;
    /**
     * Left and top limits of the drag; both stay 0 in this class.
     */
    private int originX = 0;
    private int originY = 0;
    // Screen size
    private int screenWidth = 10;
    /**
     * Both limits start at 10 and are replaced in the constructor.
     */
    private int screenHeight = 10;
    // Layout params
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 224), RelativeLayout.LayoutParams.WRAP_CONTENT);

    private int totalMove = 0;
    private int dx;
    private int dy;

    public DragFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Initialize screen size
        initScreenSize(context);
        this.context = context;
    }

    private void initScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Get status bar height
        int statusBarHeight = 0;
        // An id of 0 means the status bar dimension was not found, and nothing is subtracted.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenHeight -= statusBarHeight;
        }
    }

    public void updateScreenSize() {
       initScreenSize(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                totalMove = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Calculate the amount of movement
                dx = (int) event.getRawX() - lastX;
                // Raw coordinates are used because the view itself moves; coordinates relative to
                // the view would shift with every step.
                dy = (int) event.getRawY() - lastY;
                // New bounds after the move
                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;
                // Clamping keeps the size: with a limit of 1080, a 300 px view at left 800 moved
                // by 50 would reach 1150, so right becomes 1080 and left 780. Positions are
                // relative to the parent while the limits are screen sizes, so they match the
                // screen only when the parent starts at its corner.
                if (left < originX) {
                    left = originX;
                    right = left + getWidth();
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - getWidth();
                }
                if (top < originY) {
                    top = originY;
                    bottom = top + getHeight();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - getHeight();
                }
                // layout moves the view for this frame. The margins, set on fixed 224 dp by
                // wrap-content params that replace any from XML, hold it there on the parent's
                // next layout pass.
                layout(left, top, right, bottom);

                layoutParams.setMargins(left, top, 0, 0);
                setLayoutParams(layoutParams);

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                // Tracks the total distance moved (|dx|+|dy| summed over steps); steps of 4
                // and 5 px leave 9.
                totalMove += Math.abs(dx) + Math.abs(dy);
                break;
            case MotionEvent.ACTION_UP:
                // A drag of more than 10 px in total consumes UP so no click fires. The counter
                // resets here and on DOWN, so no value carries into the next gesture.
                if (totalMove > 10) {
                    totalMove = 0;
                    return true;
                }
                break;
            default:
                break;
        }
        // Taps, and drags of 10 px or less, reach FrameLayout's handling, so clicks still work.
        return super.onTouchEvent(event);
    }
}
