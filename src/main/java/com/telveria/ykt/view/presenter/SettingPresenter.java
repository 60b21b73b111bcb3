/*
 * Settings-screen presenter. Each method first checks that a view is attached, then asks
 * SettingModel for the cache size, an app version lookup, a version check or a logout. It forwards
 * the outcome to the matching view callback as a success flag, the data (or null) and an error
 * message (empty on success). All four build the same pair of success and error consumers and
 * route the model stream through an RxScheduler transformer and bindAutoDispose. Only
 * checkAppVersion and loginOut call showLoading.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.AppVersionInfo;
import com.telveria.ykt.network.entity.LoginOutResult;
import com.telveria.ykt.view.contract.IActivitySettingContract;
import com.telveria.ykt.view.model.SettingModel;

import io.reactivex.functions.Consumer;

public class SettingPresenter extends BasePresenter<IActivitySettingContract.View>
    implements IActivitySettingContract.Presenter {

  private SettingModel model;

  public SettingPresenter(Context context) {
    model = new SettingModel(context);
  }


  @Override
  public void getCacheSize() {
    if (!isViewAttached())
      return;

    Consumer<String> onSuccess = s -> mView.onGetCacheSize(true, s, "");
    Consumer<Throwable> onError = throwable -> mView.onGetCacheSize(false, null, throwable.getMessage());
    // The cache size uses the ObsThreadMain transformer, while the other three calls use
    // ObsIoMain.
    model.getCacheSize()
        .compose(RxScheduler.ObsThreadMain())
        .as(mView.bindAutoDispose())
        .subscribe(onSuccess, onError);

  }

  @Override
  public void getAppVersion(String versionNo) {
    if (!isViewAttached())
      return;

    // Unlike checkAppVersion, this lookup shows no loading indicator.
    Consumer<AppVersionInfo> onSuccess = appVersionInfo -> mView.onGetAppVersion(true, appVersionInfo, "");
    Consumer<Throwable> onError = throwable -> mView.onGetAppVersion(false, null, throwable.getMessage());
    model.getAppVersion(versionNo)
        .compose(RxScheduler.ObsIoMain())
        .as(mView.bindAutoDispose())
        .subscribe(onSuccess, onError);

  }

  @Override
  public void checkAppVersion(String versionNo) {
    if (!isViewAttached())
      return;

    mView.showLoading();
    // Both consumers call hideLoading before the view callback, so the spinner clears whether the
    // check succeeds or fails.
    Consumer<AppVersionInfo> onSuccess = appVersionInfo -> {
      mView.hideLoading();
      mView.onCheckAppVersion(true, appVersionInfo, "");
    };
    Consumer<Throwable> onError = throwable -> {
      mView.hideLoading();
      mView.onCheckAppVersion(false, null, throwable.getMessage());
    };
    model.checkAppVersion(versionNo)
        .compose(RxScheduler.ObsIoMain())
        .as(mView.bindAutoDispose())
        .subscribe(onSuccess, onError);

  }

  @Override
  public void loginOut() {
    if (!isViewAttached())
      return;

    mView.showLoading();
    Consumer<LoginOutResult> onSuccess = result -> mView.onLoginOut(true, result, "");
    Consumer<Throwable> onError = throwable -> mView.onLoginOut(false, null, throwable.getMessage());
    model.loginOut()
        .compose(RxScheduler.ObsIoMain())
        .as(mView.bindAutoDispose())
        .subscribe(onSuccess, onError);

  }
}
