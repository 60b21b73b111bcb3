/*
 * Backs a single-field nickname editor that shows a running character count. setName derives
 * characterCounts from the new text and then calls notifyVm once, so the count and the submit
 * state update together. submit passes the name to the presenter's modifyName.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.telveria.ykt.view.contract.IActivityNickNameModifyContract;

import org.apache.commons.lang.StringUtils;

/**
 * NickNameModify - ViewModel
 */

public class NickNameModifyViewModel extends BaseObservable{

    private Context context;
    private IActivityNickNameModifyContract.Presenter presenter;

    private String name;
    /**
     * Decimal string of the name's length, e.g. "4" for "abcd"; it counts UTF-16 units, not
     * visible characters.
     */
    private String characterCounts;

    public NickNameModifyViewModel(Context context, IActivityNickNameModifyContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Bindable
    public String getCharacterCounts() {
        return characterCounts;
    }

    public void setCharacterCounts(String characterCounts) {
        this.characterCounts = characterCounts;
        notifyVm();
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Set directly rather than through setCharacterCounts, so the view is notified once for
        // both fields.
        this.characterCounts = String.valueOf(this.name.length());
        notifyVm();
    }

    @Bindable
    public boolean isCanSubmit() {
        // Whitespace-only input counts as blank: "  " shows a count of 2 but still cannot be
        // submitted.
        return !StringUtils.isBlank(name);
    }

    public void submit(View view) {
        presenter.modifyName(name);
    }

    public  boolean isNameEmpty() {
        return StringUtils.isBlank(name);
    }

    // Ids of the generated data binding properties
    private void notifyVm() {
        notifyPropertyChanged(28);
        notifyPropertyChanged(52);
        notifyPropertyChanged(6);
    }
}
