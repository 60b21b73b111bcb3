/*
 * Plays a frame-by-frame animation on an ImageView by posting one delayed Runnable per frame. Each
 * Runnable shows its frame and then posts only its successor, and pendingAction holds the most
 * recently posted one. start() launches the bitmap chain, timed by frameDurations when given and
 * by fixedDuration otherwise; at the end of a pass the chain either repeats or ends with onFinish,
 * depending on repeat. pause() only raises a flag: the next Runnable to fire saves its mode and
 * index in pendingState and pendingIndex and stops, and resume() restarts from that frame.
 * Listener callbacks run on the UI thread that executes the posted Runnables.
 */
package com.telveria.ykt.bjy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.telveria.ykt.base.utils.log.LogUtils;

public class FrameAnimator {

    /**
     * Interface definition for a callback to be invoked when a frame animation starts, each repeat and finishes.
     */
    public interface FrameListener {
        void onStart();

        void onRepeat();

        void onFinish();
    }

    /**
     * Values for pendingState that tell resume() which scheduling method to re-enter. The field's
     * default of 0 matches none of them, and resume() then does nothing.
     */
    private static final int STATE_ARRAY_TIMED_DRAWABLE = 1;
    private static final int STATE_FIXED_TIMED_DRAWABLE = 2;
    private static final int STATE_ARRAY_TIMED_BITMAP = 3;
    private static final int STATE_FIXED_TIMED_BITMAP = 4;

    private ImageView imageView;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private int[] frameResIds;
    private int[] frameDurations;
    private int fixedDuration;
    private int lastIndex;
    private boolean paused;
    private boolean finished;
    private int pendingState;
    private int pendingIndex;
    private boolean repeat;
    private FrameListener listener;
    /**
     * Read only by the drawable paths: once finished is set and this value is positive, it
     * replaces the normal delay.
     */
    private int customDuration;
    private Runnable pendingAction;

    /**
     * frameResIds must hold at least one id, because every chain starts by reading frame 0.
     * lastIndex marks the frame after which a pass repeats or finishes.
     */
    public FrameAnimator(ImageView imageView, int[] frameResIds, int fixedDuration, boolean repeat) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.fixedDuration = fixedDuration;
        this.lastIndex = frameResIds.length - 1;
        this.repeat = repeat;
    }

    public FrameAnimator(ImageView imageView, int[] frameResIds, int[] frameDurations, boolean repeat) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.frameDurations = frameDurations;
        this.lastIndex = frameResIds.length - 1;
        this.repeat = repeat;
    }

    /**
     * These two constructors leave repeat false, so the bitmap chains started by start() end with
     * onFinish after one pass.
     */
    public FrameAnimator(ImageView imageView, int[] frameResIds, int fixedDuration, int customDuration) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.fixedDuration = fixedDuration;
        this.customDuration = customDuration;
        this.lastIndex = frameResIds.length - 1;
    }

    public FrameAnimator(ImageView imageView, int[] frameResIds, int[] frameDurations, int customDuration) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.frameDurations = frameDurations;
        this.customDuration = customDuration;
        this.lastIndex = frameResIds.length - 1;
    }

    /**
     * Waits frameDurations[index] before showing the frame, so each duration is the delay before
     * its frame appears, not how long it stays. finished is never reset here, so after the first
     * pass every frame waits customDuration when that value is positive. This chain ignores repeat
     * and never stops on its own.
     */
    private void showDrawableFrame(final int index) {
        Runnable drawableAction = new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    pendingState = STATE_ARRAY_TIMED_DRAWABLE;
                    pendingIndex = index;
                    return;
                }

                if (index == 0) {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                imageView.setBackgroundResource(frameResIds[index]);
                if (index == lastIndex) {
                    if (listener != null) {
                        listener.onRepeat();
                    }
                    finished = true;
                    showDrawableFrame(0);
                } else {
                    showDrawableFrame(index + 1);
                }
            }
        };

        imageView.postDelayed(pendingAction = drawableAction, finished && customDuration > 0 ? customDuration : frameDurations[index]);
    }

    /**
     * Unlike showDrawableFrame, this resets finished as each frame runs. As a result,
     * customDuration replaces only the wait before frame 0 of each new pass, and all other frames
     * keep fixedDuration.
     */
    private void showDrawableFrameFixed(final int index) {
        Runnable drawableAction = new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    if (paused) {
                        pendingState = STATE_FIXED_TIMED_DRAWABLE;
                        pendingIndex = index;
                    }
                    return;
                }

                finished = false;
                if (index == 0) {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                imageView.setBackgroundResource(frameResIds[index]);
                if (index == lastIndex) {
                    if (listener != null) {
                        listener.onRepeat();
                    }
                    finished = true;
                    showDrawableFrameFixed(0);
                } else {
                    showDrawableFrameFixed(index + 1);
                }
            }
        };
        imageView.postDelayed(pendingAction = drawableAction, finished && customDuration > 0 ? customDuration : fixedDuration);
    }

    /**
     * Each delay comes before its frame: with durations {100, 200}, frame 0 appears at 100 ms,
     * frame 1 at 300 ms and, when repeating, frame 0 again at 400 ms. onStart fires every time
     * frame 0 is shown, including on each repeat.
     */
    private void showBitmapFrame(final int index) {
        imageView.postDelayed(pendingAction = new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    if (paused) {
                        pendingState = STATE_ARRAY_TIMED_BITMAP;
                        pendingIndex = index;
                    }
                    return;
                }

                if (index == 0) {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                imageView.setImageBitmap(loadFrame(imageView.getContext(), frameResIds[index]));
                if (index == lastIndex) {
                    if (repeat) {
                        if (listener != null) {
                            listener.onRepeat();
                        }
                        showBitmapFrame(0);
                    } else {
                        // Without repeat the chain ends here and nothing further is posted, so
                        // pendingAction still points at this Runnable, which has already run.
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                } else {
                    showBitmapFrame(index + 1);
                }
            }
        }, frameDurations[index]);
    }

    private void showBitmapFrameFixed(final int index) {
        imageView.postDelayed(pendingAction = new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    pendingState = STATE_FIXED_TIMED_BITMAP;
                    pendingIndex = index;
                    return;
                }

                if (index == 0) {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                Bitmap bitmap =  loadFrame(imageView.getContext(), frameResIds[index]);

                // Logs each decoded frame's dimensions and its size in kilobytes (byte count
                // divided by 1024).
                LogUtils.logDebug("","bitmap width="+bitmap.getWidth()+", Height="+bitmap.getHeight()+", size="+bitmap.getByteCount()/1024+", config="+bitmap.getConfig());
                imageView.setImageBitmap(bitmap);
                if (index == lastIndex) {
                    if (repeat) {
                        if (listener != null) {
                            listener.onRepeat();
                        }
                        showBitmapFrameFixed(0);
                    } else {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                } else {
                    showBitmapFrameFixed(index + 1);
                }
            }
        }, fixedDuration);
    }

    /**
     * Starts a frame animation.
     */
    public void start() {
        // Clears any earlier pause before posting frame 0. The first frame appears only after its
        // delay, not immediately.
        paused = false;
        if (frameDurations != null) {
            showBitmapFrame(0);
        } else {
            showBitmapFrameFixed(0);
        }
        viewWidth = imageView.getWidth();
        viewHeight = imageView.getHeight();
    }

    public void stop() {
        // Removing pendingAction is enough to halt the chain, because each Runnable posts only its
        // successor; paused stays true afterwards.
        pause();
        imageView.removeCallbacks(pendingAction);
    }

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    public void pause() {
        // Nothing is cancelled here. The Runnable already posted still fires, sees the flag and
        // saves its mode and index for resume().
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public void resume() {
        // Acts only when paused. The saved frame is re-posted with its full delay, so a pause in
        // the middle of a wait restarts that wait. pendingState is not cleared, so a later
        // resume() re-enters the same mode.
        if (paused) {
            paused = false;
            switch (pendingState) {
                case STATE_ARRAY_TIMED_DRAWABLE:
                    showDrawableFrame(pendingIndex);
                    break;
                case STATE_FIXED_TIMED_DRAWABLE:
                    showDrawableFrameFixed(pendingIndex);
                    break;
                case STATE_ARRAY_TIMED_BITMAP:
                    showBitmapFrame(pendingIndex);
                    break;
                case STATE_FIXED_TIMED_BITMAP:
                    showBitmapFrameFixed(pendingIndex);
                    break;
                default:
            }
        }
    }

    /**
     * Reuses the currently shown bitmap through options.inBitmap, so the ImageView's drawable must
     * be a BitmapDrawable or the cast fails. A first bounds-only decode fills outWidth and
     * outHeight for calculateSampleSize. Sampling applies only when a bitmap is being reused, so
     * the first frame decodes at full size. inMutable is set because a bitmap passed as inBitmap
     * must be mutable.
     */
    public Bitmap loadFrame(Context context, int resId) {
        Bitmap inBitmap = null;
        if (imageView.getDrawable() != null) {
            // reuse the currently shown bitmap
            inBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);//only decode bounds on first

        if (inBitmap != null) {
            options.inSampleSize = calculateSampleSize(options, imageView.getWidth(), imageView.getHeight());
            options.inBitmap = inBitmap;
        }
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * Returns 1 when either requested side is 0, as before layout, or when the image already fits.
     * Otherwise it starts from the smaller of the two rounded per-axis ratios and raises it until
     * the decoded area is at most twice the requested area. For example, a 1000x1000 image for
     * 100x900 starts at min(round(1.11), round(10)) = 1. With a cap of 180000 pixels, samples 1
     * and 2 leave 1000000 and 250000 pixels, and 3 leaves 111111, so 3 is returned.
     */
    public int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        LogUtils.logDebug("","reqWidth="+reqWidth+",reqHeight="+reqHeight);
        if (reqHeight != 0&& reqWidth != 0&& (height > reqHeight || width > reqWidth)) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;

            // grow the sample size until the decoded pixels fit within twice the requested area
            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {

                inSampleSize++;
            }
        }
        return inSampleSize;
    }
}
