/*
 * Deletes the tasks checked in a DownloadingAdapter and reports the list the adapter returns to
 * the view through onDeleteTasks, after the usual check that a view is attached.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.baijiayun.download.DownloadTask;
import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.view.adapter.DownloadingAdapter;
import com.telveria.ykt.view.contract.IActivityDownloadingContract;
import com.telveria.ykt.view.model.DownloadingModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class DownloadingPresenter extends BasePresenter<IActivityDownloadingContract.View> implements IActivityDownloadingContract.Presenter {

    private DownloadingModel model;

    public DownloadingPresenter(Context context) {
        model = new DownloadingModel(context);
    }

    @Override
    public void deleteTasks(DownloadingAdapter adapter) {
        if (!isViewAttached()) {
            return;
        }
        Consumer<List<DownloadTask>> onSuccess = result -> mView.onDeleteTasks(
                true,
                result,
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onDeleteTasks(
                false,
                null,
                throwable.getMessage()
        );
        // deleteCheckTasks runs immediately on the calling thread while the Observable is built;
        // only delivery of its list goes through the scheduler. An exception from the adapter is
        // thrown out of deleteTasks instead of reaching onFailed, and a null list would make
        // Observable.just throw here.
        Observable.just(deleteCheckTasks(adapter))
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    private List<DownloadTask> deleteCheckTasks(DownloadingAdapter adapter) {
        return adapter.deleteCheckTasks();
    }
}
