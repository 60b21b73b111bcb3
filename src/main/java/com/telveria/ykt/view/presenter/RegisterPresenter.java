/*
 * Backs the registration screen with four requests through RegisterModel: an SMS code,
 * registration with phone, code, password and invite code, a password login, and YZ access info.
 * Each method does nothing unless a view is attached. It then subscribes to the model's Observable
 * through ObsIoMain and the view's bindAutoDispose converter. The first three flows report failure
 * as a null result plus a LoginFailThrowable, either forwarded or built from the error's message.
 * YZ access failures carry only the message String. The presenter holds no state beyond the model,
 * so any login after registration is for the view to trigger.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.RegisterResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.view.contract.IActivityRegisterContract;
import com.telveria.ykt.view.model.RegisterModel;

import io.reactivex.functions.Consumer;

/**
 *注册界面P层
 */
public class RegisterPresenter extends BasePresenter<IActivityRegisterContract.View> implements IActivityRegisterContract.Presenter {

    /**
     * Created in the constructor and shared by all four requests.
     */
    private RegisterModel model;

    public RegisterPresenter(Context context) {
        model = new RegisterModel(context);
    }

    @Override
    public void getSMSCode(String phone, String areaCode, String type) {
        // A detached view makes the call a no-op with no callback.
        if (!isViewAttached()) return;

        Consumer<SMSCodeResult> onNext = result -> mView.onGetSMSCode(true, result, null);

        // A LoginFailThrowable reaches the view as is; any other error as one made from its message.
        Consumer<Throwable> onError = e -> {
            if (e instanceof LoginFailThrowable) {
                mView.onGetSMSCode(false, null, ((LoginFailThrowable) e));
            } else {
                mView.onGetSMSCode(false, null, new LoginFailThrowable(e.getMessage(), 0));
            }
        };

        // The requested code type is passed to the model unchanged, and this presenter places no
        // limit on repeated requests.
        model.getSMSCode(phone, areaCode, type)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void register(String phone, String code, String password, String inviteCode) {
        if (!isViewAttached()) return;

        // Success carries the RegisterResult with a null error.
        Consumer<RegisterResult> onNext = result -> mView.onRegister(true, result, null);

        // A registration failure carries its LoginFailThrowable when it is one, otherwise one
        // made from its message.
        Consumer<Throwable> onError = e -> {
            if (e instanceof LoginFailThrowable) {
                mView.onRegister(false, null, ((LoginFailThrowable) e));
            } else {
                mView.onRegister(false, null, new LoginFailThrowable(e.getMessage(), 0));
            }
        };

        // The invite code is passed as given, even null or empty, since the presenter does not
        // check it.
        model.register(phone, code, password, inviteCode)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void loginPassword(String account, String password) {
        if (!isViewAttached()) return;

        Consumer<TokenRefreshResult> onNext = result -> mView.onLoginPassword(true, result, null);

        // Login failures of other types are forwarded to the view through a LoginFailThrowable
        // carrying their message.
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

        // Unlike the three flows above, a failure here reaches the view as a plain String that can
        // be null, not as a LoginFailThrowable.
        Consumer<Throwable> onError = e -> mView.onGetYZAccessInfo(false, null, e.getMessage());

        model.getYZAccessInfo()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
