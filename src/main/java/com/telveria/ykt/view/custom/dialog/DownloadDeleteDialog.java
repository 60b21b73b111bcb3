/*
 * Centered popup asking the user to confirm deleting a download. The base popup class creates and
 * binds the content in onCreateContentView. init then sets this object as the binding's click
 * target, so cancel and confirm receive the layout's clicks. Confirm calls onDeleteConfirm on the
 * listener, when one is set, before dismissing. Cancel and a touch outside only close the popup.
 */
package com.telveria.ykt.view.custom.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;

import com.telveria.ykt.DialogDownloadDeleteBinding;
import com.telveria.ykt.R;

import razerdp.basepopup.BasePopupWindow;

public class DownloadDeleteDialog extends BasePopupWindow {

    private OnItemClickListener mItemClickListener;
    private DialogDownloadDeleteBinding binding;
    public DownloadDeleteDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setAllowDismissWhenTouchOutside(true);//点击外部dismiss
        init();
    }

    private void init() {
        // binding is read without a check here, so it depends on onCreateContentView having
        // already run during super(context).
        binding.setClick(this);
    }

    public void cancel(View v) {
        dismiss();
    }

    /**
     * Dismisses even when no listener is registered, so the button always closes the popup.
     */
    public void confirm(View v) {
        if (mItemClickListener != null) {
            mItemClickListener.onDeleteConfirm();
        }
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.dialog_download_delete);
        binding = DataBindingUtil.bind(view);

        return view;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * The null check means a title set before the content is bound is ignored rather than stored.
     */
    public void setTitle(String title) {
        if (binding != null) {
            binding.tvDialogDownloadTitle.setText(title);
        }
    }

    public interface OnItemClickListener {
        /**
         * 选择事件
         */
        void onDeleteConfirm();
    }
}
