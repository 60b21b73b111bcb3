/*
 * Submits a new password: submit sends it through ResetPasswordModel and reports to an attached
 * view via onSubmit with a success flag, the returned BaseEntity and a message.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.BaseEntity;
import com.telveria.ykt.view.contract.IActivityResetPasswordContract;
import com.telveria.ykt.view.model.ResetPasswordModel;

import io.reactivex.functions.Consumer;

public class ResetPasswordPresenter extends BasePresenter<IActivityResetPasswordContract.View> implements IActivityResetPasswordContract.Presenter {

    private ResetPasswordModel model;

    public ResetPasswordPresenter(Context context) {
        model = new ResetPasswordModel(context);
    }

    @Override
    public void submit(String password) {
        if (!isViewAttached()) return;

        if (!isViewAttached()) return;

        // On success the message is empty; on failure the entity is null and the message is the
        // error's, which may be null.
        Consumer<BaseEntity> onNext = entity -> mView.onSubmit(true, entity, "");

        Consumer<Throwable> onError = e -> mView.onSubmit(false, null, e.getMessage());

        // Composed with ObsIoMain and the view's bindAutoDispose converter before subscribing.
        model.submit(password)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
