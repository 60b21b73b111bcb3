/*
 * Drives the cart web screen: it refreshes the session token and fetches YZ access information,
 * each through CartModel. Both methods bail out when no view is attached. Otherwise they subscribe
 * via the ObsIoMain transformer and the view's auto-dispose converter, and report once to the
 * matching view callback. The two requests are independent and may be called in any order.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.WebBasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.view.contract.IActivityCartContract;
import com.telveria.ykt.view.model.CartModel;

import io.reactivex.functions.Consumer;

public class CartPresenter
        extends WebBasePresenter<IActivityCartContract.View>
        implements IActivityCartContract.Presenter
{
    private CartModel model ;

    public CartPresenter(Context context)
    {
        model = new CartModel(context);
    }

    @Override
    public void refreshToken()
    {
        if(!isViewAttached())
        {
            return;
        }

        Consumer<TokenRefreshResult> onNext = result ->
        {
            // Token success sends the result with a null error object.
            mView.onRefreshToken(true, result, null);
        };

        Consumer<Throwable> onError = throwable ->
        {
            // Token failures forward the Throwable itself, while getYZAccessInfo forwards only its
            // message.
            mView.onRefreshToken(false, null, throwable);
        };

        model.refreshToken()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void getYZAccessInfo()
    {
        if(!isViewAttached())
        {
            return;
        }

        Consumer<YZAccessResult> onNext = result ->
        {
            // On success the message argument is null, not the empty string that other presenters
            // here use.
            mView.onGetYZAccessInfo(true, result, null);
        };

        Consumer<Throwable> onError = throwable ->
        {
            // The message comes from getMessage(), which can be null for exceptions created
            // without one.
            mView.onGetYZAccessInfo(false, null, throwable.getMessage());
        };

        model.getYZAccessInfo()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
