/*
 * Deletes download tasks. The Presenter takes the DownloadingAdapter itself rather than a list,
 * and the View gets a DownloadTask list back. The Model declares no methods.
 */
package com.telveria.ykt.view.contract;

import com.baijiayun.download.DownloadTask;
import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.view.adapter.DownloadingAdapter;

import java.util.List;

public interface IActivityDownloadingContract {

    interface Model {

    }

    interface View extends BaseView {
        void onDeleteTasks(boolean isSuccess, List<DownloadTask> downloadTasks, String errMsg);

        @Override
        void hideLoading();

        @Override
        void showLoading();
    }

    interface Presenter {
        void deleteTasks(DownloadingAdapter adapter);
    }
}
