/*
 * Contract for a teacher detail screen whose Presenter and Model are empty; the View is a
 * WebBaseView that only redeclares the loading hooks.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.WebBaseView;

public interface IActivityTeacherDetailContract {

    interface Presenter {

    }

    interface Model {
    }

    interface View extends WebBaseView{

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
