/*
 * Submits a name change through NameModifyModel and gives the view either the result string or the
 * error message. The request is skipped entirely when no view is attached.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.view.contract.IActivityNameModifyContract;
import com.telveria.ykt.view.model.NameModifyModel;

import io.reactivex.functions.Consumer;

public class NameModifyPresenter
  extends BasePresenter<IActivityNameModifyContract.View>
  implements IActivityNameModifyContract.Presenter {
  private NameModifyModel model;
  
  public NameModifyPresenter(Context context) {
    model = new NameModifyModel(context);
  }
  
  /**
   * name goes to the model unchanged; no empty or null check is done here.
   */
  @Override
  public void modifyName(String name) {
    if (isViewAttached()==false){
      return;
    }
    
    Consumer<String> onNext = (result)->{
      mView.onModifyName(true,result,"");
    };
    
    Consumer<Throwable> onError = (e)->{
      // The view gets false, null data and the error message, which may be null.
      mView.onModifyName(false,null,e.getMessage());
    };
    
    model.modifyName(name)
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
}
