/*
 * Requests a token refresh for the address screen and reports the outcome to the view.
 * refreshToken takes the observable from AddressModel, applies the scheduler transformer and the
 * view's auto-dispose converter, and delivers either the TokenRefreshResult or the Throwable
 * itself to onRefreshToken.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.WebBasePresenter;
import com.telveria.ykt.network.RxScheduler;
import com.telveria.ykt.network.TokenRefreshResult;
import com.telveria.ykt.view.contract.IActivityAddressContract;
import com.telveria.ykt.view.model.AddressModel;

import io.reactivex.functions.Consumer;

public class AddressPresenter
        extends WebBasePresenter<IActivityAddressContract.View>
        implements IActivityAddressContract.Presenter
{
    private AddressModel model;

    public AddressPresenter(Context context)
    {
        model = new AddressModel(context);
    }

    @Override
    public void refreshToken()
    {
        // Returns before any network work when the view is detached, so the caller gets no
        // callback at all.
        if(!isViewAttached())
        {
            return;
        }

        Consumer<TokenRefreshResult> onNext = result ->
        {
            // Success passes the whole result with a null error argument.
            mView.onRefreshToken(true, result, null);
        };

        Consumer<Throwable> onError = throwable ->
        {
            // The full Throwable is passed, not just its message, with a null result.
            mView.onRefreshToken(false, null, throwable);
        };

        model.refreshToken()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
