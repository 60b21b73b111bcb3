/*
 * Wraps the constructor's context and presenter in a data-binding observable that declares no
 * bindable properties or handlers.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;

import com.telveria.ykt.view.contract.IActivityWebViewContract;

/**
 * WebView
 */
public class WebViewViewModel extends BaseObservable {
    private Context context;
    private IActivityWebViewContract.Presenter presenter;

    public WebViewViewModel(Context context, IActivityWebViewContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }
}
