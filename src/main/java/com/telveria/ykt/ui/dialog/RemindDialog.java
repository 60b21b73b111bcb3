/*
 * Centered notice popup with a single button. onCreateContentView stores the layout's binding,
 * bindBinding wires the ensure button to dismiss the popup, and setMessage fills the title text.
 * Showing and dismissing use the library's default scale animation, once for each direction.
 */
package com.telveria.ykt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.DialogRemindBinding;
import com.telveria.ykt.R;

import razerdp.basepopup.BasePopupWindow;

public class RemindDialog extends BasePopupWindow {
    private OnRemindListener listener;
    private DialogRemindBinding binding;

    /**
     * 构造方法
     */
    public RemindDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setAllowDismissWhenTouchOutside(true);
        bindBinding();
    }

    /**
     * 确定按钮点击事件
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 绑定
     */
    private void bindBinding() {
        // The click is wired in code rather than through a binding variable, so the private
        // onCancelClick is reachable only from this button. binding must be non-null by this
        // point.
        binding.ensureButton.setOnClickListener(view -> onCancelClick(view));
    }

    @Override
    public View onCreateContentView() {
        View v = createPopupById(R.layout.dialog_remind);
        binding = DataBindingUtil.bind(v);
        return v;
    }

    /**
     * 设置提示文字内容
     */
    public void setMessage(String message) {
        // There is no null check here, so this relies on the binding created during construction;
        // calling it with a null binding throws NullPointerException.
        binding.titleText.setText(message);
    }

    /**
     * 设置回调监听
     */
    public void setListener(OnRemindListener listener) {
        this.listener = listener;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // The false argument selects the outgoing variant of the same scale animation used for
        // showing.
        return getDefaultScaleAnimation(false);
    }

    public interface OnRemindListener {

    }

}
