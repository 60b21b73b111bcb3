/*
 * Defines a popup built from the audio_uploading_pop layout. Once shown, it stays up until code
 * dismisses it, because outside touches and the back key are both turned off.
 */
package com.telveria.ykt.widgets.menu;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.AudioUploadingPopBinding;
import com.telveria.ykt.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * <p>
 * description:音频上传菜单
 * </p>
 */

public class AudioUploadingPop extends BasePopupWindow {

    private AudioUploadingPopBinding binding;

    private OnCancelListener cancelListener;

    public AudioUploadingPop(Context context) {
        super(context);

        // Both flags are set in the constructor, so they apply every time this popup is shown.
        setAllowDismissWhenTouchOutside(false);
        setBackPressEnable(false);

        setupView();

    }

    private void setupView() {



    }

    @Override
    public View onCreateContentView() {

        View view = createPopupById(R.layout.audio_uploading_pop);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    public void setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public interface OnCancelListener {
        void onCancel();
    }

}
