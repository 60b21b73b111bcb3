/*
 * Holds a school name for an edit form via data binding; setting it raises two change ids so the
 * bound isCanSubmit flag, true when the name is non-blank, can refresh. submit passes the stored
 * name straight to the presenter's modifySchool.
 */
package com.telveria.ykt.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.telveria.ykt.view.contract.IActivitySchoolModifyContract;

import org.apache.commons.lang.StringUtils;

/**
 * 学校修改
 */
public class SchoolModifyViewModel extends BaseObservable {

    private Context context;
    private IActivitySchoolModifyContract.Presenter presenter;

    private String school; // 学校名称

    public SchoolModifyViewModel(Context context, IActivitySchoolModifyContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Bindable
    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
        notifyVm();
    }

    @Bindable
    public boolean isCanSubmit() {
        // Whitespace-only input such as "   " counts as blank, so the flag stays false.
        return !StringUtils.isBlank(school);
    }

    public void submit(View view) {
        presenter.modifySchool(school);
    }

    // data binding property ids
    private void notifyVm() {
        notifyPropertyChanged(17);
        notifyPropertyChanged(52);
    }

}
