/*
 * Model and Presenter declare nothing; the View just repeats BaseView's loading methods and adds
 * no new requirement.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;

public interface IActivityGroupContactContract {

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
