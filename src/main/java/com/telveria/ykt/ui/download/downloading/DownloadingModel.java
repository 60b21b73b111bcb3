/*
 * Model side of DownloadingContract for the downloading list; it only keeps the context and
 * defines no operations.
 */
package com.telveria.ykt.ui.download.downloading;

import android.content.Context;

public class DownloadingModel  implements DownloadingContract.Model {

    private final Context context;

    public DownloadingModel(Context context) {
        this.context = context;
    }
}
