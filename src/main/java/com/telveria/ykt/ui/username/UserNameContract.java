package com.telveria.ykt.ui.username;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.mvp.IBaseContract;

import io.reactivex.Observable;

/**
 * The user-name page: the screen, its presenter and where the new name is sent.
 */
public interface UserNameContract {

    interface View2 extends BaseView {
        /**
         * When success is false, message carries the reason.
         */
        void onModifyUserName(boolean success, String name, String message);
    }

    interface Presenter extends IBaseContract.Presenter {
        void updateUserName(String name);
    }

    interface Repository {
        /**
         * Emits the reply to one name change.
         */
        Observable<String> updateUserName(String name);
    }
}
