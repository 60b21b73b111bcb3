/*
 * Contract for submitting a single new password, with no old password or SMS code. The Model emits
 * a BaseEntity, and the View gets success, that entity and a message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.BaseEntity;

import io.reactivex.Observable;

/**
 * <p>ResetPassword</p>
 */
public interface IActivityResetPasswordContract {

    interface Presenter {

        void submit(String password);
    }

    interface Model {
        Observable<BaseEntity> submit(String password);
    }

    interface View extends BaseView {
        void onSubmit(boolean success, BaseEntity result,String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
