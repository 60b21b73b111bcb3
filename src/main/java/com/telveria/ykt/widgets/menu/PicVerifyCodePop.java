/*
 * Runs an image-captcha prompt. Each time the popup is shown or the image is tapped, a fresh
 * random key is generated and the captcha image for that key is fetched. The confirm button passes
 * the typed code together with that key to an OnPicCodeSubmitListener. randomStr is the state
 * shared between loadCaptcha and onSubmitClick, so a submission always carries the key of the most
 * recent request. Confirm is enabled only while the input is non-empty, and dismissing clears the
 * input.
 */
package com.telveria.ykt.widgets.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.target.SimpleTarget;
import com.telveria.ykt.PicVerifyCodePopBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.base.context.AppEnvironment;
import com.telveria.ykt.base.widget.image.ImageLoader;

import java.util.UUID;

import razerdp.basepopup.BasePopupWindow;

/**
 * <p>
 * description:图形验证码输入菜单对话框
 * </p>
 */

public class PicVerifyCodePop extends BasePopupWindow {

    private PicVerifyCodePopBinding binding;

    private OnPicCodeSubmitListener submitListener;

    private Context context;

    /**
     * Key of the latest captcha request: 32 hex characters taken from a UUID with its dashes
     * removed.
     */
    private String randomStr;

    public PicVerifyCodePop(Context context) {
        super(context);

        this.context = context;

        setPopupGravity(Gravity.CENTER);

        // Outside touches do not close this popup; closeButton calls dismiss() instead.
        setAllowDismissWhenTouchOutside(false);

        bindListeners();

    }

    @Override
    public void onDismiss() {

        // Clearing the text also fires the TextWatcher, which disables the confirm button. The
        // next show therefore starts empty with confirm off.
        binding.verifyCodeEdit.setText("");

        super.onDismiss();

    }

    private void bindListeners() {

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });

        binding.verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any character, including a space, enables confirm, and deleting the last
                // character disables it again.
                if (s.length() > 0) {
                    binding.confirmButton.setEnabled(true);
                }
                else {
                    binding.confirmButton.setEnabled(false);
                }

            }
        });

        binding.confirmButton.setOnClickListener(this::onSubmitClick);
        binding.verifyCodeImage.setOnClickListener(this::onRefreshClick);

    }

    private void onSubmitClick(View view) {

        if (submitListener != null) {

            // The popup is not dismissed here, and the code is passed exactly as typed, without
            // trimming.
            submitListener.onPicCodeSubmit(binding.verifyCodeEdit.getText().toString(), randomStr);

        }

    }

    private void onRefreshClick(View view) {

        loadCaptcha();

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

        View view = createPopupById(R.layout.pic_verify_code_pop);
        binding = DataBindingUtil.bind(view);
        return view;

    }

    public void setSubmitListener(OnPicCodeSubmitListener listener) {
        this.submitListener = listener;
    }

    public void setCaptchaImage(Drawable drawable) {

        binding.verifyCodeImage.setImageDrawable(drawable);

    }

    /**
     * Loads a new captcha each time showPopupWindow() runs, after the superclass step.
     */
    @Override
    public void showPopupWindow() {

        super.showPopupWindow();
        loadCaptcha();

    }

    public void loadCaptcha() {

        // The key is replaced before the request is made. A submit that happens while this image
        // is still loading therefore already pairs the input with the new key.
        randomStr = generateRandomStr();

        // The URL is the environment's base URL followed by code?randomStr= and the key. The
        // drawable is applied only when Glide reports it ready.
        ImageLoader.loadImage(context, AppEnvironment.getInstance().getBaseUrl() + "code?randomStr=" + randomStr, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {

                binding.verifyCodeImage.setImageDrawable(resource);

            }
        });

    }

    private String generateRandomStr() {

        // UUID.toString gives 36 characters including 4 dashes, so removing the dashes leaves 32
        // lowercase hex characters.
        return UUID.randomUUID().toString().replace("-", "");

    }

    public interface OnPicCodeSubmitListener {

        void onPicCodeSubmit(String verifyCode, String randomStr);

    }

}
