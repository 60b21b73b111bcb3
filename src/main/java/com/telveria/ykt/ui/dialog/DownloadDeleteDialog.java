/*
 * Centered BasePopupWindow with confirm and cancel actions and a settable message.
 * onCreateContentView inflates the layout and stores its binding, and the constructor passes the
 * popup to it. confirm calls onDeleteConfirm on the optional listener before dismissing, while
 * onCancelClick only dismisses. DownloadedFragment builds a new one per request and sets the
 * message and listener before calling d().
 */
package com.telveria.ykt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.DialogDownloadDeleteBinding;
import com.telveria.ykt.R;

import razerdp.basepopup.BasePopupWindow;

public class DownloadDeleteDialog extends BasePopupWindow {
    private DialogDownloadDeleteBinding binding;
    private OnDownloadDeleteListener confirmListener;

    /**
     * 构造方法
     */
    public DownloadDeleteDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setAllowDismissWhenTouchOutside(true);
        bindBinding();
    }

    /**
     * 绑定
     */
    private void bindBinding() {
        // onCreateContentView must already have set binding here; otherwise construction fails
        // with a NullPointerException.
        binding.setDialog(this);
    }

    /**
     * 取消按钮点击事件
     */
    public void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 确认按钮点击事件
     */
    public void confirm(View view) {
        if (confirmListener != null) {
            confirmListener.onDeleteConfirm();
        }
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View v = createPopupById(R.layout.dialog_download_delete);
        binding = DataBindingUtil.bind(v);
        return v;
    }

    /**
     * 设置确认按钮事件回调
     */
    public void setConfirmListener(OnDownloadDeleteListener listener) {
        this.confirmListener = listener;
    }

    /**
     * 设置提示文字内容
     */
    public void setMessage(String message) {
        // The text is ignored if the binding was never created.
        if (binding != null) {
            binding.titleText.setText(message);
        }
    }

    public interface OnDownloadDeleteListener {
        void onDeleteConfirm();
    }

}
