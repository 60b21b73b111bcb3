/*
 * Runs the user-name update from UserNameModel and reports the outcome to the attached view. The
 * request goes through RxSchedulers.applySchedulers and is tied to the view's auto-dispose scope.
 * Success and failure both end in the view's onModifyUserName.
 */
package com.telveria.ykt.ui.username;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;

import io.reactivex.functions.Consumer;

public class UserNamePresenter extends BasePresenter<UserNameContract.View2> implements UserNameContract.Presenter {

    private UserNameModel model;

    public UserNamePresenter(Context context) {
        model = new UserNameModel(context);
    }

    @Override
    public void updateUserName(String name) {
        // With no view attached the request is never made, so neither callback runs.
        if (!isViewAttached()) {
            return;
        }

        Consumer<String> onSuccess = this::onUpdateSuccess;
        Consumer<Throwable> onError = this::onUpdateError;

        model.updateUserName(name)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(onSuccess, onError);
    }

    private void onUpdateSuccess(String name) throws Exception {
        view.onModifyUserName(true, name, "");
    }

    private void onUpdateError(Throwable error) throws Exception {
        // A failure passes a null name and the throwable's message, which the view shows as a
        // toast.
        view.onModifyUserName(false, null, error.getMessage());
    }
}
