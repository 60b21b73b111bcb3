/*
 * Model and Presenter are empty; the View only re-declares BaseView's loading methods, so it adds
 * no new requirement.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;

public interface IActivityAboutContract {

    interface Model {

    }

    interface View extends BaseView {
        @Override
        void hideLoading();

        @Override
        void showLoading();
    }

    interface Presenter {

    }
}
