/*
 * Contract for an order screen whose View extends WebBaseView, not BaseView. The Presenter can
 * refresh the login token and fetch YZ access info, and each call has a matching Model Observable
 * and View callback.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.WebBaseView;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;

import io.reactivex.Observable;

public interface IActivityOrderContract {

    interface Presenter {
        void refreshToken();

        /**
         * 有赞访问信息
         */
        void getYZAccessInfo();
    }

    interface Model{

        Observable<TokenRefreshResult> refreshToken();

        Observable<YZAccessResult> getYZAccessInfo();
    }

    interface View extends WebBaseView {

        /**
         * A failed token refresh passes the raw Throwable, while onGetYZAccessInfo gets only a
         * message string.
         */
        void onRefreshToken(boolean success, TokenRefreshResult result, Throwable throwable);

        void onGetYZAccessInfo(boolean success, YZAccessResult result, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }


}
