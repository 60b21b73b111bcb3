/*
 * Presenter for the about screen. It creates an AboutModel from the given context and adds no
 * methods of its own.
 */
package com.telveria.ykt.ui.setting.about;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;

public class AboutPresenter extends BasePresenter<AboutContract.AboutView> implements AboutContract.AboutPresenterContract {
    private AboutModel model;

    public AboutPresenter(Context context) {
        model = new AboutModel(context);
    }
}
