/*
 * Contract for start-up loading of teachers, assistant teachers and all dictionary entries. The
 * two teacher calls are paged by page and pageSize, and the Model emits TeacherResult,
 * AssistTeacherResult and lists of database Dictionary entries.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.db.entity.Dictionary;
import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.AssistTeacherResult;
import com.telveria.ykt.network.entity.TeacherResult;

import io.reactivex.Observable;

import java.util.List;

public interface IActivityStartUpContract {

    interface Presenter {

        void getTeacherInfo(int page, int pageSize);

        void getAssistTeacherInfo(int page, int pageSize);

        void getAllDict();

    }

    interface Model {

        Observable<TeacherResult> getTeacherInfo(int page, int pageSize);

        Observable<AssistTeacherResult> getAssistTeacherInfo(int page, int pageSize);

        Observable<List<Dictionary>> getAllDict();

    }

    interface View extends BaseView {

        /**
         * None of the View callbacks take the loaded data, only a success flag and a message, so
         * the View learns the outcome but not the results.
         */
        void onGetTeacherInfo(boolean success, String message);

        void onGetAssistTeacherInfo(boolean success, String message);

        void onGetAllDict(boolean success, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
