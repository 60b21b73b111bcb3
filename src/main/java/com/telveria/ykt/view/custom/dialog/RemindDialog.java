/*
 * Centered notice popup with a title and one button. The button and a touch outside both simply
 * dismiss it. Show and dismiss use the library's default scale animations. The layout is bound in
 * onCreateContentView, which must have run before init wires the button.
 */
package com.telveria.ykt.view.custom.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.telveria.ykt.DialogRemindBinding;
import com.telveria.ykt.R;

import razerdp.basepopup.BasePopupWindow;

public class RemindDialog extends BasePopupWindow {
    private DialogRemindBinding binding;
    private OnItemClickListener mItemClickListener;

    public RemindDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setAllowDismissWhenTouchOutside(true);//点击外部dismiss
        init();
    }

    private void init() {
        //确认
        binding.tvDialogRemindEnsure.setOnClickListener(v -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.dialog_remind);
        binding = DataBindingUtil.bind(contentView);


        return contentView;
    }

    public void setTitle(String title) {
        // Unlike the sibling setTitle methods there is no null check; this relies on binding being
        // set at construction, which init already requires.
        binding.tvDialogRemindTitle.setText(title);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

}
