/*
 * Wraps a Baijiayun SDK download task behind the DownloadTask2 interface so the rest of the
 * download screen can drive it like any other task. Control commands go straight to the wrapped
 * SDK task. addListener installs an SDK listener that relays each SDK event to one stored
 * DownloadCallback, passing this wrapper rather than the SDK task. Finishing also posts true on
 * the "download" LiveEventBus channel, and starting asks CustomDownloadService.helper to start its
 * service. Every property is read from the SDK task at access time, some converted through the
 * helper.
 */
package com.telveria.ykt.study.ui.lessondownload.task

import com.baijiahulian.common.networkv2.HttpException
import com.baijiayun.download.DownloadListener
import com.baijiayun.download.DownloadTask
import com.baijiayun.download.constant.DownloadType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.study.data.bean.DownloadModel
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.DownloadTask2

class BjyDownloadTask(val downloadTask: DownloadTask) : DownloadTask2 {

    override fun start() {
        downloadTask.start()
    }

    override fun pause() {
        downloadTask.pause()
    }

    override fun cancel() {
        downloadTask.restart()
    }

    override fun retry() {
        downloadTask.cancel()
    }

    override fun delete() {
        downloadTask.deleteFiles()
    }

    /**
     * Holds at most one callback, so a later addListener replaces the earlier one; while it is
     * null, SDK events reach nobody.
     */
    private var callback: DownloadCallback? = null

    override fun addListener(callback: DownloadCallback?) {
        this.callback = callback
        // The listener reads the callback field when each event fires, so removeListener silences
        // events without detaching this SDK listener; each addListener call installs a new SDK
        // listener.
        downloadTask.setDownloadListener(object : DownloadListener {
            override fun onFinish(task: DownloadTask?) {
                this@BjyDownloadTask.callback?.onFinished(this@BjyDownloadTask)
                release()
                // Posted after the callback so observers of the "download" channel learn that a
                // download has finished.
                LiveEventBus.get("download", Boolean::class.java).post(true)
            }

            override fun onDeleted(task: DownloadTask?) {
                this@BjyDownloadTask.callback?.onDeleted(this@BjyDownloadTask)

                release()
            }

            override fun onStarted(task: DownloadTask?) {
                this@BjyDownloadTask.callback?.onStarted(this@BjyDownloadTask)
                // Runs on every onStarted event, including a resume after a pause.
                CustomDownloadService.helper.startService2()
            }

            override fun onProgress(task: DownloadTask?) {
                this@BjyDownloadTask.callback?.onProgress(this@BjyDownloadTask)
            }

            override fun onError(task: DownloadTask?, exception: HttpException?) {
                // The SDK's HttpException is handed on as the callback's Exception parameter and
                // may be null.
                this@BjyDownloadTask.callback?.onError(this@BjyDownloadTask, exception)
                release()
            }

            override fun onPaused(task: DownloadTask?) {
                this@BjyDownloadTask.callback?.onPaused(this@BjyDownloadTask)
                release()
            }

            private fun release() {
            }
        })
    }

    override fun removeListener(callback: DownloadCallback?) {
        // Clears the single callback whatever argument is passed.
        this.callback = null
    }

    /**
     * Recomputed on every read by converting the SDK's video download info through the helper;
     * courseModel does the same with the signal info.
     */
    override val downloadModel: DownloadModel?
        get() = CustomDownloadService.helper.toBeanModel(downloadTask.videoDownloadInfo)

    override val courseModel: DownloadModel?
        get() = CustomDownloadService.helper.toBeanModel(downloadTask.signalDownloadInfo)

    override val status: CustomDownloadService.DownloadState?
        get() = CustomDownloadService.helper.toDownloadState(downloadTask.taskStatus)

    override val fileName: String
        get() = downloadTask.speed.toString()

    override val progress: Float
        get() = downloadTask.progress

    override val downloadedSize: Long
        get() = downloadTask.downloadedLength

    override val totalSize: Long
        get() = downloadTask.totalLength

    override val downloadType: DownloadType
        get() = downloadTask.downloadType

    override val name: String
        get() = downloadTask.videoFileName

    override val url: String
        get() = downloadTask.signalFileName

    override val speed: Long
        get() = downloadTask.videoDuration

    override val token: String?
        get() = downloadTask.videoFilePath

    override val localPath: String?
        get() = downloadTask.signalFilePath
}
