/*
 * Connects the mobile-change view to its model. For both requests it applies the shared
 * schedulers, binds the subscription's lifetime to the view, and reports the outcome through a
 * single view callback with a success flag. Failures are forwarded only when they are ApiException
 * instances.
 */
package com.telveria.ykt.ui.setting.mobilemodify;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.ApiException;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.network.entity.ModifyMobileResult;
import com.telveria.ykt.network.entity.SMSCodeResult;

import io.reactivex.functions.Consumer;

public class MobileModifyPresenter extends BasePresenter<MobileModifyContract.MobileModifyView> implements MobileModifyContract.MobileModifyPresenterContract {
    private MobileModifyModel model;

    public MobileModifyPresenter(Context context) {
        model = new MobileModifyModel(context);
    }

    @Override
    public void requestSmsCode(final String mobile, final String verifyCode, final String authCode) {
        // Returns without doing anything while no view is attached, so the handlers can use view.
        if (!isViewAttached()) {
            return;
        }

        Consumer<SMSCodeResult> onSubscribeSucceed = result -> onSmsCodeSuccess(result);
        Consumer<Throwable> onSubscribeFailed = throwable -> onSmsCodeFailed(throwable);
        model.getSmsCode(mobile, verifyCode, authCode).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(onSubscribeSucceed, onSubscribeFailed);

    }

    /***
     * 处理验证码返回操作
     * @param resultObj
     * @throws Exception
     */
    private void onSmsCodeSuccess(SMSCodeResult resultObj) throws Exception {
        view.onGetSMSCode(true, resultObj, null);
    }

    /**
     * 处理验证码失败操作
     * @param throwable
     * @throws Exception
     */
    private void onSmsCodeFailed(Throwable throwable) throws Exception {
        // Only ApiException failures reach the view; any other throwable ends the request with no
        // view callback.
        if (throwable instanceof ApiException) {
            view.onGetSMSCode(false, null, (ApiException) throwable);
        }
    }

    @Override
    public void modifyMobile(final String mobile, final String smsCode, final String password) {
        if (!isViewAttached()) {
            return;
        }

        Consumer<ModifyMobileResult> onSubscribeSucceed = result -> onModifySuccess(result);
        Consumer<Throwable> onSubscribeFailed = throwable -> onModifyFailed(throwable);
        model.modifyMobile2(mobile, smsCode, password).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(onSubscribeSucceed, onSubscribeFailed);
    }

    /**
     * 处理修改手机号返回操作
     * @param resultObj
     * @throws Exception
     */
    private void onModifySuccess(ModifyMobileResult resultObj) throws Exception {
        view.onModifyMobile(true, resultObj, null);
    }

    /**
     * 处理修改手机号失败操作
     * @param throwable
     * @throws Exception
     */
    private void onModifyFailed(Throwable throwable) throws Exception {
        // As with the SMS request, a throwable that is not an ApiException produces no call to
        // onModifyMobile.
        if (throwable instanceof ApiException) {
            view.onModifyMobile(false, null, (ApiException) throwable);
        }
    }
}
