/*
 * Contract for the forgotten-password flow. It requests an SMS code, resets the password with
 * mobile, code and new password, and can then log in straight away and fetch YZ access info. Each
 * Presenter call has a Model method with the same name and arguments that returns an RxJava
 * Observable, and a View callback named on plus the call. Login emits a TokenRefreshResult, the
 * same type the order screen's token refresh emits.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.network.entity.ResetPasswordResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;

import io.reactivex.Observable;

public interface IActivityPasswordForgetContract {

    interface Presenter {

        void getSMSCode(String mobile, String scene, String sig);

        void resetPassword(String mobile, String smsCode, String password);

        void loginPassword(String mobile, String password);

        /**
         * 有赞访问信息
         */
        void getYZAccessInfo();
    }

    interface Model {
        Observable<SMSCodeResult> getSMSCode(String mobile, String scene, String sig);

        Observable<ResetPasswordResult> resetPassword(String mobile, String smsCode, String password);

        Observable<TokenRefreshResult> loginPassword(String mobile, String password);

        /**
         * 有赞访问信息
         */
        Observable<YZAccessResult> getYZAccessInfo();
    }

    interface View extends BaseView {

        /**
         * SMS, reset and login failures come as LoginFailThrowable, but the YZ callback takes only
         * a String message.
         */
        void onGetSMSCode(boolean success, SMSCodeResult result, LoginFailThrowable throwable);

        void onResetPassword(boolean success, ResetPasswordResult result, LoginFailThrowable throwable);

        /**
         * 直接登录
         */
        void onLoginPassword(boolean success, TokenRefreshResult result, LoginFailThrowable throwable);

        /**
         * @param message   失败信息
         */
        void onGetYZAccessInfo(boolean success, YZAccessResult result, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
