/*
 * Centered confirmation popup built on BasePopupWindow with a data-bound layout. The close handler
 * only dismisses, while confirm first notifies the OnConfirmListener, if one is set, and then
 * dismisses; setMessage writes its text into the layout's title view.
 */
package com.telveria.ykt.framework.webview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.framework.DialogWebConfirmBinding;
import com.telveria.ykt.framework.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 展示弹框
 *
 */

public class WebConfirmDialog extends BasePopupWindow {
    private DialogWebConfirmBinding binding;

    public WebConfirmDialog(Context context) {
        super(context);
        setPopupGravity(17);//可以设置显示的位置，默认是居中
        setAllowDismissWhenTouchOutside(true);
        // Relies on onCreateContentView() having inflated and bound the layout during super(context).
        setupBinding();
    }

    private void setupBinding() {
        // Gives the layout's binding this dialog so its click expressions can reach onCloseClick
        // and confirm.
        binding.setDialog(this);
    }

    public void onCloseClick(@NonNull View v) {
        dismiss();
    }

    public void confirm(@NonNull View v) {
        if (null != listener) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * 绑定布局
     */
    @Override
    public View onCreateContentView() {
        // This runs inside super(context), so the layout is inflated and bound before the
        // constructor's own lines execute.
        View inflate = createPopupById(R.layout.dialog_web_confirm);
        binding = DataBindingUtil.bind(inflate);
        return inflate;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    public void setConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        if (null != binding) {
            binding.title.setText(message);
        }
    }
}
