/*
 * Refreshes the token for a WebBaseView screen; a failure reaches the View as a Throwable, not a
 * message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.WebBaseView;
import com.telveria.ykt.network.TokenRefreshResult;

import io.reactivex.Observable;

public interface IActivityAddressContract {

    interface Model {
        /**
         * Uses com.telveria.ykt.network.TokenRefreshResult, which is a different type from the one
         * in network.entity.
         */
        Observable<TokenRefreshResult> refreshToken();
    }

    interface View extends WebBaseView {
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
