/*
 * Contract for loading the user's assistant teachers with no arguments: the Model emits lists of
 * PersonalAssistTeacherInfo, and the View receives success, the list and a message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.PersonalAssistTeacherInfo;

import io.reactivex.Observable;

import java.util.List;

public interface IActivityPersonalAssistTeacherContract {

    interface Presenter {
        void getPersonalAssistTeacher();
    }

    interface Model {
        Observable<List<PersonalAssistTeacherInfo>> getPersonalAssistTeacher();
    }

    interface View extends BaseView {

        void onGetPersonalAssistTeacher(boolean success, List<PersonalAssistTeacherInfo> result, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
