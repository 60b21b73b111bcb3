/*
 * Keeps the Context and message-center presenter it is built with; it defines no bindable
 * properties or click handlers.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;

import com.telveria.ykt.view.contract.IActivityMessageCenterContract;

/**
 * MessageCenter - ViewModel
 */

public class MessageCenterViewModel extends BaseObservable{

    private Context context;
    private IActivityMessageCenterContract.Presenter presenter;

    public MessageCenterViewModel(Context context, IActivityMessageCenterContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }
}
