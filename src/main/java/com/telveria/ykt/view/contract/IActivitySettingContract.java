/*
 * Contract for the settings screen: version lookup, version check, logging out and reading the
 * cache size. The Model returns an Observable for each call, and the View has one callback per
 * call with a success flag, a typed result and a message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.AppVersionInfo;
import com.telveria.ykt.network.entity.LoginOutResult;

import io.reactivex.Observable;

public interface IActivitySettingContract {

    interface Presenter {

        void getAppVersion(String versionCode);

        /**
         * Takes the same argument and yields the same AppVersionInfo as getAppVersion. The
         * separate onCheckAppVersion callback lets the View tell the two requests apart.
         */
        void checkAppVersion(String versionCode);

        void loginOut();

        void getCacheSize();
    }

    interface Model {
        Observable<AppVersionInfo> getAppVersion(String versionCode);

        Observable<AppVersionInfo> checkAppVersion(String versionCode);

        Observable<LoginOutResult> loginOut();

        Observable<String> getCacheSize();
    }

    interface View extends BaseView {
        void onGetAppVersion(boolean success, AppVersionInfo result, String message);

        void onCheckAppVersion(boolean success, AppVersionInfo result, String message);

        void onLoginOut(boolean success, LoginOutResult result, String message);

        void onGetCacheSize(boolean success, String result, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
