/*
 * Backs a two-step password reset: getSMSCode asks PasswordResetModel for a verification code, and
 * resetPassword submits the phone, code and new password. Both methods run only while a view is
 * attached. Results reach the view with a null error. Failures arrive with a null result and a
 * LoginFailThrowable, either forwarded as is or built from the error's message.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.ResetPasswordResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.view.contract.IActivityPasswordResetContract;
import com.telveria.ykt.view.model.PasswordResetModel;

import io.reactivex.functions.Consumer;

public class PasswordResetPresenter extends BasePresenter<IActivityPasswordResetContract.View> implements IActivityPasswordResetContract.Presenter {

    /**
     * Built in the constructor and never replaced; both flows draw their Observables from it.
     */
    private PasswordResetModel model;

    public PasswordResetPresenter(Context context) {
        model = new PasswordResetModel(context);
    }

    @Override
    public void getSMSCode(String phone, String areaCode, String type) {
        // Without an attached view nothing is requested and the view gets no callback.
        if (!isViewAttached()) return;

        Consumer<SMSCodeResult> onNext = result -> mView.onGetSMSCode(true, result, null);

        // A LoginFailThrowable is forwarded. Other errors reach the view as a failure through a
        // LoginFailThrowable carrying their message.
        Consumer<Throwable> onError = e -> {
            if (e instanceof LoginFailThrowable) {
                mView.onGetSMSCode(false, null, ((LoginFailThrowable) e));
            } else {
                mView.onGetSMSCode(false, null, new LoginFailThrowable(e.getMessage(), 0));
            }
        };

        // The model's Observable goes through ObsIoMain and the view's bindAutoDispose converter
        // before subscribing, the same chain both flows use.
        model.getSMSCode(phone, areaCode, type)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void resetPassword(String phone, String code, String password) {
        if (!isViewAttached()) return;

        Consumer<ResetPasswordResult> onNext = result -> mView.onResetPassword(true, result, null);

        // As with the SMS code, other errors reach the view as a failure through a
        // LoginFailThrowable carrying their message.
        Consumer<Throwable> onError = e -> {
            if (e instanceof LoginFailThrowable) {
                mView.onResetPassword(false, null, ((LoginFailThrowable) e));
            } else {
                mView.onResetPassword(false, null, new LoginFailThrowable(e.getMessage(), 0));
            }
        };

        // The presenter does not check that getSMSCode ran first; whatever code the view passes is
        // sent on unchanged.
        model.resetPassword(phone, code, password)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
