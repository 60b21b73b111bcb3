/*
 * Refreshes the token for a WebBaseView screen. Presenter.refreshToken takes no arguments, and the
 * Model emits a TokenRefreshResult. The View callback receives that result with a success flag.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.WebBaseView;
import com.telveria.ykt.network.entity.TokenRefreshResult;

import io.reactivex.Observable;

public interface IActivityAssistConsoleContract {

    interface Model {
        Observable<TokenRefreshResult> refreshToken();
    }

    interface View extends WebBaseView {
        /**
         * Failure is reported as the raw Throwable instead of an error string.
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
