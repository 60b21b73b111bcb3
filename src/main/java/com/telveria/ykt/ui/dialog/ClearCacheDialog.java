/*
 * Titleless Android Dialog with confirm and cancel actions. initView inflates the layout, binds it
 * and hands the dialog to the binding as its handler. confirm calls the optional listener before
 * dismissing. Cancel, and touching outside, close the dialog without any callback.
 */
package com.telveria.ykt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.DialogClearCacheBinding;
import com.telveria.ykt.R;

public class ClearCacheDialog extends Dialog {
    private DialogClearCacheBinding binding;
    private OnClearConfirmListener confirmListener;

    /**
     * 构造方法
     */
    public ClearCacheDialog(@NonNull Context context) {
        // Theme id 0 makes Dialog fall back to the default dialog theme of the context.
        this(context, 0);
    }

    /**
     * 构造方法
     */
    public ClearCacheDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * 初始化View
     */
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_clear_cache, null);
        // This must come before setContentView, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        binding = DataBindingUtil.bind(view);
        binding.setDialog(this);

        setCanceledOnTouchOutside(true);
    }

    /**
     * 取消按钮点击事件
     */
    public void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 确定按钮点击事件
     */
    public void confirm(View view) {
        // The listener runs before dismiss, so during the callback the dialog is still showing.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    /**
     * 设置确认按钮事件回调
     */
    public void setConfirmListener(OnClearConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnClearConfirmListener {
        void onConfirm();
    }

}
