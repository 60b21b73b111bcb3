/*
 * Fetches the personal assist-teacher list for an attached view: getPersonalAssistTeacher
 * subscribes to PersonalAssistTeacherModel through ObsIoMain and reports via
 * onGetPersonalAssistTeacher with a success flag, the list and a message.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.view.contract.IActivityPersonalAssistTeacherContract;
import com.telveria.ykt.view.model.PersonalAssistTeacherModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PersonalAssistTeacherPresenter extends BasePresenter<IActivityPersonalAssistTeacherContract.View> implements IActivityPersonalAssistTeacherContract.Presenter {

    private PersonalAssistTeacherModel model;

    public PersonalAssistTeacherPresenter(Context context) {
        model = new PersonalAssistTeacherModel(context);
    }

    @Override
    public void getPersonalAssistTeacher() {
        if (!isViewAttached()) return;

        // The list is a raw List, so its element type is not checked here. Success carries an
        // empty message, and failure a null list with the error's message, which may be null.
        Consumer<List> onNext = list -> mView.onGetPersonalAssistTeacher(true, list, "");

        Consumer<Throwable> onError = e -> mView.onGetPersonalAssistTeacher(false, null, e.getMessage());

        model.getPersonalAssistTeacher()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
