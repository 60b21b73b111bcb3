/*
 * Passes teacher list requests from the view to ContactAssistTeacherModel. It applies
 * RxSchedulers.ioToMain, binds the stream to the view with bindAutoDispose, and reports the list
 * or the error message through onGetPersonalAssistTeacher.
 */
package com.telveria.ykt.ui.learningcenter.contactassistteacher;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;

public class ContactAssistTeacherPresenter extends BasePresenter<ContactAssistTeacherContract.ContactAssistTeacherViewContract>
    implements ContactAssistTeacherContract.ContactAssistTeacherPresenterContract {

  private ContactAssistTeacherModel model;

  public ContactAssistTeacherPresenter(Context context) {
    this.model = new ContactAssistTeacherModel(context);
  }

  @Override public void loadPersonalAssistTeachers(long userId, boolean expand) {
    // Without an attached view the request is dropped and no callback follows.
    if (!isViewAttached()) {
      return;
    }

    model.getPersonalAssistTeachers(userId, expand)
        .compose(RxSchedulers.ioToMain())
        .as(view.bindAutoDispose())
        .subscribe(infos -> view.onGetPersonalAssistTeacher(true, infos, ""),
            e -> view.onGetPersonalAssistTeacher(false, null, e.getMessage()));
  }
}
