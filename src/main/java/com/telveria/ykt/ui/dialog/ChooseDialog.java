/*
 * Confirm/cancel popup built on BasePopupWindow, with its layout bound through data binding. c()
 * creates the content view and stores the binding. The constructor then passes the dialog itself
 * to that binding, and setMessage writes into it. confirm notifies an optional listener and then
 * calls H(), the same call onCancelClick makes.
 */
package com.telveria.ykt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.DialogChooseBinding;
import com.telveria.ykt.R;

import razerdp.basepopup.BasePopupWindow;

public class ChooseDialog extends BasePopupWindow {
    private DialogChooseBinding binding;
    private OnConfirmListener confirmListener;

    /**
     * 构造方法
     */
    public ChooseDialog(Context context) {
        super(context);
        k(Gravity.CENTER);
        g(true);
        bindBinding();
    }

    /**
     * 绑定
     */
    private void bindBinding() {
        // This depends on c() having already stored binding at this point in the constructor; a
        // null binding here throws NullPointerException.
        binding.setDialog(this);
    }

    /**
     * 取消按钮点击事件
     */
    public void onCancelClick(View view) {
        H();
    }

    /**
     * 确认按钮点击事件
     */
    public void confirm(View view) {
        // With no listener set, confirm ends up doing exactly what onCancelClick does.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        H();
    }


    @Override
    public View c() {
        View v = e(R.layout.dialog_choose);
        binding = DataBindingUtil.bind(v);
        return v;
    }

    /**
     * 设置确认按钮事件回调
     */
    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * 设置提示文字内容
     */
    public void setMessage(String message) {
        // The message is dropped silently while binding is still null.
        if (binding != null) {
            binding.titleText.setText(message);
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

}
