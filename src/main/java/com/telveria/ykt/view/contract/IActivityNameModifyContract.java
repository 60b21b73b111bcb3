/*
 * Contract for renaming the user: the Presenter takes the new name, the Model emits a String, and
 * onModifyName gets the success flag, that String and a message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;

import io.reactivex.Observable;

public interface IActivityNameModifyContract {

    interface Presenter {
        void modifyName(String name);
    }

    interface Model {
        Observable<String> modifyName(String name);
    }

    interface View extends BaseView {
        void onModifyName(boolean success, String result, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
