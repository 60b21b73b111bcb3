/*
 * Keeps the Context and main-screen presenter it is built with; it defines no bindable properties
 * or click handlers.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;

import com.telveria.ykt.view.contract.IActivityMainContract;

/**
 * Main - ViewModel
 */

public class MainViewModel extends BaseObservable{

    private Context context;
    private IActivityMainContract.Presenter presenter;

    public MainViewModel(Context context, IActivityMainContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }
}
