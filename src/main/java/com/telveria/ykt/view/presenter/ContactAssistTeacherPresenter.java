/*
 * Fetches the assistant teachers linked to an item for the contact screen.
 * getPersonalAssistTeacher passes the id and the isOpenClass flag to ContactAssistTeacherModel,
 * subscribes through ObsIoMain and the view's auto-dispose converter, and reports the returned
 * List or the error message to onGetPersonalAssistTeacher.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.view.contract.IActivityContactAssistTeacherContract;
import com.telveria.ykt.view.model.ContactAssistTeacherModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ContactAssistTeacherPresenter
        extends BasePresenter<IActivityContactAssistTeacherContract.View>
        implements IActivityContactAssistTeacherContract.Presenter
{
    private ContactAssistTeacherModel model;

    public ContactAssistTeacherPresenter(Context context)
    {
        model = new ContactAssistTeacherModel(context);
    }

    @Override
    public void getPersonalAssistTeacher(long id, boolean isOpenClass)
    {
        // No attached view means no request and no callback.
        if(!isViewAttached())
        {
            return;
        }

        // The raw List goes to the view as received, so an empty list is still reported as
        // success.
        Consumer<List> onNext = result ->
        {
            mView.onGetPersonalAssistTeacher(true, result, "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onGetPersonalAssistTeacher(false, null, throwable.getMessage());
        };

        // isOpenClass is passed through untouched, and how it changes the query is up to the
        // model.
        model.getPersonalAssistTeacher(id, isOpenClass)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
