/*
 * Shows a centered popup with a title and two actions: cancel only closes it, while confirm first
 * calls onConfirm on the registered listener, if any, and then closes it. The base popup class
 * builds the content through onCreateContentView, which binds the layout. init then hands this
 * object to the binding as its click target, so binding must already exist when the constructor
 * reaches init. Touching outside the popup also closes it.
 */
package com.telveria.ykt.view.custom.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;

import com.telveria.ykt.DialogChooseBinding;
import com.telveria.ykt.R;

import razerdp.basepopup.BasePopupWindow;

public class ChooseDialog extends BasePopupWindow {

    private OnItemClickListener mItemClickListener;
    private DialogChooseBinding binding;
    public ChooseDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setAllowDismissWhenTouchOutside(true);//点击外部dismiss
        init();
    }

    private void init() {
        // Makes this popup the layout's click variable so clicks reach cancel and confirm; both
        // take a View so their signatures fit that route.
        binding.setClick(this);
    }

    public void cancel(View v) {
        dismiss();
    }

    /**
     * The listener runs before dismiss, so it is called while the popup is still showing.
     */
    public void confirm(View v) {
        if (mItemClickListener != null) {
            mItemClickListener.onConfirm();
        }
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.dialog_choose);
        binding = DataBindingUtil.bind(view);

        return view;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * The text is only set once the content view has been bound; if binding is null the call does
     * nothing.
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
