/*
 * Presenter for the web page screen; it builds its model from the given context and adds no
 * operations to the base presenter.
 */
package com.telveria.ykt.ui.setting.representpublic;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;

public class RepresentPublicPresenter extends BasePresenter<RepresentPublicContract.View2> implements RepresentPublicContract.Presenter {

    private RepresentPublicModel model;

    public RepresentPublicPresenter(Context context) {
        model = new RepresentPublicModel(context);
    }

}
