package com.telveria.ykt.study.ui.lessondownload

import com.baijiayun.download.constant.DownloadType
import com.telveria.ykt.study.data.bean.DownloadModel
import com.telveria.ykt.study.ui.lessondownload.task.DownloadCallback

/**
 * One download, controlled through start, pause, cancel, retry and delete, with state read through
 * the getters.
 */
interface DownloadTask2 {

    fun start()

    fun pause()

    fun cancel()

    fun retry()

    fun delete()


    fun getDownloadModel(): DownloadModel

    fun getCourseModel(): DownloadModel

    fun getStatus(): CustomDownloadService.DownloadState

    fun getFileName(): String

    /**
     * Callers reading progress should pair it with getDownloadedSize and getTotalSize, which hold
     * the same state in bytes.
     */
    fun getProgress(): Float

    fun getDownloadedSize(): Long

    fun getTotalSize(): Long

    fun getDownloadType(): DownloadType

    fun getName(): String

    fun getUrl(): String

    fun getSpeed(): Long

    fun getToken(): String

    fun getLocalPath(): String

    /**
     * Listeners added here should be removed with removeListener when no longer needed.
     */
    fun addListener(listener: DownloadCallback)

    fun removeListener(listener: DownloadCallback)
}
