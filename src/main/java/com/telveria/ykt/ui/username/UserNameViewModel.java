/*
 * Holds the bindable state behind the user-name form: the name, its length as text, and two empty
 * checks. Each setter raises change notifications for the same three fixed property ids. The
 * submit handler passes the current name to the presenter.
 */
package com.telveria.ykt.ui.username;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class UserNameViewModel extends BaseObservable {

    private Context context;
    private UserNameContract.Presenter presenter;

    private String name;
    private String nameLength;

    public UserNameViewModel(Context context, UserNameContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Bindable
    public String getNameLength() {
        return nameLength;
    }

    public void setNameLength(String nameLength) {
        this.nameLength = nameLength;
        notifyAllFields();
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;

        // Counts Java chars, so "Tom" gives "3".
        nameLength = String.valueOf(name.length());
        notifyAllFields();
    }

    @Bindable
    public boolean isNameNotEmpty() {
        return !TextUtils.isEmpty(this.name);
    }

    /**
     * 提交用户名
     *
     * @param v
     */
    public void onSubmitClick(View v) {
        // There is no check here, so an empty name is passed on unchanged.
        this.presenter.updateUserName(name);
    }

    public boolean isNameEmpty() {
        return TextUtils.isEmpty(this.name);
    }

    private void notifyAllFields() {
        // Both setters raise these same three ids, whichever field changed.
        notifyPropertyChanged(36);
        notifyPropertyChanged(8);
        notifyPropertyChanged(9);
    }
}
