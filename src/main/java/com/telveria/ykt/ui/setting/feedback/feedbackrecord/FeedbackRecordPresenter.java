/*
 * Connects the feedback-record view to its model. It requests one page, runs the call through the
 * shared schedulers, and ties the subscription's lifetime to the view. Both outcomes are sent to
 * the view's single showRecords callback, distinguished by a success flag.
 */
package com.telveria.ykt.ui.setting.feedback.feedbackrecord;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.network.entity.FeedbackListResult;

import io.reactivex.functions.Consumer;

public class FeedbackRecordPresenter extends BasePresenter<FeedbackRecordContract.FeedbackRecordView> implements FeedbackRecordContract.FeedbackRecordPresenterContract {
    private FeedbackRecordModel model;

    public FeedbackRecordPresenter(Context context) {
        model = new FeedbackRecordModel(context);
    }

    @Override
    public void loadRecords(final int page, final int pageSize) {
        // Returns without requesting anything when no view is attached, so the callbacks below can
        // use view.
        if (!isViewAttached()) {
            return;
        }

        Consumer<FeedbackListResult> onSubscribeSucceed = result -> onRecordsLoaded(result);
        Consumer<Throwable> onSubscribeFailed = throwable -> onLoadFailed(throwable);

        // applySchedulers is applied before the subscription, and bindAutoDispose ties it to the
        // view so it is disposed along with the view.
        model.getFeedbackRecords2(page, pageSize).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(onSubscribeSucceed, onSubscribeFailed);
    }

    /**
     * 记录加载完成时执行.
     *
     * @param result 结果.
     * @throws Exception 异常.
     */
    private void onRecordsLoaded(FeedbackListResult result) throws Exception {
        // Success passes an empty message string, which showRecords does not display.
        view.showRecords(true, result.getRecords(), "");
    }

    /**
     * 记录加载失败时执行.
     *
     * @param throwable 异常.
     * @throws Exception 异常.
     */
    private void onLoadFailed(Throwable throwable) throws Exception {
        // Failure passes a null list together with the throwable's message, which the view shows
        // as a toast.
        view.showRecords(false, null, throwable.getMessage());
    }
}
