/*
 * Changes the grade. The Presenter and Model take the chosen CodeName, and the Model emits a
 * String. The View callback receives that String with a success flag and an error message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.support.dialog.CodeName;

import io.reactivex.Observable;

public interface IActivityGradeModifyContract {
    interface View extends BaseView {
        void onModifyGrade(boolean isSuccess, String result, String errMsg);

        @Override
        void hideLoading();

        @Override
        void showLoading();
    }

    interface Model {
        Observable<String> modifyGrade(CodeName codeName);
    }

    interface Presenter {
        void modifyGrade(CodeName codeName);
    }
}
