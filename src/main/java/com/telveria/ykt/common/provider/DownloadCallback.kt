/*
 * Download lifecycle hooks: onDownloadStart receives a file's URL, type, path, title and buy type,
 * while onDownloadUpdate gets the old and new DownloadModel for a URL.
 */
package com.telveria.ykt.common.provider

import android.content.Context
import com.baijiayun.download.DownloadModel

interface DownloadCallback {
    fun onDownloadUpdate(context: Context, oldModel: DownloadModel, newModel: DownloadModel, url: String)
    
    fun onDownloadStart(
        context: Context,
        url: String,
        type: Long,
        path: String,
        title: String,
        buyType: String
    )
}
