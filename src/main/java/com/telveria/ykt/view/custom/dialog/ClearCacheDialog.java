/*
 * Plain Android dialog that asks the user to confirm clearing the cache. The constructor inflates
 * and binds the layout and makes this object the binding's click target. Confirm calls
 * onClearConfirm on the listener, when one is set, before dismissing. Cancel and a touch outside
 * only dismiss.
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

import com.telveria.ykt.DialogClearCacheBinding;
import com.telveria.ykt.R;

public class ClearCacheDialog extends Dialog {
    private DialogClearCacheBinding binding;
    private OnItemClickListener itemClickListener;
    public ClearCacheDialog(@NonNull Context context) {
        // Passing theme 0 lets Dialog fall back to the dialog theme resolved from the context.
        this(context, 0);
    }
    public ClearCacheDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_clear_cache, null);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(view);
        binding = DataBindingUtil.bind(view);
        // The layout routes its two buttons to cancel and confirm through this click variable.
        binding.setClick(this);
        this.setCanceledOnTouchOutside(true);
    }

    public void cancel(View v) {
        dismiss();
    }

    /**
     * A missing listener is tolerated: the dialog still dismisses, but nothing is cleared by this
     * class itself.
     */
    public void confirm(View v) {
        if (itemClickListener != null) {
            itemClickListener.onClearConfirm();
        }
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClearConfirm();
    }
}
