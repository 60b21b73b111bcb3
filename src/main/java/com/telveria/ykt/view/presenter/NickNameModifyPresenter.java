/*
 * Sends a nickname change through NickNameModifyModel and passes the resulting string, or the
 * error message, to the view's onModifyName callback once the stream emits or fails on the
 * schedulers set by RxScheduler.ObsIoMain.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.view.contract.IActivityNickNameModifyContract;
import com.telveria.ykt.view.model.NickNameModifyModel;

import io.reactivex.functions.Consumer;

public class NickNameModifyPresenter
  extends BasePresenter<IActivityNickNameModifyContract.View>
  implements IActivityNickNameModifyContract.Presenter {
  private NickNameModifyModel model;

  public NickNameModifyPresenter(Context context) {
    model = new NickNameModifyModel(context);
  }

  /**
   * The contract method is named modifyName but carries the nickname; it is forwarded unchanged,
   * and the view gets no call at all when detached.
   */
  @Override
  public void modifyName(String nickName) {
    if (isViewAttached()==false){
      return;
    }

    Consumer<String> onNext = (result)->{
      mView.onModifyName(true,result,"");
    };

    Consumer<Throwable> onError = (e)->{
      mView.onModifyName(false,null,e.getMessage());
    };

    model.modifyName(nickName)
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
}
