/*
 * Fetches one page of feedback records and hands the view just the records list, with a success
 * flag and message, after checking that a view is attached.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.network.RxScheduler;
import com.telveria.ykt.network.entity.FeedbackListResult;
import com.telveria.ykt.view.contract.IFragmentFeedbackRecordContract;
import com.telveria.ykt.view.model.FeedbackRecordModel;

import io.reactivex.functions.Consumer;

public class FeedbackRecordPresenter extends BasePresenter<IFragmentFeedbackRecordContract.View> implements IFragmentFeedbackRecordContract.Presenter {

    private FeedbackRecordModel model;

    public FeedbackRecordPresenter(Context context) {
        model = new FeedbackRecordModel(context);
    }

    @Override
    public void getFeedbackRecords(int page, int pageSize) {
        if (!isViewAttached()) {
            return;
        }
        // Only result.getRecords() reaches the view; the other fields of FeedbackListResult are
        // dropped.
        Consumer<FeedbackListResult> onSuccess = result -> mView.onGetFeedbackRecords(
                true,
                result.getRecords(),
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onGetFeedbackRecords(
                false,
                null,
                throwable.getMessage()
        );
        // page and pageSize are forwarded unchanged, so paging rules such as where numbering
        // starts belong to the model.
        model.getFeedbackRecords(page, pageSize)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }
}
