/*
 * Stores a context and presenter in a data-binding observable that has no bindable properties or
 * actions of its own.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;

import com.telveria.ykt.view.contract.IActivityStartUpContract;

/**
 * 启动页面
 */
public class StartUpViewModel extends BaseObservable {

    private Context context;
    private IActivityStartUpContract.Presenter presenter;

    public StartUpViewModel(Context context, IActivityStartUpContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

}
