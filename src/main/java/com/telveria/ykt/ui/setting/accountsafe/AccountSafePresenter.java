/*
 * Loads the user for the account screen and reports to the view's onGetUserInfo. On success it
 * passes getSysUser() from the result; on failure it passes a null user with the exception
 * message.
 */
package com.telveria.ykt.ui.setting.accountsafe;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.network.entity.UserResult;

public class AccountSafePresenter extends BasePresenter<AccountSafeContract.ContactAssistTeacherViewContract>
            implements AccountSafeContract.ContactAssistTeacherPresenterContract {

    private AccountSafeModel model;

    public AccountSafePresenter(Context context) {
        model = new AccountSafeModel(context);
    }

    @Override
    public void loadUserInfo() {
        // Without an attached view the call is dropped; the setPwd reload in the activity also
        // goes through here.
        if (!isViewAttached()) {
            return;
        }

        model.getUserInfo5()
                .compose(RxSchedulers.ioToMain())
                .as(view.bindAutoDispose())
                .subscribe(this::onUserInfoSuccess, this::onUserInfoError);
    }

    private void onUserInfoSuccess(UserResult userResult) throws Exception {
        // A null sys user still reaches the view, which then returns without updating anything.
        view.onGetUserInfo(true, userResult.getSysUser(), "");
    }

    private void onUserInfoError(Throwable e) throws Exception {
        view.onGetUserInfo(false, null, e.getMessage());
    }
}
