/*
 * Refreshes the token for the assist-console screen, a presenter built on WebBasePresenter.
 * refreshToken subscribes to AssistConsoleModel's observable through the ObsIoMain transformer and
 * the view's auto-dispose converter. Exactly one of the two consumers reports to onRefreshToken,
 * with the result on success or the Throwable on failure.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.WebBasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.view.contract.IActivityAssistConsoleContract;
import com.telveria.ykt.view.model.AssistConsoleModel;

import io.reactivex.functions.Consumer;

public class AssistConsolePresenter
        extends WebBasePresenter<IActivityAssistConsoleContract.View>
        implements IActivityAssistConsoleContract.Presenter
{
    private AssistConsoleModel model;

    public AssistConsolePresenter(Context context)
    {
        model = new AssistConsoleModel(context);
    }

    @Override
    public void refreshToken()
    {
        // A detached view means the request is skipped entirely rather than run and discarded.
        if(!isViewAttached())
        {
            return;
        }

        Consumer<TokenRefreshResult> onNext = result ->
        {
            // The third argument stays null on success because it carries the error object, not a
            // message string.
            mView.onRefreshToken(true, result, null);
        };

        Consumer<Throwable> onError = throwable ->
        {
            // The Throwable is handed over whole, so the view decides how to read it.
            mView.onRefreshToken(false, null, throwable);
        };

        model.refreshToken()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
