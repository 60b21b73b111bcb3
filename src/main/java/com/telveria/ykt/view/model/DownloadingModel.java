/*
 * Holds the given Context for the downloading screen's contract and declares no methods of its
 * own.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.view.contract.IActivityDownloadingContract;

/**
 * Description:downloading Model
 */

public class DownloadingModel implements IActivityDownloadingContract.Model {

    private Context context;

    public DownloadingModel(Context context) {
        this.context = context;
    }

}
