/*
 * Centered popup for entering an image verification code. Each time the popup is shown, and each
 * time the image is tapped, a new random key is generated and the image for that key is loaded.
 * Submitting passes the typed text together with the key of the latest request. The confirm button
 * is enabled only while the input is non-empty, and the input is cleared on dismiss.
 */
package com.telveria.ykt.view.custom.menu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telveria.ykt.PicVerifyCodePopBinding;
import com.telveria.ykt.R;

import java.util.UUID;

import razerdp.basepopup.BasePopupWindow;

public class PicVerifyCodePop extends BasePopupWindow {

    private Context context;
    private OnItemClickListener mItemClickListener;
    private PicVerifyCodePopBinding binding;
    /**
     * Replaced on every refresh; null until the first showPopupWindow call or image tap.
     */
    private String randomStr;

    public PicVerifyCodePop(Context context) {
        super(context);
        this.context = context;
        setPopupGravity(Gravity.CENTER);
        // Outside touches do not close it; the close icon or a dismiss call from code does.
        setAllowDismissWhenTouchOutside(false);//不允许外部消失
        init();
    }

    @Override
    public void onDismiss() {
        // Cleared before the base dismissal so the next show starts empty. The text change also
        // runs afterTextChanged, which disables the confirm button.
        binding.etPicVerifyCode.setText("");
        super.onDismiss();
    }

    private void init() {
        binding.ivPicVerifyCodeClose.setOnClickListener(v -> dismiss());
        binding.etPicVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any single character enables confirm; length and content are not checked here.
                if (s.length() > 0) {
                    binding.btnPicVerifyCodeEnsure.setEnabled(true);
                } else {
                    binding.btnPicVerifyCodeEnsure.setEnabled(false);
                }
            }
        });
        binding.btnPicVerifyCodeEnsure.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // Submitting leaves the popup open; closing after a correct or wrong code is up to
                // the listener.
                mItemClickListener.onPicCodeSubmit(binding.etPicVerifyCode.getText().toString(), randomStr);
            }
        });
        binding.ivPicVerifyCode.setOnClickListener(v -> {
            refreshPicVerifyCode();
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
        View contentView = createPopupById(R.layout.pic_verify_code_pop);
        binding = DataBindingUtil.bind(contentView);
        return contentView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Sets the image without changing randomStr, so a later submit still carries the key from the
     * last refresh.
     */
    public void setPicVerifyImage(Drawable drawable){
        binding.ivPicVerifyCode.setImageDrawable(drawable);
    }

    @Override
    public void showPopupWindow() {
        // Refreshing after the base show gives every appearance a new key and image.
        super.showPopupWindow();
        refreshPicVerifyCode();
    }

    private void refreshPicVerifyCode() {
        randomStr = getRandomStr();
        // randomStr is replaced before the asynchronous load starts. Until the new image arrives,
        // the field holds the key of the pending image rather than the one on screen.
        Glide.with(context)
                .load("https://www.app.example/code?randomStr=" + randomStr)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        binding.ivPicVerifyCode.setImageDrawable(resource);
                    }
                });
    }

    private String getRandomStr() {
        // A UUID string has 36 characters including 4 hyphens; removing them leaves 32 hex
        // characters.
        UUID uuid = UUID.randomUUID();
        return uuid.toString().replace("-", "");
    }

    public interface OnItemClickListener {

        void onPicCodeSubmit(String code, String randomStr);

    }
}
