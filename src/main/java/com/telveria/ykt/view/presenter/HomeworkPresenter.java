/*
 * Refreshes the token for the homework web screen with one request through HomeworkModel. The
 * request is guarded by the view-attached check and reported to onRefreshToken with either the
 * result or the raw Throwable.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.WebBasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.view.contract.IActivityHomeworkContract;
import com.telveria.ykt.view.model.HomeworkModel;

import io.reactivex.functions.Consumer;

public class HomeworkPresenter extends WebBasePresenter<IActivityHomeworkContract.View>
        implements IActivityHomeworkContract.Presenter {

    private HomeworkModel model;

    public HomeworkPresenter(Context context) {
        model = new HomeworkModel(context);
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
        // Failure hands over the Throwable itself and success a null error, matching the
        // refreshToken of GoodsDetailPresenter.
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
