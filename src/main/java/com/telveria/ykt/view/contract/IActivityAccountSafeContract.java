/*
 * Handles a single user-info request. Presenter.getUserInfo takes no arguments, and the Model
 * emits a UserResult. The View callback receives the user data with a success flag and an error
 * message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.network.entity.UserResult;

import io.reactivex.Observable;

public interface IActivityAccountSafeContract {
    interface View extends BaseView {
        /**
         * Receives a UserInfo, not the UserResult the Model emits, so the result is unwrapped
         * before it reaches the View.
         */
        void onGetUserInfo(boolean isSuccess, UserInfo userInfo, String errMsg);

        @Override
        void hideLoading();

        @Override
        void showLoading();
    }

    interface Model {
        Observable<UserResult> getUserInfo();
    }

    interface Presenter {
        void getUserInfo();
    }
}
