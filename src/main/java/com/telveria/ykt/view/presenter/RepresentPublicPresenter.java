/*
 * Holds a RepresentPublicModel built from the given Context but declares no methods of its own, so
 * the screen gets only what BasePresenter provides.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.view.contract.IActivityRepresentPublicContract;
import com.telveria.ykt.view.model.RepresentPublicModel;

public class RepresentPublicPresenter extends BasePresenter<IActivityRepresentPublicContract.View> implements IActivityRepresentPublicContract.Presenter {

    private RepresentPublicModel model;

    public RepresentPublicPresenter(Context context) {
        model = new RepresentPublicModel(context);
    }
}
