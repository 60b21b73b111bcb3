/*
 * Titleless Dialog that offers two choices and passes them to a listener as the strings "男" and
 * "女". initView inflates and binds the layout, with the dialog as the binding's handler. showSex
 * marks the current value before the dialog is used. Each click handler reports its choice, swaps
 * the two selection markers and dismisses. Touching outside cancels without any callback.
 */
package com.telveria.ykt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.DialogSexChooseBinding;
import com.telveria.ykt.R;

public class SexChooseDialog extends Dialog {
    private DialogSexChooseBinding binding;
    private OnSexChooseListener listener;

    /**
     * 构造方法
     */
    public SexChooseDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * 构造方法
     */
    public SexChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * 初始化布局
     */
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sex_choose, null);
        // This is called before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        binding = DataBindingUtil.bind(view);
        binding.setDialog(this);

        setCanceledOnTouchOutside(true);
    }

    /**
     * 点击女按钮
     */
    public void onFemaleClick(View view) {
        // The callback and the marker swap happen only when a listener is set; without one, the
        // click just dismisses.
        if (listener != null) {
            listener.onSexChoose("女");
            // Hides the other marker, so after the click exactly one marker is visible.
            if (binding.boySelect.getVisibility() == View.VISIBLE) {
                binding.boySelect.setVisibility(View.INVISIBLE);
            }
            binding.girlSelect.setVisibility(View.VISIBLE);
        }
        dismiss();
    }

    /**
     * 点击男按钮
     */
    public void onMaleClick(View view) {
        if (listener != null) {
            listener.onSexChoose("男");
            if (binding.girlSelect.getVisibility() == View.VISIBLE) {
                binding.girlSelect.setVisibility(View.INVISIBLE);
            }
            binding.boySelect.setVisibility(View.VISIBLE);
        }
        dismiss();
    }

    /**
     * 显示
     */
    public void showSex(String sex) {
        // A null sex throws NullPointerException from the String switch. Values other than the two
        // strings change nothing, and neither case hides the opposite marker.
        switch (sex) {
            case "男":
                binding.boySelect.setVisibility(View.VISIBLE);
                break;
            case "女":
                binding.girlSelect.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置选择回调
     */
    public void setListener(OnSexChooseListener listener) {
        this.listener = listener;
    }

    public interface OnSexChooseListener {
        void onSexChoose(String sex);
    }

}
