/*
 * Asks the user, in a centered popup, whether to leave a speaking test and forwards the answer to
 * an OnQuitListener. Each of the two handlers dismisses the popup first and then calls its
 * listener method. The binding used to attach the handlers comes from onCreateContentView.
 */
package com.telveria.ykt.widgets.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.R;
import com.telveria.ykt.SpeakingTestQuitPopBinding;

import razerdp.basepopup.BasePopupWindow;

public class SpeakingTestQuitPop extends BasePopupWindow {

    /**
     * Assigned only in onCreateContentView, which must have run before the constructor calls
     * bindListeners.
     */
    private SpeakingTestQuitPopBinding binding;

    private OnQuitListener quitListener;

    public SpeakingTestQuitPop(Context context) {
        super(context);

        setPopupGravity(Gravity.CENTER);

        bindListeners();

    }

    private void bindListeners() {

        binding.btnCancel.setOnClickListener(this::onConfirmClick);
        binding.btnEnsure.setOnClickListener(this::onCancelClick);

    }

    /**
     * dismiss() runs before the callback, and it runs whether or not a listener is set.
     */
    private void onConfirmClick(View view) {

        dismiss();
        if (quitListener != null) {

            quitListener.onConfirm();

        }

    }

    /**
     * Same order as onConfirmClick: dismiss first, then onCancel if a listener is set.
     */
    private void onCancelClick(View view) {

        dismiss();
        if (quitListener != null) {

            quitListener.onCancel();

        }

    }

    @Override
    public View onCreateContentView() {

        View view = createPopupById(R.layout.speaking_test_quit_pop);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    public void setQuitListener(OnQuitListener listener) {
        this.quitListener = listener;
    }

    public interface OnQuitListener {

        void onConfirm();

        void onCancel();

    }

}
