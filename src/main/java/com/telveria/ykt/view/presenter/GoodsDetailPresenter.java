/*
 * Backs the goods detail web screen: it fetches YZAccessResult data and refreshes the token
 * through GoodsDetailModel, delivering each result or error to the view. It extends
 * WebBasePresenter rather than BasePresenter, but keeps the same attached-view guard, ObsIoMain
 * scheduling and auto-dispose binding.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.WebBasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.view.contract.IActivityGoodsDetailContract;
import com.telveria.ykt.view.model.GoodsDetailModel;

import io.reactivex.functions.Consumer;

public class GoodsDetailPresenter extends WebBasePresenter<IActivityGoodsDetailContract.View>
        implements IActivityGoodsDetailContract.Presenter {

    private GoodsDetailModel model;

    public GoodsDetailPresenter(Context context) {
        model = new GoodsDetailModel(context);
    }

    @Override
    public void getYZAccessInfo() {
        if (!isViewAttached()) {
            return;
        }
        // Success passes null, not an empty string, as the message argument, so the view should
        // test the flag rather than the message.
        Consumer<YZAccessResult> onSuccess = result -> mView.onGetYZAccessInfo(
                true,
                result,
                null
        );
        Consumer<Throwable> onFailed = throwable -> mView.onGetYZAccessInfo(
                false,
                null,
                throwable.getMessage()
        );
        model.getYZAccessInfo()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void refreshToken() {
        if (!isViewAttached()) {
            return;
        }
        Consumer<TokenRefreshResult> onSuccess = result -> mView.onRefreshToken(
                true,
                result,
                null
        );
        // The whole Throwable is passed instead of its message, so the view can inspect the error
        // type when the refresh fails.
        Consumer<Throwable> onFailed = throwable -> mView.onRefreshToken(
                false,
                null,
                throwable
        );
        model.refreshToken()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }
}
