/*
 * Holds the given Context for the feedback screen's contract and adds no behaviour.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.view.contract.IActivityFeedbackContract;

public class FeedbackModel implements IActivityFeedbackContract.Model {

    private Context context;

    public FeedbackModel(Context context) {
        this.context = context;
    }
}
