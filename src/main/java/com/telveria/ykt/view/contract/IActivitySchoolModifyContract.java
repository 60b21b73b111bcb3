/*
 * Contract for changing the user's school: modifySchool takes the school string, the Model emits a
 * String, and onModifySchool gets success, that String and a message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;

import io.reactivex.Observable;

public interface IActivitySchoolModifyContract {

    interface Presenter {
        void modifySchool(String school);
    }

    interface Model {
        Observable<String> modifySchool(String school);
    }

    interface View extends BaseView {

        void onModifySchool(boolean success, String result, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
