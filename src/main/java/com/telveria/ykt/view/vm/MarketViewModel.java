/*
 * Keeps the Context and market presenter it is built with; it defines no bindable properties or
 * click handlers.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;

import com.telveria.ykt.view.contract.IFragmentMarketContract;

/**
 * Market - ViewModel
 */

public class MarketViewModel extends BaseObservable{

    private Context context;
    private IFragmentMarketContract.Presenter presenter;

    public MarketViewModel(Context context, IFragmentMarketContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }
}
