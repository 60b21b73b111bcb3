/*
 * Fetches one page of the current user's feedback records from the network API as an Observable.
 */
package com.telveria.ykt.ui.setting.feedback.feedbackrecord;

import android.content.Context;

import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.FeedbackListResult;

import io.reactivex.Observable;

public class FeedbackRecordModel implements FeedbackRecordContract.FeedbackRecordModelContract {
    private Context context;

    public FeedbackRecordModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<FeedbackListResult> getFeedbackRecords2(final int page, final int pageSize) {
        // The user id comes from the shared cache at call time. The request is wrapped by
        // Network.checkNetwork and then passed through Network.check() before the presenter
        // subscribes.
        return Network.checkNetwork(context, Network.getApis(context).getFeedbackRecords(
                SharedCacheUtils.getInstance(context).getUserId(), page, pageSize)).compose(Network.check());
    }
}
