/*
 * Backs the Mine fragment with four independent requests to MineModel: user info, client-version
 * update, setting a new password and loading a message page. Each returns early without a view.
 * Otherwise it subscribes through RxScheduler.ObsIoMain and the view's auto-dispose converter and
 * calls one view callback with a success flag, the data or null, and a message. Nothing here
 * orders these calls or shares results between them.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.MessageInfoResult;
import com.telveria.ykt.network.entity.UserClientVersionResult;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.view.contract.IFragmentMineContract;
import com.telveria.ykt.view.model.MineModel;

import io.reactivex.functions.Consumer;

public class MinePresenter
  extends BasePresenter<IFragmentMineContract.View>
  implements IFragmentMineContract.Presenter {
  private MineModel model;
  
  public MinePresenter(Context context) {
    model = new MineModel(context);
  }
  
  @Override
  public void getUserInfo() {
    if (isViewAttached()==false){
      return;
    }
  
    Consumer<UserResult> onNext = (result)->{
      // The whole UserResult is forwarded, not just its SysUser as in MainPresenter.
      mView.onGetUserInfo(true,result,"");
    };
  
    Consumer<Throwable> onError = (e)->{
      mView.onGetUserInfo(false,null,e.getMessage());
    };
  
    model.getUserInfo()
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }

  @Override
  public void updateUserClientVersion() {
    if (isViewAttached()==false){
      return;
    }

    Consumer<UserClientVersionResult> onNext = (result)->{
      // Success passes null as the message here, whereas getUserInfo and getMessageList pass an
      // empty string.
      mView.onUpdateUserClientVersion(true,result,null);
    };

    Consumer<Throwable> onError = (e)->{
      mView.onUpdateUserClientVersion(false,null,e.getMessage());
    };

    model.updateUserClientVersion()
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
  
  @Override
  public void setNewPassword(String newPassword) {
    if (isViewAttached()==false){
      return;
    }
  
    // The Boolean from the model is forwarded as the data argument, so a success flag of true does
    // not mean that value is true.
    Consumer<Boolean> onNext = (result)->{
      mView.onSetNewPassword(true,result,null);
    };
  
    Consumer<Throwable> onError = (e)->{
      mView.onSetNewPassword(false,null,e.getMessage());
    };
    
    model.setNewPassword(newPassword)
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }

  @Override
  public void getMessageList(int page, int count, String material) {
    if (isViewAttached() == false) {
      return;
    }

    Consumer<MessageInfoResult> onNext=(result)->{
      // Same handling as MessageCenterPresenter.getMessageList: only the records list reaches the
      // view, and errors give null data with the message.
      mView.onGetMessageList(true,result.getRecords(),"");
    };

    Consumer<Throwable> onError=(e)->{
      mView.onGetMessageList(false,null,e.getMessage());
    };

    model.getMessageList(page, count, material)
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
}
