/*
 * Contract for changing a password while signed in: the Presenter takes the old and new password,
 * the Model emits a plain BaseEntity, and the View receives success, that entity and a message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.BaseEntity;

import io.reactivex.Observable;

/**
 * <p>PasswordModify</p>
 */
public interface IActivityPasswordModifyContract {

    interface Presenter {

        void modifyPassword(String oldPassword, String newPassword);
    }

    interface Model {
        Observable<BaseEntity> modifyPassword(String oldPassword, String newPassword);
    }

    interface View extends BaseView {
        void onModifyPassword(boolean success, BaseEntity result, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
