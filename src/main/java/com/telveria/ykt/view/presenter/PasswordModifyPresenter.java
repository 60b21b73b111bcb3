/*
 * Lets an attached view change the password: modifyPassword sends the old and new password through
 * PasswordModifyModel and reports back via onModifyPassword with a success flag, the returned
 * BaseEntity and a message.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.BaseEntity;
import com.telveria.ykt.view.contract.IActivityPasswordModifyContract;
import com.telveria.ykt.view.model.PasswordModifyModel;

import io.reactivex.functions.Consumer;

public class PasswordModifyPresenter extends BasePresenter<IActivityPasswordModifyContract.View> implements IActivityPasswordModifyContract.Presenter {

    private PasswordModifyModel model;

    public PasswordModifyPresenter(Context context) {
        model = new PasswordModifyModel(context);
    }

    @Override
    public void modifyPassword(String oldPassword, String newPassword) {
        if (!isViewAttached()) return;

        // Success sends an empty string as the message, while failure sends the error's message,
        // which can be null, so the view should test the flag rather than the text.
        Consumer<BaseEntity> onNext = entity -> mView.onModifyPassword(true, entity, "");

        Consumer<Throwable> onError = e -> mView.onModifyPassword(false, null, e.getMessage());

        model.modifyPassword(oldPassword, newPassword)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
