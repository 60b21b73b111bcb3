/*
 * Makes two requests for the main screen: an app version lookup by appCode, which emits
 * AppVersionInfo, and user info, where the Model's UserResult reaches the View as UserInfo. Each
 * View callback has a success flag and an error message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.AppVersionInfo;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.network.entity.UserResult;

import io.reactivex.Observable;

public interface IActivityMainContract {

    interface Model {
        Observable<AppVersionInfo> getAppVersion(String appCode);
        Observable<UserResult> getUserInfo();
    }

    interface View extends BaseView {
        void onGetAppVersion(boolean isSuccess, AppVersionInfo appVersionInfo, String errMsg);
        void onGetUserInfo(boolean isSuccess, UserInfo userInfo, String errMsg);
        @Override
        void hideLoading();
        @Override
        void showLoading();
    }

    interface Presenter {
        void getAppVersion(String appCode);
        void getUserInfo();
    }
}
