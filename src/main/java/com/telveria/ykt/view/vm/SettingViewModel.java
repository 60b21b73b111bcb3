/*
 * Holds the context and presenter given to the constructor as a data-binding observable; it
 * exposes no bindable properties or handlers.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;

import com.telveria.ykt.view.contract.IActivitySettingContract;

/**
 * 设置
 */
public class SettingViewModel extends BaseObservable {
    private Context context;
    private IActivitySettingContract.Presenter presenter;

    public SettingViewModel(Context context, IActivitySettingContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

}
