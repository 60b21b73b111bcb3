/*
 * Exposes a username and an account for display, both set from outside rather than typed by the
 * user. Either setter calls notifyVm, which raises the same two property ids no matter which field
 * changed.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.telveria.ykt.view.contract.IFragmentMineContract;

/**
 * Mine - ViewModel
 */

public class MineViewModel extends BaseObservable{

    private Context context;
    private IFragmentMineContract.Presenter presenter;

    private String username;
    private String account;

    public MineViewModel(Context context, IFragmentMineContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        notifyVm();
    }

    @Bindable
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
        notifyVm();
    }

    // Ids of the generated data binding properties
    private void notifyVm() {
        // Both ids are raised on every call, whichever setter triggered it.
        notifyPropertyChanged(53);
        notifyPropertyChanged(51);
    }

}
