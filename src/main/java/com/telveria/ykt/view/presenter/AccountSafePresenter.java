/*
 * Fetches user information for the account-security screen and passes it to the attached view.
 * getUserInfo gets an observable from AccountSafeModel, applies the shared RxScheduler transformer
 * and the view's auto-dispose converter, then sends either the SysUser from the emitted UserResult
 * or the error message to onGetUserInfo.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.view.contract.IActivityAccountSafeContract;
import com.telveria.ykt.view.model.AccountSafeModel;

import io.reactivex.functions.Consumer;

public class AccountSafePresenter
        extends BasePresenter<IActivityAccountSafeContract.View>
        implements IActivityAccountSafeContract.Presenter
{
    private AccountSafeModel model;

    public AccountSafePresenter(Context context)
    {
        model = new AccountSafeModel(context);
    }

    @Override
    public void getUserInfo()
    {
        // With no attached view there is nowhere to report, so no request starts and no callback
        // ever fires.
        if(!isViewAttached())
        {
            return;
        }

        Consumer<UserResult> onNext = result ->
        {
            // Only the SysUser part of the result reaches the view, and the empty string marks the
            // no-error case.
            mView.onGetUserInfo(true, result.getSysUser(), "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            // On failure the user slot is null and the message comes from the throwable, which
            // Java allows to be null.
            mView.onGetUserInfo(false, null, throwable.getMessage());
        };

        model.getUserInfo()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
