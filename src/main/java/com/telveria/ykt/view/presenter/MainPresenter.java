/*
 * Serves the main screen's two lookups: the app version for a platform and the current user's
 * info. Each is guarded by isViewAttached, run through RxScheduler.ObsIoMain and the view's
 * auto-dispose converter, and reported to a view callback with a success flag, the data and a
 * message.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.AppVersionInfo;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.view.contract.IActivityMainContract;
import com.telveria.ykt.view.model.MainModel;

import io.reactivex.functions.Consumer;

public class MainPresenter
  extends BasePresenter<IActivityMainContract.View>
  implements IActivityMainContract.Presenter {
  private MainModel model;
  
  public MainPresenter(Context context) {
    model = new MainModel(context);
  }

  @Override
  public void getAppVersion(String platform) {
    if (isViewAttached()==false){
      return;
    }

    Consumer<AppVersionInfo> onNext = (result)->{
      mView.onGetAppVersion(true,result,"");
    };

    Consumer<Throwable> onError = (e)->{
      // The error message goes to the view as is and may be null when the error carries none.
      mView.onGetAppVersion(false,null,e.getMessage());
    };

    model.getAppVersion(platform)
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
  
  @Override
  public void getUserInfo() {
    if (isViewAttached()==false){
      return;
    }
  
    Consumer<UserResult> onNext = (result)->{
      // Only the SysUser inside the UserResult reaches the view, unlike MinePresenter, which
      // forwards the whole UserResult.
      mView.onGetUserInfo(true,result.getSysUser(),"");
    };
  
    Consumer<Throwable> onError = (e)->{
      mView.onGetUserInfo(false,null,e.getMessage());
    };
    
    model.getUserInfo()
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
}
