/*
 * Loads the current user's feedback history one page at a time from the server, with no local
 * caching.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.FeedbackListResult;
import com.telveria.ykt.view.contract.IFragmentFeedbackRecordContract;

import io.reactivex.Observable;

/**
 * Description:record Model
 */

public class FeedbackRecordModel implements IFragmentFeedbackRecordContract.Model {

    private Context context;

    public FeedbackRecordModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<FeedbackListResult> getFeedbackRecords(int pageNum, int pageSize) {
        // The user id is read from SharedCacheUtils on each call, and the page number and size are
        // passed through unchanged; the response goes through Network.check.
        return Network.checkNetwork(context, Network.getApis(context).getFeedbackRecords(SharedCacheUtils.getInstance(context).getUserId(), pageNum, pageSize))
                .compose(Network.check());
    }
}
