/*
 * Refreshes the token for a WebBaseView screen; the View callback receives the TokenRefreshResult
 * with a success flag.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.WebBaseView;
import com.telveria.ykt.network.entity.TokenRefreshResult;

import io.reactivex.Observable;

public interface IActivityHomeworkContract {

    interface Model {
        Observable<TokenRefreshResult> refreshToken();
    }

    interface View extends WebBaseView {
        /**
         * Failure is passed as a Throwable rather than an error string.
         */
        void onRefreshToken(boolean isSuccess, TokenRefreshResult result, Throwable err);

        @Override
        void hideLoading();

        @Override
        void showLoading();
    }

    interface Presenter {
        void refreshToken();
    }
}
