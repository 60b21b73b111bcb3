/*
 * Contract for the paged feedback history: the Presenter passes page and pageSize, the Model emits
 * a FeedbackListResult, and the View receives a FeedbackRecord list with a success flag and
 * message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.FeedbackListResult;
import com.telveria.ykt.network.entity.FeedbackRecord;

import io.reactivex.Observable;

import java.util.List;

public interface IFragmentFeedbackRecordContract {

    interface Presenter {
        void getFeedbackRecords(int page, int pageSize);
    }

    interface Model {
        Observable<FeedbackListResult> getFeedbackRecords(int page, int pageSize);
    }

    interface View extends BaseView {

        void onGetFeedbackRecords(boolean success, List<FeedbackRecord> result, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
