/*
 * Contract for sign-up. It gets an SMS code, registers with mobile, verification code, password
 * and invite code, and can then log in with a mobile and password and fetch YZ access info.
 * Presenter, Model and View carry matching members for each step, and the Model returns an RxJava
 * Observable per call. The login and YZ members have the same signatures as in the
 * forgotten-password contract.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.network.entity.RegisterResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;

import io.reactivex.Observable;

public interface IActivityRegisterContract {

    interface Presenter {

        void getSMSCode(String mobile, String scene, String sig);

        void register(String mobile,String verifyCode,String password,String inviteCode);

        void loginPassword(String mobile, String password);

        /**
         * 有赞访问信息
         */
        void getYZAccessInfo();
    }

    interface Model {
        Observable<SMSCodeResult> getSMSCode(String mobile,String scene,String sig);

        Observable<RegisterResult> register(String mobile,String verifyCode,String password,String inviteCode);

        Observable<TokenRefreshResult> loginPassword(String mobile, String password);

        /**
         * 有赞访问信息
         */
        Observable<YZAccessResult> getYZAccessInfo();
    }

    interface View extends BaseView {

        void onGetSMSCode(boolean success, SMSCodeResult result, LoginFailThrowable throwable);

        /**
         * Like the SMS and login callbacks, a registration failure comes as a LoginFailThrowable;
         * only the YZ callback uses a plain message.
         */
        void onRegister(boolean success, RegisterResult result, LoginFailThrowable throwable);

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
