/*
 * Centered popup asking the user to confirm a web-related action. The base popup class creates and
 * binds the content in onCreateContentView. init then sets this object as the binding's click
 * target for cancel and confirm. Confirm calls onConfirm on the listener, when one is set, before
 * dismissing. Cancel and a touch outside only close the popup.
 */
package com.telveria.ykt.view.custom.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;

import com.telveria.ykt.DialogWebConfirmBinding;
import com.telveria.ykt.R;

import razerdp.basepopup.BasePopupWindow;

public class WebConfirmDialog extends BasePopupWindow {

    private OnItemClickListener mItemClickListener;
    private DialogWebConfirmBinding binding;
    public WebConfirmDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setAllowDismissWhenTouchOutside(true);//点击外部dismiss
        init();
    }

    private void init() {
        // binding is read unchecked, so it depends on onCreateContentView having already run
        // inside super(context).
        binding.setClick(this);
    }

    public void cancel(View v) {
        dismiss();
    }

    /**
     * Dismisses even without a listener, so confirm always closes the popup.
     */
    public void confirm(View v) {
        if (mItemClickListener != null) {
            mItemClickListener.onConfirm();
        }
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.dialog_web_confirm);
        binding = DataBindingUtil.bind(view);

        return view;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Writes to the layout's tvDialogChooseTitle view; the call does nothing while binding is
     * null.
     */
    public void setTitle(String title) {
        if (binding != null) {
            binding.tvDialogChooseTitle.setText(title);
        }
    }

    public interface OnItemClickListener {
        /**
         * 选择事件
         */
        void onConfirm();
    }
}
