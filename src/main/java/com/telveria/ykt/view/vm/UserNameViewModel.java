/*
 * Backs a user-name edit form through data binding: setName stores the name, rewrites the
 * character count as its length, then raises a fixed set of change ids so bound views can re-read
 * the count and isCanSubmit. submit forwards the name to the presenter's modifyUserName.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.telveria.ykt.view.contract.IActivityUserNameContract;

import org.apache.commons.lang.StringUtils;

/**
 * 用户名称
 */
public class UserNameViewModel extends BaseObservable {

    private Context context;
    private IActivityUserNameContract.Presenter presenter;

    private String characterCounts; // 字数
    private String name; // 用户名

    public UserNameViewModel(Context context, IActivityUserNameContract.Presenter presenter) {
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
        // The count is the string's char length, so "Tom" gives "3"; this replaces any value set
        // earlier through setCharacterCounts.
        this.characterCounts = String.valueOf(this.name.length());
        notifyVm();
    }

    @Bindable
    public boolean isCanSubmit() {
        return !StringUtils.isBlank(name);
    }

    public void submit(View view) {
        presenter.modifyUserName(name);
    }

    public boolean isNameEmpty() {
        return StringUtils.isBlank(name);
    }

    // data binding property ids
    private void notifyVm() {
        notifyPropertyChanged(28);
        notifyPropertyChanged(52);
        notifyPropertyChanged(6);
    }

}
