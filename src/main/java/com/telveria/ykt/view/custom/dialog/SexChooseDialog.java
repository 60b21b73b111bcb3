/*
 * Plain Android dialog for picking 女 or 男. Each choice hands that exact string to the listener,
 * shows its own check image, hides the other one and then dismisses. setSexChoose lets a caller
 * mark the current value before showing. The constructor inflates and binds the layout, with this
 * object as the binding's click target, and a touch outside dismisses.
 */
package com.telveria.ykt.view.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.telveria.ykt.DialogSexChooseBinding;
import com.telveria.ykt.R;

public class SexChooseDialog extends Dialog {
    private DialogSexChooseBinding binding;
    private OnItemClickListener itemClickListener;
    public SexChooseDialog(@NonNull Context context) {
        this(context, 0);
    }
    public SexChooseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sex_choose, null);
        // Must precede setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(view);
        binding = DataBindingUtil.bind(view);
        binding.setClick(this);
        this.setCanceledOnTouchOutside(true);
    }
    /**
     * The marks change only when a listener is set, but dismiss runs either way, so without a
     * listener the tap just closes the dialog.
     */
    public void girl(View v) {
        if (itemClickListener != null) {
            // The listener gets the literal 女 before any mark changes, so callers compare against
            // that exact string.
            itemClickListener.onSexChoose("女");
            if (binding.ivBoySelect.getVisibility() == View.VISIBLE) {
                binding.ivBoySelect.setVisibility(View.INVISIBLE);
            }
            binding.ivGirlSelect.setVisibility(View.VISIBLE);
        }
        dismiss();
    }

    public void boy(View v) {
        if (itemClickListener != null) {
            // The literal 男 here must match the case label in setSexChoose for the mark to be
            // restored on reopening.
            itemClickListener.onSexChoose("男");
            if (binding.ivGirlSelect.getVisibility() == View.VISIBLE) {
                binding.ivGirlSelect.setVisibility(View.INVISIBLE);
            }
            binding.ivBoySelect.setVisibility(View.VISIBLE);

        }
        dismiss();
    }

    /**
     * 设置性别选择
     * @param sex 性别
     */
    public void setSexChoose(String sex) {
        // sex must not be null, because a switch on a String dereferences it. Any other value
        // leaves both marks as they are, and a match shows only its own mark without hiding the
        // other.
        switch (sex) {
            case "女":
                binding.ivGirlSelect.setVisibility(View.VISIBLE);
                break;
            case "男":
                binding.ivBoySelect.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onSexChoose(String sex);
    }
}
