/*
 * Builds one full-window PopupWindow around a dim FrameLayout that holds the content view, so a
 * tap on the dim area dismisses the popup when that is allowed, and the back key reaches
 * onBackPressed because the root takes focus once shown. Dismissing asks the listener's
 * onBeforeDismiss first, then plays the dismiss animation if there is one, and only after that
 * closes the PopupWindow. The PopupWindow's own dismiss callback is then passed on to the
 * listener.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in for razerdp BasePopup 2.x's BasePopupWindow (2.x is not served; 3.x has another API):
 * the members the app calls, over a plain android.widget.PopupWindow. The content view comes from
 * onCreateContentView() when the popup is built; it is shown centred on the window (or below an
 * anchor) at the popup gravity, over a dim background, with the show/dismiss animations.
 */
public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {

    /** Told when the popup has been dismissed. */
    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
        public boolean onBeforeDismiss() {
            return true;
        }
    }

    private static final int DIM = 0x99000000;

    private final Context context;
    private final PopupWindow popup;
    private final FrameLayout root;
    private final View contentView;
    private int gravity = Gravity.CENTER;
    private boolean dismissOutside = true;
    private boolean backPressEnable = true;
    private boolean alignBackground;
    private Animation showAnimation;
    private Animation dismissAnimation;
    private OnDismissListener dismissListener;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        root = new FrameLayout(context);
        root.setBackgroundColor(DIM);
        contentView = onCreateContentView();
        if (contentView != null) {
            root.addView(contentView, new FrameLayout.LayoutParams(width, height, gravity));
            contentView.setClickable(true);
        }
        root.setOnClickListener(v -> {
            if (dismissOutside) {
                dismiss();
            }
        });
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP) {
                return onBackPressed();
            }
            return keyCode == android.view.KeyEvent.KEYCODE_BACK;
        });
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(this);
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public int getWidth() {
        return contentView == null ? 0 : contentView.getWidth();
    }

    public int getHeight() {
        return contentView == null ? 0 : contentView.getHeight();
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        if (contentView != null && contentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        }
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismissOutside) {
        this.dismissOutside = dismissOutside;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    /** Below an anchor, the dim background starts under the anchor instead of covering it. */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        this.alignBackground = alignBackground;
        return this;
    }

    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        this.showAnimation = showAnimation;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation dismissAnimation) {
        this.dismissAnimation = dismissAnimation;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void showPopupWindow() {
        View decor = decorView();
        if (decor == null || popup.isShowing()) {
            return;
        }
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        startShow();
    }

    public void showPopupWindow(View anchor) {
        if (anchor == null || popup.isShowing()) {
            showPopupWindow();
            return;
        }
        if (alignBackground) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            View decor = anchor.getRootView();
            popup.setHeight(Math.max(0, decor.getHeight() - location[1] - anchor.getHeight()));
        }
        popup.showAsDropDown(anchor);
        startShow();
    }

    private void startShow() {
        Animation animation = showAnimation != null ? showAnimation : onCreateShowAnimation();
        if (animation != null && contentView != null) {
            contentView.startAnimation(animation);
        }
        root.requestFocus();
    }

    public void update() {
        popup.update();
    }

    public void dismiss() {
        dismiss(true);
    }

    public void dismiss(boolean animateDismiss) {
        if (!popup.isShowing()) {
            return;
        }
        if (dismissListener != null && !dismissListener.onBeforeDismiss()) {
            return;
        }
        Animation animation = dismissAnimation != null ? dismissAnimation : onCreateDismissAnimation();
        if (animateDismiss && animation != null && contentView != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    popup.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            contentView.startAnimation(animation);
        } else {
            popup.dismiss();
        }
    }

    /** Called once the popup is gone. */
    @Override
    public void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /** Back closes the popup unless back press is disabled; returns whether it was handled. */
    public boolean onBackPressed() {
        if (backPressEnable) {
            dismiss();
        }
        return true;
    }

    protected Animation getDefaultScaleAnimation() {
        return getDefaultScaleAnimation(true);
    }

    protected Animation getDefaultScaleAnimation(boolean in) {
        AnimationSet set = new AnimationSet(true);
        float from = in ? 0f : 1f;
        float to = in ? 1f : 0f;
        set.addAnimation(new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(from, to));
        set.setDuration(300);
        return set;
    }

    private View decorView() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? ((Activity) c).getWindow().getDecorView() : null;
    }
}
