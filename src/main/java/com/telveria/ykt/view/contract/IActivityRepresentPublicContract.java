/*
 * Contract whose Presenter and Model declare nothing; its View only redeclares the show and hide
 * loading hooks from BaseView.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;

public interface IActivityRepresentPublicContract {

    interface Presenter {

    }

    interface Model {
    }

    interface View extends BaseView {

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
