package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;

import com.telveria.ykt.view.contract.IActivityOrderContract;

/**
 * Order - ViewModel
 */

public class OrderViewModel  extends BaseObservable{

    /**
     * Kept for screen-level use; no bindable fields are defined.
     */
    private Context context;
    private IActivityOrderContract.Presenter presenter;

    /**
     * Only stores the context and presenter for the order screen.
     */
    public OrderViewModel(Context context, IActivityOrderContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }
}
