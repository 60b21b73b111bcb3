/*
 * Shows a share sheet as a dialog fragment in which each button maps to one ShareListener method:
 * WeChat, circle, QQ, Qzone and copy link. The base class drives setup through getLayoutResId,
 * initViews and initListeners. initViews creates the binding that bindListeners then uses. Each
 * share button calls its listener method and then dismisses, but only when a listener is set; the
 * cancel text always dismisses.
 */
package com.telveria.ykt.widgets.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.R;
import com.telveria.ykt.ShareBottomPopBinding;
import com.telveria.ykt.framework.dialog.BaseDialogFragment;

/**
 * <p>
 * description:APP分享弹窗
 * </p>
 */

public class ShareDialogFragment extends BaseDialogFragment {

    private Context context;

    private ShareBottomPopBinding binding;

    private ShareListener shareListener;

    /**
     * Attaches an empty argument Bundle that carries no values. The listener is therefore supplied
     * through setShareListener after the fragment is created.
     */
    public static ShareDialogFragment newInstance() {

        Bundle args = new Bundle();
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        return fragment;

    }

    private void bindListeners() {

        binding.wxButton.setOnClickListener(this::onWeChatClick);
        binding.circleButton.setOnClickListener(this::onCircleClick);
        binding.qqButton.setOnClickListener(this::onQQClick);
        binding.qzoneButton.setOnClickListener(this::onQzoneClick);
        binding.copyButton.setOnClickListener(this::onCopyLinkClick);
        binding.cancelText.setOnClickListener(this::onCancelClick);

    }

    private void onWeChatClick(View view) {

        // With no listener set, the tap is ignored and the sheet stays open. The same holds for
        // every share button below.
        if (shareListener != null) {

            shareListener.onShareWX();
            dismiss();

        }

    }

    private void onCircleClick(View view) {

        if (shareListener != null) {

            shareListener.onShareCircle();
            dismiss();

        }

    }

    private void onQQClick(View view) {

        if (shareListener != null) {

            shareListener.onShareQQ();
            dismiss();

        }

    }

    private void onQzoneClick(View view) {

            if (shareListener != null) {

                shareListener.onShareQzone();
                dismiss();

            }

    }

    private void onCopyLinkClick(View view) {

        if (shareListener != null) {

            shareListener.onCopyLine();
            dismiss();

        }

    }

    private void onCancelClick(View view) {

        // Closes the sheet without calling the listener.
        dismiss();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.share_bottom_pop;
    }

    /**
     * Must run before initListeners, since bindListeners dereferences binding.
     */
    @Override
    protected void initViews(View view) {

        binding = DataBindingUtil.bind(view);

    }

    @Override
    protected void initDialogBehavior() {



    }

    @Override
    protected void initListeners() {

        bindListeners();

    }

    @Override
    protected void initKeyListener() {



    }

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    public interface ShareListener {

        void onShareWX();

        void onShareCircle();

        void onShareQQ();

        void onShareQzone();

        void onCopyLine();

    }

}
