/*
 * Runs the login screen's requests: SMS-code login, password login, requesting an SMS code and
 * fetching YZ access info. Each method returns silently when no view is attached. Otherwise it
 * subscribes to the matching LoginModel Observable through RxScheduler.ObsIoMain and the view's
 * auto-dispose converter, then calls one view callback with a success flag, the result or null,
 * and an error. The three login-related calls turn every error into a LoginFailThrowable, while
 * getYZAccessInfo passes only the error's message string.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.LoginFailThrowable;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.view.contract.IActivityLoginContract;
import com.telveria.ykt.view.model.LoginModel;

import io.reactivex.functions.Consumer;

public class LoginPresenter
  extends BasePresenter<IActivityLoginContract.View>
  implements IActivityLoginContract.Presenter {
  /**
   * Created once in the constructor and used by every request; the presenter keeps no other fields
   * of its own.
   */
  private LoginModel model;
  
  public LoginPresenter(Context context) {
    model = new LoginModel(context);
  }
  
  /**
   * Sends account and code to the model; on success the token result reaches the view with a null
   * error argument.
   */
  @Override public void loginSMSCode(String account, String code) {
    if (isViewAttached()==false){
      return;
    }
    
    Consumer<TokenRefreshResult> onNext = (result)->{
      mView.onLoginSMSCode(true,result,null);
    };
    
    // LoginFailThrowable reaches the view as is; any other error is reported as a failure
    // through a LoginFailThrowable carrying its message.
    Consumer<Throwable> onError = (e)->{
      if (e instanceof LoginFailThrowable) {
        mView.onLoginSMSCode(false,null,(LoginFailThrowable)e);
      } else {
        // Worked case: an error with message "timeout" reaches the view as new
        // LoginFailThrowable("timeout", 0). If the error has no message, the wrapper receives
        // null.
        mView.onLoginSMSCode(false,null,new LoginFailThrowable(e.getMessage(),0));
      }
    };
    
    model.loginSMSCode(account,code)
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
  
  /**
   * randomStr and checkCode are passed to the model unchanged alongside the credentials, and no
   * argument is validated here.
   */
  @Override
  public void loginPassword(String account, String password, String randomStr, String checkCode) {
    if (isViewAttached()==false){
      return;
    }
  
    Consumer<TokenRefreshResult> onNext = (result)->{
      mView.onLoginPassword(true,result,null);
    };
  
    // Same rule as SMS login: errors other than LoginFailThrowable are reported as a failure
    // through a LoginFailThrowable carrying their message.
    Consumer<Throwable> onError = (e)->{
      if (e instanceof LoginFailThrowable) {
        mView.onLoginPassword(false,null,(LoginFailThrowable)e);
      } else {
        mView.onLoginPassword(false,null,new LoginFailThrowable(e.getMessage(),0));
      }
    };
    
    model.loginPassword(account,password,randomStr,checkCode)
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
  
  /**
   * Forwards mobile, captchaVerification and countryCode to the model unchanged; on success the
   * view gets the SMSCodeResult with a null error.
   */
  @Override public void getSMSCode(String mobile, String captchaVerification, String countryCode) {
    if (isViewAttached()==false){
      return;
    }
  
    Consumer<SMSCodeResult> onNext = (result)->{
      mView.onGetSMSCode(true,result,null);
    };
  
    // Errors other than LoginFailThrowable are reported to the view as a failure through a
    // LoginFailThrowable carrying their message.
    Consumer<Throwable> onError = (e)->{
      if (e instanceof LoginFailThrowable) {
        mView.onGetSMSCode(false,null,(LoginFailThrowable)e);
      } else {
        mView.onGetSMSCode(false,null,new LoginFailThrowable(e.getMessage(),0));
      }
    };
    
    model.getSMSCode(mobile,captchaVerification,countryCode)
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
  
  @Override public void getYZAccessInfo() {
    if (isViewAttached()==false){
      return;
    }
    
    Consumer<YZAccessResult> onNext = (result)->{
      mView.onGetYZAccessInfo(true,result,null);
    };
  
    // Unlike the three calls above, the view receives only e.getMessage(), which can be null, and
    // never a LoginFailThrowable.
    Consumer<Throwable> onError = (e)->{
      mView.onGetYZAccessInfo(false,null,e.getMessage());
    };
    
    model.getYZAccessInfo()
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
}
