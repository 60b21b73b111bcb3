/*
 * Runs the settings screen's requests. Each public method checks that a view is attached,
 * subscribes to one model call and passes the outcome to a matching view callback as a result
 * flag, the payload or null, and an error message. Only checkAppVersion and loginOut call
 * showLoading first. checkAppVersion also calls hideLoading in both of its handlers before
 * reporting.
 */
package com.telveria.ykt.ui.setting;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.network.entity.AppVersionInfo;
import com.telveria.ykt.network.entity.LoginOutResult;

public class SettingPresenter extends BasePresenter<SettingContract.ContactAssistTeacherViewContract>
        implements SettingContract.ContactAssistTeacherPresenterContract {

    private SettingModel model;

    public SettingPresenter(Context context) {
        model = new SettingModel(context);
    }

    @Override
    public void loadCacheSize() {
        // Returning early means no request and no callback, so the view keeps its previous state.
        if (!isViewAttached()) {
            return;
        }

        // Uses RxSchedulers.ioToMainCacheSize() instead of ioToMain(); it is the only call here
        // that does.
        model.getCacheSize()
                .compose(RxSchedulers.ioToMainCacheSize())
                .as(view.bindAutoDispose())
                .subscribe(this::onCacheSizeSuccess, this::onCacheSizeError);
    }

    private void onCacheSizeSuccess(String size) throws Exception {
        view.onGetCacheSize(true, size, "");
    }

    private void onCacheSizeError(Throwable e) throws Exception {
        view.onGetCacheSize(false, null, e.getMessage());
    }

    @Override
    public void getAppVersion(String version) {
        if (!isViewAttached())
            return;

        // No loading indicator surrounds this lookup, unlike checkAppVersion, which calls the
        // model's identical request.
        model.getAppVersion3(version)
                .compose(RxSchedulers.ioToMain())
                .as(view.bindAutoDispose())
                .subscribe(this::onAppVersionSuccess, this::onAppVersionError);
    }

    private void onAppVersionSuccess(AppVersionInfo result) throws Exception {
        view.onGetAppVersion(true, result, "");
    }

    private void onAppVersionError(Throwable e) throws Exception {
        view.onGetAppVersion(false, null, e.getMessage());
    }

    @Override
    public void checkAppVersion(String version) {
        if (!isViewAttached())
            return;

        view.showLoading();
        model.checkAppVersion(version)
                .compose(RxSchedulers.ioToMain())
                .as(view.bindAutoDispose())
                .subscribe(this::onCheckAppVersionSuccess, this::onCheckAppVersionError);
    }

    private void onCheckAppVersionSuccess(AppVersionInfo result) throws Exception {
        // hideLoading runs before onCheckAppVersion, so the view handles the result with the
        // indicator already gone.
        view.hideLoading();
        view.onCheckAppVersion(true, result, "");
    }

    private void onCheckAppVersionError(Throwable e) throws Exception {
        view.hideLoading();
        view.onCheckAppVersion(false, null, e.getMessage());
    }

    @Override
    public void loginOut() {
        if (!isViewAttached())
            return;

        view.showLoading();
        model.loginOut2()
                .compose(RxSchedulers.ioToMain())
                .as(view.bindAutoDispose())
                .subscribe(this::onLoginOutSuccess, this::onLoginOutError);
    }

    private void onLoginOutSuccess(LoginOutResult result) throws Exception {
        // The result object is passed on unchanged; whether this path runs depends on
        // Network.responseCheck() in the model.
        view.onLoginOut(true, result,"");
    }

    private void onLoginOutError(Throwable e) throws Exception {
        // e.getMessage() may be null.
        view.onLoginOut(false, null, e.getMessage());
    }
}
