/*
 * Sends a school change for the given school id through SchoolModifyModel and reports the outcome
 * to the attached view through onModifySchool. On success the view gets the model's string result
 * and an empty message. On failure it gets null and the throwable's message.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.view.contract.IActivitySchoolModifyContract;
import com.telveria.ykt.view.model.SchoolModifyModel;

import io.reactivex.functions.Consumer;

public class SchoolModifyPresenter extends BasePresenter<IActivitySchoolModifyContract.View>
    implements IActivitySchoolModifyContract.Presenter {

  private SchoolModifyModel model;

  public SchoolModifyPresenter(Context context) {
    model = new SchoolModifyModel(context);
  }

  @Override
  public void modifySchool(String schoolUId) {
    // If no view is attached, nothing is requested and no callback fires.
    if (!isViewAttached()) return;
    Consumer<String> onSuccess = result -> mView.onModifySchool(true, result, "");
    Consumer<Throwable> onError = throwable -> mView.onModifySchool(false, null, throwable.getMessage());
    model.modifySchool(schoolUId)
        .compose(RxScheduler.ObsIoMain())
        .as(mView.bindAutoDispose())
        .subscribe(onSuccess, onError);
  }

}
