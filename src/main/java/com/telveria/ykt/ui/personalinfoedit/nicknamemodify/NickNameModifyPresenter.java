/*
 * Carries out the nickname update for NickNameModifyActivity. updateNickName obtains the request
 * from NickNameModifyModel, composes it with RxSchedulers.ioToMain() and the view's
 * bindAutoDispose(), and subscribes. onNickNameSaved and onNickNameError then report to the view's
 * onModifyName.
 */
package com.telveria.ykt.ui.personalinfoedit.nicknamemodify;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;

import io.a.f.g;

public class NickNameModifyPresenter extends BasePresenter<NickNameModifyContract.NickNameModifyView> implements NickNameModifyContract.NickNameModifyPresenterApi {

    private NickNameModifyModel model;

    public NickNameModifyPresenter(Context context) {
        model = new NickNameModifyModel(context);
    }

    @Override
    public void updateNickName(String nickName) {
        // The callbacks and the bindAutoDispose call below all use view, so no request starts
        // while it is detached.
        if (!isViewAttached()) {
            return;
        }
        g<String> onSuccess = this::onNickNameSaved;
        g<Throwable> onError = this::onNickNameError;
        model.updateNickName(nickName).
                compose(RxSchedulers.ioToMain()).
                as(view.bindAutoDispose()).
                subscribe(onSuccess, onError);
    }

    private void onNickNameSaved(String nickName) throws Exception {
        // The name passed on is the value the server call emitted.
        view.onModifyName(true, nickName, "");
    }

    private void onNickNameError(Throwable e) throws Exception {
        // Errors arrive with a null name and the throwable's message, which can be null.
        view.onModifyName(false, null, e.getMessage());
    }
}
