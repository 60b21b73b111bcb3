/*
 * Holds the school name for data binding and exposes whether it is non-empty. Submitting hands the
 * current name to the presenter.
 */
package com.telveria.ykt.ui.personalinfoedit.schoolmodify;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class SchoolModifyViewModel extends BaseObservable {
    private Context context;
    private String schoolName;

    private SchoolModifyContract.ContactAssistTeacherPresenterContract presenter;

    public SchoolModifyViewModel(Context context, SchoolModifyContract.ContactAssistTeacherPresenterContract presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Bindable
    public String getSchoolName() {
        // The activity also reads this after a successful update to build the SchoolNameModify
        // event.
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
        notifyChanges();
    }

    @Bindable
    public boolean isSchoolNotEmpty() {
        // TextUtils.isEmpty checks only for null and zero length, so null and "" give false while
        // a single space gives true.
        return !TextUtils.isEmpty(schoolName);
    }

    public void onSubmitClick(View v) {
        // Sends whatever schoolName holds when the click happens.
        presenter.modifySchool(schoolName);
    }

    // refresh the bound properties by their data binding ids
    private void notifyChanges() {
        notifyPropertyChanged(51);
        notifyPropertyChanged(8);
    }
}
