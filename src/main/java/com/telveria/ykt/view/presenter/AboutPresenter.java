/*
 * Presenter for the about screen: it builds an AboutModel from the given context and offers no
 * requests of its own beyond what BasePresenter supplies.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.view.contract.IActivityAboutContract;
import com.telveria.ykt.view.model.AboutModel;

public class AboutPresenter
        extends BasePresenter<IActivityAboutContract.View>
        implements IActivityAboutContract.Presenter
{
    private AboutModel model;

    public AboutPresenter(Context context)
    {
        model = new AboutModel(context);
    }
}
