/*
 * Declares the contract for a single download: lifecycle commands (start, pause, cancel, retry,
 * delete), read-only properties describing the item and its transfer progress, and registration of
 * DownloadCallback listeners that observe it. Both listener methods accept null.
 */
package com.telveria.ykt.study.ui.lessondownload

import com.baijiayun.download.constant.DownloadType
import com.telveria.ykt.study.data.bean.DownloadModel
import com.telveria.ykt.study.ui.lessondownload.task.DownloadCallback

interface DownloadTask2 {

    fun start()

    fun pause()

    fun cancel()

    fun retry()

    fun delete()


    val downloadModel: DownloadModel?

    val courseModel: DownloadModel?

    val status: CustomDownloadService.DownloadState?

    val fileName: String

    val progress: Float

    val downloadedSize: Long

    val totalSize: Long

    val downloadType: DownloadType

    val name: String

    val url: String

    val speed: Long

    val token: String?

    val localPath: String?

    fun addListener(listener: DownloadCallback?)

    fun removeListener(listener: DownloadCallback?)
}
