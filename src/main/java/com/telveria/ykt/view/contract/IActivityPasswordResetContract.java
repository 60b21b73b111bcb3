/*
 * Contract for resetting a password by SMS: getSMSCode asks for a code for a mobile, scene and
 * sig, and resetPassword submits the mobile, code and new password. The Model wraps both calls in
 * Observables, and the View gets one callback for each with a success flag, the typed result and a
 * LoginFailThrowable.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.network.entity.ResetPasswordResult;
import com.telveria.ykt.network.entity.SMSCodeResult;

import io.reactivex.Observable;

public interface IActivityPasswordResetContract {

    interface Presenter {

        void getSMSCode(String mobile, String scene, String sig);

        void resetPassword(String mobile, String smsCode, String password);
    }

    interface Model {
        Observable<SMSCodeResult> getSMSCode(String mobile, String scene, String sig);

        Observable<ResetPasswordResult> resetPassword(String mobile, String smsCode, String password);
    }

    interface View extends BaseView {

        void onGetSMSCode(boolean success, SMSCodeResult result, LoginFailThrowable throwable);

        void onResetPassword(boolean success, ResetPasswordResult result, LoginFailThrowable throwable);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
