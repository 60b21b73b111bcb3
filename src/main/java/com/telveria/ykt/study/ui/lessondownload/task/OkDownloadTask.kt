package com.telveria.ykt.study.ui.lessondownload.task

import com.baijiayun.download.constant.DownloadType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.utils.FileUtils
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.study.data.bean.DownloadModel
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService.DownloadState
import com.telveria.ykt.study.ui.lessondownload.DownloadTask2
import com.liulishuo.okdownload.core.g.e
import com.liulishuo.okdownload.g
import com.liulishuo.okdownload.k
import com.liulishuo.okdownload.l
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Adapts a single g download to DownloadTask2; state is tracked locally from listener events
 * rather than read back from g.
 */
class OkDownloadTask(private val task: g) : DownloadTask2 {

    private var listeners: MutableList<DownloadCallback>? = null

    override var status: CustomDownloadService.DownloadState? = null
        private set
    override var progress: Float = 0f
        private set

    private var speedText: String = ""
    private var totalLength: Long = 0L
    private var downloadedLength: Long = 0L

    private val listener: e

    init {
        com.liulishuo.okdownload.core.b.b.b(3)
        LogUtils.debug(l.b(task).toString())
        // Maps the state l reports at construction so a task restored before any event still shows
        // a status; other values leave status null.
        when (l.b(task)) {
            l.a.UNKNOWN -> status = CustomDownloadService.DownloadState.IDLE
            l.a.IDLE -> status = CustomDownloadService.DownloadState.Pause
            l.a.COMPLETED -> status = CustomDownloadService.DownloadState.Finish
            l.a.RUNNING -> status = CustomDownloadService.DownloadState.Downloading
            else -> {}
        }
        listener = object : e() {
            override fun a(task: g) {
                // Listeners stay null until addListener, so events before that reach nobody.
                listeners?.onEach { callback ->
                    callback.onStarted(this@OkDownloadTask)
                }
            }

            override fun b(
                task: g, blockIndex: Int, requestHeaderFields: MutableMap<String, List<String>>,
            ) {

                LogUtils.debug("connectStart")
            }

            override fun a(
                task: g, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, List<String>>,
            ) {
                LogUtils.debug("connectEnd")
            }

            override fun b(task: g, blockIndex: Int, increaseBytes: Long) = Unit

            override fun a(
                task: g, blockIndex: Int, currentBlockOffset: Long, blockSpeed: k,
            ) {

            }

            override fun a(
                task: g, info: com.liulishuo.okdownload.core.breakpoint.c,
                fromBreakpoint: Boolean, model: com.liulishuo.okdownload.core.g.a.c.b,
            ) {
                totalLength = info.i()
            }

            override fun a(task: g, currentOffset: Long, taskSpeed: k) {
                // Progress is only recorded while l reports RUNNING; updates arriving in any other
                // state are dropped.
                if (l.b(task) == l.a.RUNNING) {
                    listeners?.onEach { callback ->
                        callback.onProgress(this@OkDownloadTask)
                    }
                    status = CustomDownloadService.DownloadState.Downloading
                    speedText = taskSpeed.i()
                    downloadedLength = currentOffset
                    // Percent truncated to a whole number: 512 of 2048 bytes gives 25.0.
                    // totalLength is 0 until the info callback fires, which yields Infinity or NaN
                    // before the Long conversion.
                    progress = (downloadedLength.times(1f) / totalLength * 100).toLong().toFloat()
                }
            }

            override fun a(
                task: g,
                blockIndex: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>,
            ) = Unit

            override fun a(task: g, requestHeaderFields: MutableMap<String, MutableList<String>>) =
                Unit

            override fun a(
                task: g, blockIndex: Int, info: com.liulishuo.okdownload.core.breakpoint.a,
                blockSpeed: k,
            ) = Unit

            override fun a(task: g, blockIndex: Int, contentLength: Long) = Unit

            override fun a(task: g, cause: com.liulishuo.okdownload.core.a.a, realCause: Exception?, taskSpeed: k) {
                LogUtils.debug(cause.toString())
                when (cause) {
                    com.liulishuo.okdownload.core.a.a.CANCELED -> {
                        // A cancel caused by delete() is reported as a deletion
                        (if (status != CustomDownloadService.DownloadState.DELETE) DownloadState.Pause else DownloadState.DELETE).let {
                            if (it == DownloadState.Pause) {
                                listeners?.onEach { callback ->
                                    callback.onPaused(this@OkDownloadTask)
                                }
                                status = CustomDownloadService.DownloadState.Pause
                            } else {
                                listeners?.onEach { callback ->
                                    callback.onDeleted(this@OkDownloadTask)
                                }
                                // After the deletion is reported, status returns to Pause rather
                                // than staying DELETE.
                                status = CustomDownloadService.DownloadState.Pause


                            }
                        }
                    }

                    com.liulishuo.okdownload.core.a.a.SAME_TASK_BUSY -> {
                        // Another run of the same task is already active, so this one is reported
                        // as started.
                        status = CustomDownloadService.DownloadState.Downloading
                        listeners?.onEach { callback ->
                            callback.onStarted(this@OkDownloadTask)
                        }
                    }
                    com.liulishuo.okdownload.core.a.a.ERROR -> {
                        status = CustomDownloadService.DownloadState.Error
                        // On error the partial file is removed, the task stopped and enqueued
                        // again with the same listener, so it restarts from zero.
                        task.m()?.delete()
                        task?.A()
                        task.b(listener)
                        status = CustomDownloadService.DownloadState.New

                    }
                    com.liulishuo.okdownload.core.a.a.COMPLETED -> {
                        status = CustomDownloadService.DownloadState.Finish
                        listeners?.onEach { callback ->
                            callback.onFinished(this@OkDownloadTask)
                        }
                        LiveEventBus.get("download").post(true)
                        // The file move runs on the pool so the listener thread is not blocked by
                        // disk work.
                        executor.execute {
                            FileUtils.moveFile(
                                task.m()?.absolutePath,
                                task.m()?.parentFile?.absolutePath
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
        // Called on the listener before it is first used by start(); the meaning of the flag is
        // defined by e.
        listener.b(true)
    }

    /**
     * Declared after init, but only read inside listener callbacks, which run after construction.
     * Queue holds 10 waiting moves; beyond 16 threads plus that, execute rejects.
     */
    var executor: ThreadPoolExecutor = ThreadPoolExecutor(
        8,
        16,
        60,
        TimeUnit.SECONDS,
        LinkedBlockingDeque<Runnable>(10),
    )

    override fun start() {
        // Enqueues the task with this listener; the same call restarts it after cancel or error.
        task.b(listener)
    }

    override fun pause() {
        task.A()
        status = CustomDownloadService.DownloadState.Pause
    }

    override fun cancel() {
        task?.A()
        task.m()?.delete()
        task.b(listener)
        // Reset to New, so the next start downloads from the beginning.
        status = CustomDownloadService.DownloadState.New
    }

    override fun retry() {
        task.m()?.delete()
    }

    override fun delete() {
        // status is set to DELETE only after onDeleted fires; the cancel event from A() then
        // checks status.
        task.A()
        task.m()?.delete()
        LogUtils.debug("deleteFiles")
        listeners?.onEach { callback ->
            callback.onDeleted(this)
        }
        status = CustomDownloadService.DownloadState.DELETE
    }

    override fun addListener(callback: DownloadCallback?) {
        listeners = listeners ?: mutableListOf()
        // A null callback passes the check but fails on callback!!; duplicates are never added.
        if (!listeners?.contains(callback)!!) {
            listeners?.add(callback!!)
        }
    }

    override fun removeListener(callback: DownloadCallback?) {
        listeners = listeners ?: mutableListOf()
        if (listeners?.contains(callback)!!) {
            listeners?.remove(callback!!)
        }
    }

    override val downloadModel: DownloadModel?
        get() = null

    override val courseModel: DownloadModel?
        get() = null

    /**
     * Returns the speed text from the last progress update, not a file name.
     */
    override val fileName: String
        get() = speedText

    override val downloadedSize: Long
        get() = if (totalLength == 0L) {
            // Before the info callback: the finished file's size, else stored breakpoint info,
            // else 0.
            if (l.c(task)) task.m()!!.length() else l.e(task)?.i()
                ?: 0L
        } else totalLength

    override val totalSize: Long
        get() = if (downloadedLength == 0L)
            /**
             * Falls back to breakpoint info until a progress update records downloadedLength.
             */
            l.e(task)?.h() ?: 0L
        else downloadedLength
    override val speed: Long
        get() = 0

    override val downloadType: DownloadType
        get() = DownloadType.Playback
    override val name: String
        get() = task.d()
    override val url: String
        get() = task.d()
    override val token: String?
        get() = task.m()?.absolutePath
    override val localPath: String?
        get() = task.m()?.absolutePath
}
