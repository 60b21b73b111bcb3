/*
 * Wraps a context and presenter in a data-binding observable with no bindable state or actions;
 * both references are simply held after construction.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;

import com.telveria.ykt.view.contract.IActivityRepresentPublicContract;

/**
 * 班级代表
 */
public class RepresentPublicViewModel extends BaseObservable {
    private Context context;
    private IActivityRepresentPublicContract.Presenter presenter;

    public RepresentPublicViewModel(Context context, IActivityRepresentPublicContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

}
