/*
 * Keeps the context and presenter passed to the constructor inside a data-binding observable, but
 * declares no bindable properties or click handlers, so neither field is read here.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;

import com.telveria.ykt.view.contract.IActivityPersonalAssistTeacherContract;

/**
 * 班主任、班级管理老师
 */
public class PersonalAssistTeacherViewModel extends BaseObservable {

    private Context context;
    private IActivityPersonalAssistTeacherContract.Presenter presenter;

    public PersonalAssistTeacherViewModel(Context context, IActivityPersonalAssistTeacherContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

}
