/*
 * A listener contract for download tasks in which every event has an empty default body, so
 * implementers override only the events they need; each event receives the reporting task.
 */
package com.telveria.ykt.study.ui.lessondownload.task

import com.telveria.ykt.study.ui.lessondownload.DownloadTask2

interface DownloadCallback {
    fun onProgress(task: DownloadTask2?) {}

    fun onError(task: DownloadTask2?, exception: Exception?) {}

    fun onPaused(task: DownloadTask2?) {}

    fun onStarted(task: DownloadTask2?) {}

    fun onFinished(task: DownloadTask2?) {}

    fun onDeleted(task: DownloadTask2?) {}
}
