/*
 * Bottom share sheet with five share targets and a cancel entry. Each target button calls its own
 * listener method and then dismisses. Cancel only dismisses and sends no callback. Tapping outside
 * also closes the sheet.
 */
package com.telveria.ykt.view.custom.menu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.telveria.ykt.R;
import com.telveria.ykt.ShareBottomPopBinding;

import razerdp.basepopup.BasePopupWindow;

public class ShareBottomPop extends BasePopupWindow {

    private ShareBottomPopBinding binding;
    private Context context;
    private OnItemClickListener mItemClickListener;

    public ShareBottomPop(Context context) {
        super(context);
        this.context = context;
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER);
        // An outside touch closes the sheet without telling the listener.
        setAllowDismissWhenTouchOutside(true);
        init();
    }

    private void init() {
        // dismiss sits inside the null check, so with no listener the target buttons leave the
        // sheet open. Cancel and outside touches still close it.
        binding.btnWx.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onShareWX();
                // The sheet closes only after the listener method returns.
                dismiss();
            }
        });
        binding.btnCircle.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onShareCircle();
                dismiss();
            }

        });
        binding.btnQq.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onShareQQ();
                dismiss();
            }
        });
        binding.btnQzone.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onShareQzone();
                dismiss();
            }
        });
        binding.btnCopy.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onCopyLine();
                dismiss();
            }
        });
        // Cancel closes without any callback; the listener has no method for it.
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.share_bottom_pop);
        binding = DataBindingUtil.bind(contentView);
        return contentView;
    }

    /**
     * Replaces any earlier listener; null makes the five target buttons inert.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * One method per target button; the no-argument calls leave choosing what to share to the
     * implementer.
     */
    public interface OnItemClickListener {

        void onShareWX();

        void onShareCircle();

        void onShareQQ();

        void onShareQzone();

        void onCopyLine();

    }
}
