/*
 * Fetches a user's personal assist teachers. The Presenter and Model take the same userId and
 * onlyGroup parameters. The View receives the resulting list with a success flag and an error
 * message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.PersonalAssistTeacherInfo;

import io.reactivex.Observable;

import java.util.List;

public interface IActivityContactAssistTeacherContract {
    interface View extends BaseView {
        void onGetPersonalAssistTeacher(boolean isSuccess, List<PersonalAssistTeacherInfo> teacherInfos, String errMsg);

        @Override
        void hideLoading();

        @Override
        void showLoading();
    }

    interface Model {
        Observable<List<PersonalAssistTeacherInfo>> getPersonalAssistTeacher(long userId, boolean onlyGroup);
    }

    interface Presenter {
        void getPersonalAssistTeacher(long userId, boolean onlyGroup);
    }
}
