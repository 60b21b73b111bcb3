/*
 * Handles login: it requests an SMS code, logs in by password or SMS code, and fetches YZ access
 * info. Both logins emit a TokenRefreshResult. The three login-related callbacks report failure as
 * a LoginFailThrowable, while onGetYZAccessInfo uses a String message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;

import io.reactivex.Observable;

public interface IActivityLoginContract {

    interface Model {
        /**
         * Takes the phone, an smsType string and a captchaTicket, and emits an SMSCodeResult.
         */
        Observable<SMSCodeResult> getSMSCode(String phone, String smsType, String captchaTicket);
        /**
         * Password login also sends an areaCode and a deviceId, while SMS login takes only the
         * phone and the code.
         */
        Observable<TokenRefreshResult> loginPassword(String account, String password, String areaCode, String deviceId);
        Observable<TokenRefreshResult> loginSMSCode(String phone, String smsCaptcha);
        Observable<YZAccessResult> getYZAccessInfo();
    }

    interface View extends BaseView {
        void onGetSMSCode(boolean isSuccess, SMSCodeResult result, LoginFailThrowable err);
        void onLoginPassword(boolean isSuccess, TokenRefreshResult result, LoginFailThrowable err);
        void onLoginSMSCode(boolean isSuccess, TokenRefreshResult result, LoginFailThrowable err);
        void onGetYZAccessInfo(boolean isSuccess, YZAccessResult accessInfo, String errMsg);
        @Override
        void hideLoading();
        @Override
        void showLoading();
    }

    interface Presenter {
        void getSMSCode(String phone, String smsType, String captchaTicket);
        void loginPassword(String account, String password, String areaCode, String deviceId);
        void loginSMSCode(String phone, String smsCaptcha);
        void getYZAccessInfo();
    }

}
