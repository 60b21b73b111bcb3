/*
 * Runs the change-mobile flow: getSMSCode asks MobileModifyModel for a verification code, and
 * modifyMobile submits the new number with that code and a key. Both skip work when no view is
 * attached and subscribe through RxScheduler.ObsIoMain and the view's auto-dispose converter. Both
 * report every failure as a LoginFailThrowable. Nothing here enforces that a code was requested
 * before modifyMobile is called.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.ModifyMobileResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.view.contract.IActivityMobileModifyContract;
import com.telveria.ykt.view.model.MobileModifyModel;

import io.reactivex.functions.Consumer;

public class MobileModifyPresenter
  extends BasePresenter<IActivityMobileModifyContract.View>
  implements IActivityMobileModifyContract.Presenter {
  private MobileModifyModel model;
  
  public MobileModifyPresenter(Context context) {
    model = new MobileModifyModel(context);
  }
  
  /**
   * mobile, captchaVerification and countryCode are passed through unchanged; on success the view
   * gets the SMSCodeResult with a null error.
   */
  @Override public void getSMSCode(String mobile, String captchaVerification, String countryCode) {
    if (isViewAttached()==false){
      return;
    }
  
    Consumer<SMSCodeResult> onNext = (result)->{
      mView.onGetSMSCode(true,result,null);
    };
  
    // LoginFailThrowable is forwarded as is; any other error is reported to the view through a
    // LoginFailThrowable carrying its message.
    Consumer<Throwable> onError = (e)->{
      if (e instanceof LoginFailThrowable) {
        mView.onGetSMSCode(false,null,(LoginFailThrowable)e);
      } else {
        // For example, an error with message "network" arrives as LoginFailThrowable("network",
        // 0), and a null message stays null.
        mView.onGetSMSCode(false,null,new LoginFailThrowable(e.getMessage(),0));
      }
    };
    
    model.getSMSCode(mobile,captchaVerification,countryCode)
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
  
  /**
   * smsCode and key are forwarded to the model as given; on success the ModifyMobileResult reaches
   * the view with a null error.
   */
  @Override public void modifyMobile(String newMobile, String smsCode, String key) {
    if (isViewAttached()==false){
      return;
    }
  
    Consumer<ModifyMobileResult> onNext = (result)->{
      mView.onModifyMobile(true,result,null);
    };
  
    // Errors other than LoginFailThrowable are reported to the view through a LoginFailThrowable
    // carrying their message.
    Consumer<Throwable> onError = (e)->{
      if (e instanceof LoginFailThrowable) {
        mView.onModifyMobile(false,null,(LoginFailThrowable)e);
      } else {
        mView.onModifyMobile(false,null,new LoginFailThrowable(e.getMessage(),0));
      }
    };
    
    model.modifyMobile(newMobile,smsCode,key)
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
}
