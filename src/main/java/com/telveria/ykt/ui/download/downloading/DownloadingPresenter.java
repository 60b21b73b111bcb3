/*
 * Carries out deletion requests for the downloading list and reports the outcome to its attached
 * view. deleteTasks asks the adapter for an item list built from the map of ids. It then delivers
 * that list on the main thread to view.onLoadResult, where DownloadingViewModel installs it as the
 * adapter's data. A failure is passed on as a false result with the throwable's message.
 */
package com.telveria.ykt.ui.download.downloading;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.ui.download.CustomDownloadService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class DownloadingPresenter extends BasePresenter<DownloadingContract.View2> implements DownloadingContract.Presenter {
    private final Context context;
    private final DownloadingModel model;

    public DownloadingPresenter(Context context) {
        this.context = context;
        this.model = new DownloadingModel(context);
    }

    @Override
    public void deleteTasks(DownloadingAdapter adapter, Map<Long, Boolean> mapToDelete) {
        // Nothing happens when no view is attached or the map is null or empty, so an empty
        // selection never reaches the adapter.
        if (!isViewAttached() || mapToDelete == null || mapToDelete.isEmpty()) {
            return;
        }
        // Observable.just evaluates its argument immediately, so getItemsToDelete runs on the
        // calling thread. The ioMain transformer only affects how the ready list is delivered. The
        // subscription is disposed through the view's bindAutoDispose.
        Observable.just(adapter.getItemsToDelete(mapToDelete))
                .compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(this::handleDeleteSuccess, this::handleDeleteError);
    }

    private void handleDeleteSuccess(List<CustomDownloadService.DownloadItem> downloadItemList) throws Exception {
        view.onLoadResult(true, downloadItemList, "");
    }

    private void handleDeleteError(Throwable e) throws Exception {
        view.onLoadResult(false, null, e.getMessage());
    }
}
