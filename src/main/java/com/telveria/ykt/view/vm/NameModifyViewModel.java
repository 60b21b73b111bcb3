/*
 * Backs a single-field name editor that keeps a live character count beside the text. setName
 * recomputes characterCounts from the new value before calling notifyVm, so the count and the
 * submit state change in one notification. submit hands the name to the presenter's modifyName.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.telveria.ykt.view.contract.IActivityNameModifyContract;

import org.apache.commons.lang.StringUtils;

/**
 * NameModify - ViewModel
 */

public class NameModifyViewModel extends BaseObservable{

    private Context context;
    private IActivityNameModifyContract.Presenter presenter;

    private String name;
    /**
     * Decimal string of the name's length, e.g. "3" for "abc"; String.length counts UTF-16 units,
     * so a character outside the basic plane counts as 2.
     */
    private String characterCounts;

    public NameModifyViewModel(Context context, IActivityNameModifyContract.Presenter presenter) {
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
        // Assigning the field directly, not through setCharacterCounts, means notifyVm runs once
        // for both changes.
        this.characterCounts = String.valueOf(this.name.length());
        notifyVm();
    }

    @Bindable
    public boolean isCanSubmit() {
        // A whitespace-only name counts as blank, so "   " cannot be submitted even though its
        // count shows 3.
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
