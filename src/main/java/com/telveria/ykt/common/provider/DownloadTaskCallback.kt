/*
 * Notifies an implementer that a download task was created, passing content, handout and cache
 * details; the content type, states and file size may be null.
 */
package com.telveria.ykt.common.provider

import android.content.Context

interface DownloadTaskCallback {
    fun onTaskCreated(
        context: Context,
        contentType: Long?,
        handoutState: Int?,
        cacheState: Int?,
        title: String,
        url: String,
        cacheFilePath: String,
        handoutFileUrl: String,
        handoutFileName: String,
        extra: String,
        fileSize: Long?
    )
}
