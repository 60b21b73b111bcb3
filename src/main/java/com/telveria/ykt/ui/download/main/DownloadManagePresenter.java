/*
 * Presenter for the manager screen; it creates its model from the context and adds no operations
 * of its own.
 */
package com.telveria.ykt.ui.download.main;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;

public class DownloadManagePresenter extends BasePresenter<DownloadManagerContract.View2> implements DownloadManagerContract.Presenter {

    private DownloadManageModel model;

    public DownloadManagePresenter(Context context) {
        model = new DownloadManageModel(context);
    }
}
