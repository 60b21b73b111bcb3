/*
 * Connects the view model's submit to the model and reports back through the view's
 * onModifySchool. Success passes the returned string with an empty message; failure passes a null
 * name and the exception message.
 */
package com.telveria.ykt.ui.personalinfoedit.schoolmodify;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;

public class SchoolModifyPresenter extends BasePresenter<SchoolModifyContract.ContactAssistTeacherViewContract>
        implements SchoolModifyContract.ContactAssistTeacherPresenterContract {
    private SchoolModifyModel model;

    public SchoolModifyPresenter(Context context) {
        model = new SchoolModifyModel(context);
    }

    @Override
    public void modifySchool(String name) {
        // With no view attached, nothing is sent and no callback fires.
        if (!isViewAttached()) {
            return;
        }

        model.updateSchool(name)
                .compose(RxSchedulers.ioToMain())
                .as(view.bindAutoDispose())
                .subscribe(this::onModifySuccess, this::onModifyError);
    }

    private void onModifySuccess(String schoolName) throws Exception {
        view.onModifySchool(true, schoolName, "");
    }

    private void onModifyError(Throwable e) throws Exception {
        // getMessage() may be null, and that null then reaches the toast.
        view.onModifySchool(false, null, e.getMessage());
    }
}
