/*
 * Sends a new user name through UserNameModel and reports to the attached view through
 * onModifyUserName. On success it passes the model's string result with an empty message; on
 * failure it passes null with the throwable's message.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.view.contract.IActivityUserNameContract;
import com.telveria.ykt.view.model.UserNameModel;

import io.reactivex.functions.Consumer;

public class UserNamePresenter extends BasePresenter<IActivityUserNameContract.View>
    implements IActivityUserNameContract.Presenter {

  private UserNameModel model;

  public UserNamePresenter(Context context) {
    model = new UserNameModel(context);
  }

  @Override
  public void modifyUserName(String userName) {
    // With no view attached the call returns silently and nothing is sent.
    if (!isViewAttached()) return;
    Consumer<String> onSuccess = result -> mView.onModifyUserName(true, result, "");
    Consumer<Throwable> onError = throwable -> mView.onModifyUserName(false, null, throwable.getMessage());
    model.modifyUserName(userName)
        .compose(RxScheduler.ObsIoMain())
        .as(mView.bindAutoDispose())
        .subscribe(onSuccess, onError);
  }

}
