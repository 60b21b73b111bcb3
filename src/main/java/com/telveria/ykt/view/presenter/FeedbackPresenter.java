/*
 * Presenter for the feedback activity; it only builds a FeedbackModel from the given Context and
 * defines no request methods of its own.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.view.contract.IActivityFeedbackContract;
import com.telveria.ykt.view.model.FeedbackModel;

public class FeedbackPresenter extends BasePresenter<IActivityFeedbackContract.View> implements IActivityFeedbackContract.Presenter {

    private FeedbackModel model;

    public FeedbackPresenter(Context context) {
        model = new FeedbackModel(context);
    }

}
