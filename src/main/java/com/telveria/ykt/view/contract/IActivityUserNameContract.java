/*
 * Contract for changing the user name: modifyUserName takes the new name, the Model emits a
 * String, and onModifyUserName gets success, that String and a message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;

import io.reactivex.Observable;

public interface IActivityUserNameContract {

    interface Presenter {
        void modifyUserName(String userName);
    }

    interface Model {
        Observable<String> modifyUserName(String userName);
    }

    interface View extends BaseView {
        void onModifyUserName(boolean success, String result, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
