/*
 * Base for dialog fragments docked at the bottom or end edge. onCreateView inflates a shared frame
 * with a title bar, edit and cross buttons, places the subclass layout from getLayoutId into its
 * content area, then calls initContent. onCreateDialog builds a title-less, fullscreen dialog that
 * starts non-focusable, copies the activity's system UI flags, and turns focusable once shown.
 * onStart applies background, dim and animation, then the size from applyLayoutParams; a
 * configuration change re-sizes it through updateLayoutParams. The title and edit helpers go
 * through viewHolder, which exists only from onCreateView until onDestroy.
 */
package com.telveria.ykt.bjy.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.livecore.utils.DisplayUtils;
import com.telveria.ykt.base.widget.toast.ToastUtils;
import com.telveria.ykt.bjy.R;
import com.telveria.ykt.bjy.utils.NullChecks;
import com.telveria.ykt.bjy.utils.ViewFinder;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Told onViewCreated after initContent, and in onDestroy told onBeforeDestroy then
     * onAfterDestroy, after which it is dropped.
     */
    private FragmentLifecycleListener lifecycleListener;

    private ViewFinder viewHolder;

    /**
     * Background color
     */
    private int backgroundColor = Color.WHITE;
    /**
     * The 'Content' view of the dialog
     */
    protected View contentView;
    /**
     * Whether to edit
     */
    private boolean editing;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_base, container);
        // The subclass layout is inflated without a parent and then added to the frame's
        // dialog_base_content FrameLayout.
        contentView = inflater.inflate(getLayoutId(), null);
        viewHolder = ViewFinder.of(view);
        ((FrameLayout) viewHolder.id(R.id.dialog_base_content).view()).addView(contentView);
        // Runs once the content is in place, so subclasses can find their views; arguments may be
        // null when none were set.
        initContent(savedInstanceState, getArguments());

        if (lifecycleListener != null) {
            lifecycleListener.onViewCreated();
        }
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initContent(Bundle savedInstanceState, Bundle arguments);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.LiveBaseDialogFragment);
        NullChecks.requireNonNull(dialog.getWindow());
        dialog.setCanceledOnTouchOutside(true);

        // requestFeature has to come before the dialog gets its content, so it is called here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // Full Screen
        dialog.getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility()); // Synchronize the system UI with the current activity

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The fragment's dialog can be gone by the time the show callback runs.
                if (getDialog() == null) {
                    return;
                }
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE); // Make the window focusable again
                // Re-apply the window attributes after clearing the flag
                WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                windowManager.updateViewLayout(getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes());
            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        NullChecks.requireNonNull(window);
        // Color.WHITE doubles as "not set" and is swapped for the live_white resource, so passing
        // Color.WHITE to setBackgroundColor2 also yields live_white. The color must be set before
        // onStart to take effect.
        if (backgroundColor == Color.WHITE) {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.live_white);
        }
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.windowAnimations = R.style.LiveBaseDialogAnim;
        // Sizing lands on the same attributes before setAttributes, so one update carries
        // background, dim and size.
        applyLayoutParams(lp);
        window.setAttributes(lp);
    }
    /**
     * Override the layout parameters here
     *
     * @param lp layout param
     */
    protected void applyLayoutParams(WindowManager.LayoutParams lp) {
        // In portrait the dialog is full width and half the longer screen side high; in landscape
        // it is half that side wide and full height. On a 1080×2340 screen that side is 2340,
        // giving 1170 px. Bottom|end gravity docks it as a bottom sheet in portrait and a panel on
        // the end edge in landscape.
        int longedSide = Math.max(DisplayUtils.getScreenHeightPixels(getContext()),
            DisplayUtils.getScreenWidthPixels(getContext()));
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = longedSide / 2;
        } else {
            lp.width = longedSide / 2;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.gravity = Gravity.BOTTOM | Gravity.END;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Window window = getDialog().getWindow();
        NullChecks.requireNonNull(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Re-runs sizing for the orientation now in effect. Subclasses can override
        // updateLayoutParams to size differently on rotation than at start.
        updateLayoutParams(lp);
        window.setAttributes(lp);
    }

    /**
     * Override layout parameters here
     *
     * @param lp layout param
     */
    protected void updateLayoutParams(WindowManager.LayoutParams lp) {
        applyLayoutParams(lp);
    }

    public void setLifecycleListener(FragmentLifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public BaseDialogFragment setTitle(String title) {
        viewHolder.id(R.id.dialog_base_title).text(title);
        return this;
    }

    public BaseDialogFragment hideTitleBar() {
        viewHolder.id(R.id.dialog_base_title_container).hide();
        return this;
    }

    /**
     * Takes a color value, not a resource id.
     */
    public BaseDialogFragment setBackgroundColor2(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * Takes a color resource id and resolves it here; setEditTextColor instead takes a color
     * value.
     */
    public void setTitleColor(int titleColor) {
        ((TextView) viewHolder.id(R.id.dialog_base_title).view()).setTextColor(getResources().getColor(titleColor));
    }

    /**
     * Height in pixels, written into the title container's existing layout params.
     */
    public void setTitleHeight(int height) {
        ViewGroup.LayoutParams layoutParams = viewHolder.id(R.id.dialog_base_title_container).view().getLayoutParams();
        layoutParams.height = height;
        viewHolder.id(R.id.dialog_base_title_container).view().setLayoutParams(layoutParams);
    }

    public void showCrossButton() {
        viewHolder.id(R.id.dialog_base_edit).visibility(View.GONE);
        viewHolder.id(R.id.dialog_cross).visibility(View.VISIBLE);
        viewHolder.id(R.id.dialog_cross).clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the cross close the dialog even after the host's state
                // was saved.
                dismissAllowingStateLoss();
            }
        });
    }

    public void setTitleBackgroundColor(int titleBackgroundColor) {
        // Also takes a color resource id.
        viewHolder.id(R.id.dialog_base_title_container).view().setBackgroundColor(getResources().getColor(titleBackgroundColor));
    }

    public BaseDialogFragment setEditVisible(boolean visible) {
        viewHolder.id(R.id.dialog_base_edit).visibility(visible ? View.VISIBLE : View.GONE);
        // Installs a toggle: while editing it calls switchToEdit, otherwise switchToCancel. A
        // later setEditListener call replaces this toggle.
        viewHolder.id(R.id.dialog_base_edit).clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editing) {
                    switchToEdit();
                } else {
                    switchToCancel();
                }
            }
        });
        return this;
    }

    public BaseDialogFragment setEditText(String editText) {
        viewHolder.id(R.id.dialog_base_edit).text(editText);
        return this;
    }

    public BaseDialogFragment setEditTextColor(int color) {
        ((TextView) viewHolder.id(R.id.dialog_base_edit).view()).setTextColor(color);
        return this;
    }

    public BaseDialogFragment setEditListener(View.OnClickListener listener) {
        viewHolder.id(R.id.dialog_base_edit).clickListener(listener);
        return this;
    }

    protected void hideTitleArea() {
        viewHolder.id(R.id.dialog_base_title_container).hide();
    }

    protected boolean isEditing() {
        return editing;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    protected void switchToEdit() {
        // Leaves edit mode and labels the button with the edit string; switchToCancel does the
        // reverse with the cancel label.
        editing = false;
        viewHolder.id(R.id.dialog_base_edit).text(getString(R.string.live_edit));
    }

    protected void switchToCancel() {
        editing = true;
        viewHolder.id(R.id.dialog_base_edit).text(getString(R.string.live_cancel));
    }

    protected void showToast(String text) {
        ToastUtils.show((CharSequence) text);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both teardown callbacks run back to back after super.onDestroy, and then the listener is
        // dropped.
        if (lifecycleListener != null) {
            lifecycleListener.onBeforeDestroy();
            lifecycleListener.onAfterDestroy();
            lifecycleListener = null;
        }
        // From here on the viewHolder-based setters have nothing to work on; callers can check
        // isViewReleased first.
        viewHolder = null;
    }

    public boolean isViewReleased() {
        return viewHolder == null;
    }

}
