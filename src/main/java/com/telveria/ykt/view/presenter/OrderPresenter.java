/*
 * Backs the order screen on top of WebBasePresenter with two OrderModel requests: token refresh
 * and YZ access info. Each is skipped when no view is attached; otherwise it runs through
 * RxScheduler.ObsIoMain and the view's auto-dispose converter before a view callback.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.WebBasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.view.contract.IActivityOrderContract;
import com.telveria.ykt.view.model.OrderModel;

import io.reactivex.functions.Consumer;

public class OrderPresenter
  extends WebBasePresenter<IActivityOrderContract.View>
  implements IActivityOrderContract.Presenter {
  private OrderModel model;
  
  public OrderPresenter(Context context) {
    model = new OrderModel(context);
  }
  
  @Override
  public void refreshToken() {
    if (isViewAttached() == false) {
      return;
    }
    
    Consumer<TokenRefreshResult> onNext = (result) -> {
      mView.onRefreshToken(true, result, null);
    };
    
    Consumer<Throwable> onError = (e) -> {
      // The whole Throwable is handed to the view so it can inspect the error type, unlike
      // getYZAccessInfo, which passes only the message.
      mView.onRefreshToken(false, null, e);
    };
    
    model.refreshToken()
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext, onError);
  }
  
  @Override
  public void getYZAccessInfo() {
    if (isViewAttached() == false) {
      return;
    }
    
    Consumer<YZAccessResult> onNext = (result) -> {
      mView.onGetYZAccessInfo(true, result, null);
    };
    
    Consumer<Throwable> onError = (e) -> {
      // e.getMessage() may be null if the error carries no message.
      mView.onGetYZAccessInfo(false, null, e.getMessage());
    };
    
    model.getYZAccessInfo()
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext, onError);
  }
}
