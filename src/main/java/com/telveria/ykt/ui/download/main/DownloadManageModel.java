/*
 * Model side of DownloadManagerContract for the manager screen; it only keeps the context and
 * defines no operations.
 */
package com.telveria.ykt.ui.download.main;

import android.content.Context;

public class DownloadManageModel  implements DownloadManagerContract.Model {

    private final Context context;

    public DownloadManageModel(Context context) {
        this.context = context;
    }
}
