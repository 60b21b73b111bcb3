/*
 * Runs the real-name update for NameModifyActivity. updateName gets the request from
 * NameModifyModel, composes it with RxSchedulers.ioToMain() and the view's bindAutoDispose(), and
 * subscribes. onNameSaved or onNameError then call the view's onModifyName.
 */
package com.telveria.ykt.ui.personalinfoedit.namemodify;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;

import io.a.f.g;

public class NameModifyPresenter extends BasePresenter<NameModifyContract.NameModifyView> implements NameModifyContract.NameModifyPresenterApi {

    private NameModifyModel model;

    public NameModifyPresenter(Context context) {
        model = new NameModifyModel(context);
    }

    @Override
    public void updateName(String name) {
        // view is dereferenced below and is the only receiver of the outcome, so nothing is sent
        // while it is detached.
        if (!isViewAttached()) {
            return;
        }
        g<String> onSuccess = this::onNameSaved;
        g<Throwable> onError = this::onNameError;
        model.updateName(name).
                compose(RxSchedulers.ioToMain()).
                as(view.bindAutoDispose()).
                subscribe(onSuccess, onError);
    }

    private void onNameSaved(String name) throws Exception {
        view.onModifyName(true, name, "");
    }

    private void onNameError(Throwable e) throws Exception {
        // Failures reach the view with a null name and the error's message, which may itself be
        // null.
        view.onModifyName(false, null, e.getMessage());
    }
}
