/*
 * Two-choice dialog over a data-bound custom view: the first click calls all(), the second
 * chooseDate(), and either one dismisses the dialog even when no ConfirmAction is set. The builder
 * must supply the custom view the constructor binds.
 */
package com.telveria.ykt.framework.support.dialog;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telveria.ykt.framework.DailyChooseBinding;

public class DailyChooseDialog extends MaterialDialog implements DialogClickHandler {

    private DailyChooseBinding binding;

    private ConfirmAction action;

    public DailyChooseDialog(Builder builder) {
        super(builder);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.bind(getCustomView());
        // The layout gets this dialog as its DialogClickHandler.
        binding.setHandler(this);
    }

    @Override
    public void onFirstClick(View view) {
        if (action != null) action.all();
        dismiss();
    }

    @Override
    public void onSecondClick(View view) {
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
