/*
 * Backs the message center: it loads a page of messages and updates message status through
 * MessageCenterModel. Each call is skipped when no view is attached; otherwise the outcome reaches
 * the view's callbacks after RxScheduler.ObsIoMain and the auto-dispose binding.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.MessageInfoResult;
import com.telveria.ykt.view.contract.IActivityMessageCenterContract;
import com.telveria.ykt.view.model.MessageCenterModel;

import io.reactivex.functions.Consumer;

public class MessageCenterPresenter
  extends BasePresenter<IActivityMessageCenterContract.View>
  implements IActivityMessageCenterContract.Presenter {
  private MessageCenterModel model;
  
  public MessageCenterPresenter(Context context) {
    model = new MessageCenterModel(context);
  }
  
  @Override
  public void getMessageList(int page, int count, String material) {
    if (isViewAttached() == false) {
      return;
    }
    
    Consumer<MessageInfoResult> onNext=(result)->{
      // Only the records list from the result is passed on; the other fields of MessageInfoResult
      // are not used.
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
  
  @Override
  public void updateMessageStatus() {
    if (isViewAttached() == false) {
      return;
    }
    
    Consumer<String> onNext=(result)->{
      mView.onUpdateMessageStatus(true,result,"");
    };
  
    Consumer<Throwable> onError=(e)->{
      mView.onUpdateMessageStatus(false,null,e.getMessage());
    };
  
    model.updateMessageStatus()
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
}
