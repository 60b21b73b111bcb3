package com.telveria.ykt.framework.support.dialog;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telveria.ykt.framework.DailyChooseBinding;

/**
 * Two-choice dialog; either button fires the action, if set, and then always dismisses.
 */
public class DailyChooseDialog extends MaterialDialog {

    private DailyChooseBinding binding;

    private ConfirmAction action;

    public DailyChooseDialog(Builder builder) {
        super(builder);
        initView();
    }

    private void initView() {
        // Requires a builder whose custom view uses the DailyChoose layout.
        binding = DataBindingUtil.bind(getCustomView());
        binding.setClick(this);
    }

    public void onYes(View view) {
        if (action != null) action.all();
        dismiss();
    }

    public void onNo(View view) {
        if (action != null) action.chooseDate();
        dismiss();
    }

    public void setConfirmAction(ConfirmAction action) {
        this.action = action;
    }

    public interface ConfirmAction {
        void all();

        void chooseDate();
    }
}
