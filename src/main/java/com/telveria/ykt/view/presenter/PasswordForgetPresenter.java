/*
 * Drives the forgot-password screen with four requests: an SMS code, a password reset, a login
 * with account and password, and YZ access info. Each public method first checks that a view is
 * attached. It then subscribes to the matching PasswordForgetModel Observable and answers through
 * the view's on... callback with a success flag. A callback gets either the result and a null
 * error, or a null result and an error. The first three flows report errors as a
 * LoginFailThrowable, while the access-info flow reports only the message text. The presenter
 * holds no state beyond the model and enforces no order between the calls.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.ResetPasswordResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.view.contract.IActivityPasswordForgetContract;
import com.telveria.ykt.view.model.PasswordForgetModel;

import io.reactivex.functions.Consumer;

/**
 * 忘记密码界面P层
 */
public class PasswordForgetPresenter extends BasePresenter<IActivityPasswordForgetContract.View> implements IActivityPasswordForgetContract.Presenter {

    /**
     * Created once in the constructor and never replaced; every request method takes its
     * Observable from it.
     */
    private PasswordForgetModel model;

    /**
     * The Context goes straight to the model. The view is not set here, and every request is
     * dropped until one is attached.
     */
    public PasswordForgetPresenter(Context context) {
        model = new PasswordForgetModel(context);
    }

    @Override
    public void getSMSCode(String phone, String areaCode, String type) {
        // With no attached view the call returns at once, so no request is made and no callback
        // fires.
        if (!isViewAttached()) return;

        // On success the error slot is null, so the view must tell the cases apart by the boolean
        // flag, not by the third argument.
        Consumer<SMSCodeResult> onNext = result -> mView.onGetSMSCode(true, result, null);

        // A LoginFailThrowable reaches the view as is. Any other error is reported as a failure
        // through a LoginFailThrowable carrying its message.
        Consumer<Throwable> onError = e -> {
            if (e instanceof LoginFailThrowable) {
                mView.onGetSMSCode(false, null, ((LoginFailThrowable) e));
            } else {
                mView.onGetSMSCode(false, null, new LoginFailThrowable(e.getMessage(), 0));
            }
        };

        // The model's Observable is composed with RxScheduler.ObsIoMain and converted through the
        // view's bindAutoDispose before subscribing. The callbacks read mView when they run, not
        // when the attachment check passed.
        model.getSMSCode(phone, areaCode, type)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void resetPassword(String phone, String code, String password) {
        if (!isViewAttached()) return;

        Consumer<ResetPasswordResult> onNext = result -> mView.onResetPassword(true, result, null);

        // As with the SMS code, errors that are not a LoginFailThrowable are reported to the
        // view through a LoginFailThrowable carrying their message.
        Consumer<Throwable> onError = e -> {
            if (e instanceof LoginFailThrowable) {
                mView.onResetPassword(false, null, ((LoginFailThrowable) e));
            } else {
                mView.onResetPassword(false, null, new LoginFailThrowable(e.getMessage(), 0));
            }
        };

        model.resetPassword(phone, code, password)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void loginPassword(String account, String password) {
        if (!isViewAttached()) return;

        Consumer<TokenRefreshResult> onNext = result -> mView.onLoginPassword(true, result, null);

        // As in the other login-style flows, a LoginFailThrowable is forwarded unchanged. Any
        // other error becomes a new one built from its message, which is passed even when null,
        // with 0 as the second argument.
        Consumer<Throwable> onError = e -> {
            if (e instanceof LoginFailThrowable) {
                mView.onLoginPassword(false, null, ((LoginFailThrowable) e));
            } else {
                mView.onLoginPassword(false, null, new LoginFailThrowable(e.getMessage(), 0));
            }
        };

        model.loginPassword(account, password)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void getYZAccessInfo() {
        if (!isViewAttached()) return;

        Consumer<YZAccessResult> onNext = result -> mView.onGetYZAccessInfo(true, result, null);

        // Every error is reported, but only as its message text, which may be null.
        Consumer<Throwable> onError = e -> mView.onGetYZAccessInfo(false, null, e.getMessage());

        model.getYZAccessInfo()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
