/*
 * Centered BasePopupWindow with a confirm action. onCreateContentView inflates the layout and
 * stores its binding, then the constructor passes the popup to that binding. confirm notifies the
 * optional listener before dismissing; touching outside dismisses without notifying anyone.
 */
package com.telveria.ykt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.DialogDeleteBinding;
import com.telveria.ykt.R;

import razerdp.basepopup.BasePopupWindow;

public class DeleteDialog extends BasePopupWindow {
    private DialogDeleteBinding binding;
    private OnDeleteConfirmListener confirmListener;

    /**
     * 构造方法
     */
    public DeleteDialog(Context context) {
        super(context);
        // Centers the popup on screen instead of placing it relative to an anchor view.
        setPopupGravity(Gravity.CENTER);
        setAllowDismissWhenTouchOutside(true);
        bindBinding();
    }

    /**
     * 绑定
     */
    private void bindBinding() {
        // binding is assigned in onCreateContentView(), so it must have run before this, or
        // setDialog hits a null binding.
        binding.setDialog(this);
    }

    /**
     * 确认按钮点击事件
     */
    public void confirm(View view) {
        // A missing listener reduces confirm to a plain dismiss.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View v = createPopupById(R.layout.dialog_delete);
        binding = DataBindingUtil.bind(v);
        return v;
    }

    /**
     * 设置确认按钮事件回调
     */
    public void setConfirmListener(OnDeleteConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnDeleteConfirmListener {
        void onConfirm();
    }

}
