/*
 * Stores a context and presenter in a data-binding observable; it has no bindable properties or
 * handlers, so the constructor is its only behaviour.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;

import com.telveria.ykt.view.contract.IActivityPersonalAvatarContract;

/**
 * 头像
 */
public class PersonalAvatarViewModel extends BaseObservable {
    private Context context;
    private IActivityPersonalAvatarContract.Presenter presenter;

    public PersonalAvatarViewModel(Context context, IActivityPersonalAvatarContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }
}
