/*
 * Keeps a context and presenter in a data-binding observable; with no bindable properties or
 * handlers, it only retains both references.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;

import com.telveria.ykt.view.contract.IActivityTeacherDetailContract;

/**
 * 老师详情
 */
public class TeacherDetailViewModel extends BaseObservable {
    private Context context;
    private IActivityTeacherDetailContract.Presenter presenter;

    public TeacherDetailViewModel(Context context, IActivityTeacherDetailContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

}
