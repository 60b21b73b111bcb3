/*
 * Contract for changing the account's mobile number in two steps: request an SMS code for a
 * mobile, scene and sig, then submit the new number with that code and a session id. Each
 * Presenter call has a Model method with the same name and arguments that returns an RxJava
 * Observable of a typed result. Each call also has its own View callback.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.network.entity.ModifyMobileResult;
import com.telveria.ykt.network.entity.SMSCodeResult;

import io.reactivex.Observable;

public interface IActivityMobileModifyContract {

    interface Presenter {
        void getSMSCode(String mobile, String scene, String sig);

        void modifyMobile(String mobile, String smsCode, String sessionId);
    }

    interface Model {
        Observable<SMSCodeResult> getSMSCode(String mobile, String scene, String sig);

        Observable<ModifyMobileResult> modifyMobile(String mobile, String smsCode, String sessionId);
    }

    interface View extends BaseView {

        /**
         * Failures arrive as LoginFailThrowable rather than a message string, unlike the name and
         * password-modify contracts.
         */
        void onGetSMSCode(boolean success, SMSCodeResult result, LoginFailThrowable throwable);

        void onModifyMobile(boolean success, ModifyMobileResult result, LoginFailThrowable throwable);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
