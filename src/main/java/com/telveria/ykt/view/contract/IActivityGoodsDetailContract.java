/*
 * Makes the same pair of requests as the cart contract, YZ access info and a token refresh, for a
 * WebBaseView screen. Each has a no-argument Presenter method, a Model Observable and a View
 * callback.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.WebBaseView;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;

import io.reactivex.Observable;

public interface IActivityGoodsDetailContract {
    interface View extends WebBaseView {
        void onGetYZAccessInfo(boolean isSuccess, YZAccessResult accessInfo, String errMsg);
        /**
         * Failure arrives as a Throwable, not a String.
         */
        void onRefreshToken(boolean isSuccess, TokenRefreshResult result, Throwable err);
        @Override
        void hideLoading();
        @Override
        void showLoading();
    }

    interface Model {
        Observable<YZAccessResult> getYZAccessInfo();
        Observable<TokenRefreshResult> refreshToken();
    }

    interface Presenter {
        void getYZAccessInfo();
        void refreshToken();
    }
}
