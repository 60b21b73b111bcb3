/*
 * Makes two independent requests for a WebBaseView screen: YZ access info and a token refresh.
 * Each has a no-argument Presenter method, a Model Observable of the result type and a View
 * callback.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.WebBaseView;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;

import io.reactivex.Observable;

public interface IActivityCartContract {

    interface Model {
        Observable<YZAccessResult> getYZAccessInfo();

        Observable<TokenRefreshResult> refreshToken();
    }

    interface View extends WebBaseView {
        void onGetYZAccessInfo(boolean isSuccess, YZAccessResult accessInfo, String errMsg);

        /**
         * Unlike onGetYZAccessInfo, failure arrives as a Throwable.
         */
        void onRefreshToken(boolean isSuccess, TokenRefreshResult result, Throwable err);

        @Override
        void hideLoading();

        @Override
        void showLoading();
    }

    interface Presenter {
        void getYZAccessInfo();

        void refreshToken();
    }

}
