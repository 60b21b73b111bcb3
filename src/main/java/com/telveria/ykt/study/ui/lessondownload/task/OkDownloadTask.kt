/*
 * Adapts an OkDownload task to DownloadTask2, keeping its own status, progress, speed text and
 * byte counts, which are updated from a single listener built in init. start and cancel enqueue
 * the task with that listener. Its events update the local fields and fan out to the registered
 * callbacks. delete marks the status DELETE, and the listener's CANCELED branch reads that mark to
 * choose between a deletion and a pause. On completion, a FileUtils move runs on a per-instance
 * thread pool. Size getters fall back to OkDownload's stored breakpoint info while the local
 * counters are still zero.
 */
package com.telveria.ykt.study.ui.lessondownload.task

import com.baijiayun.download.constant.DownloadType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.utils.FileUtils
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.study.data.bean.DownloadModel
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService.DownloadState
import com.telveria.ykt.study.ui.lessondownload.DownloadTask2
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Adapts a single DownloadTask download to DownloadTask2; state is tracked locally from listener events
 * rather than read back from DownloadTask.
 */
class OkDownloadTask(private val task: DownloadTask) : DownloadTask2 {

    /**
     * Created on the first addListener; until then every listeners?.onEach is skipped and events
     * reach nobody. Callbacks run in the order they were added.
     */
    private var listeners: MutableList<DownloadCallback>? = null

    override var status: CustomDownloadService.DownloadState? = null
        private set
    override var progress: Float = 0f
        private set

    /**
     * Filled from the speed calculator on each running progress event and exposed through
     * fileName.
     */
    private var speedText: String = ""
    private var totalLength: Long = 0L
    private var downloadedLength: Long = 0L
    /**
     * Set on the first ERROR end; nothing shown resets it, so each instance restarts itself
     * automatically at most once.
     */
    private var retried = false

    private val listener: DownloadListener4WithSpeed

    init {
        // This is OkDownload's global dispatcher limit, so every construction caps all tasks at
        // three running together.
        DownloadDispatcher.setMaxParallelRunningCount(3)
        LogUtils.debug(StatusUtil.getStatus(task).toString())
        // UNKNOWN maps to IDLE, a stored but not running IDLE maps to Pause, and statuses not
        // listed, such as PENDING, leave status null.
        when (StatusUtil.getStatus(task)) {
            StatusUtil.Status.UNKNOWN -> status = CustomDownloadService.DownloadState.IDLE
            StatusUtil.Status.IDLE -> status = CustomDownloadService.DownloadState.Pause
            StatusUtil.Status.COMPLETED -> status = CustomDownloadService.DownloadState.Finish
            StatusUtil.Status.RUNNING -> status = CustomDownloadService.DownloadState.Downloading
            else -> {}
        }
        listener = object : DownloadListener4WithSpeed() {
            override fun taskStart(task: DownloadTask) {
                listeners?.onEach { callback ->
                    callback.onStarted(this@OkDownloadTask)
                }
            }

            override fun connectStart(
                task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, List<String>>,
            ) {

                LogUtils.debug("connectStart")
            }

            override fun connectEnd(
                task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, List<String>>,
            ) {
                LogUtils.debug("connectEnd")
            }

            override fun fetchEnd(task: DownloadTask, blockIndex: Int, increaseBytes: Long) = Unit

            override fun progressBlock(
                task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator,
            ) {

            }

            override fun infoReady(
                task: DownloadTask, info: BreakpointInfo,
                fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel,
            ) {
                // Captured before progress events arrive, so that progress has a denominator and
                // totalSize stops falling back to StatusUtil.
                totalLength = info.totalLength
            }

            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
                // Progress that arrives once the task is no longer RUNNING is ignored. Callbacks
                // run before the fields below are updated, so a callback reading progress or
                // downloadedSize sees the previous event's values.
                if (StatusUtil.getStatus(task) == StatusUtil.Status.RUNNING) {
                    listeners?.onEach { callback ->
                        callback.onProgress(this@OkDownloadTask)
                    }
                    status = CustomDownloadService.DownloadState.Downloading
                    speedText = taskSpeed.speed()
                    downloadedLength = currentOffset
                    // Whole percent: 2,500,000 of 10,000,000 bytes gives 25.0, and 33.7 truncates
                    // to 33.0. If totalLength is still 0, the float division gives NaN or
                    // Infinity, which toLong turns into 0 or Long.MAX_VALUE.
                    progress = (downloadedLength.times(1f) / totalLength * 100).toLong().toFloat()
                }
            }

            override fun connectTrialEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>,
            ) = Unit

            override fun connectTrialStart(task: DownloadTask, requestHeaderFields: MutableMap<String, MutableList<String>>) =
                Unit

            override fun blockEnd(
                task: DownloadTask, blockIndex: Int, info: BlockInfo,
                blockSpeed: SpeedCalculator,
            ) = Unit

            override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) = Unit

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
                LogUtils.debug(cause.toString())
                when (cause) {
                    EndCause.CANCELED -> {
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
                                status = CustomDownloadService.DownloadState.Pause


                            }
                        }
                    }

                    // OkDownload found the same task already running or pending, so the task is
                    // reported as started rather than as ended.
                    EndCause.SAME_TASK_BUSY -> {
                        status = CustomDownloadService.DownloadState.Downloading
                        listeners?.onEach { callback ->
                            callback.onStarted(this@OkDownloadTask)
                        }
                    }
                    EndCause.ERROR -> {
                        status = CustomDownloadService.DownloadState.Error
                        // On error the partial file is removed; after the first error the task is
                        // stopped and enqueued again with the same listener, so it restarts from
                        // zero once, and a later error leaves it in Error and is reported.
                        task.file?.delete()
                        if (!retried) {
                            retried = true
                            task?.cancel()
                            task.enqueue(this)
                            status = CustomDownloadService.DownloadState.New
                        } else {
                            // realCause may be null, and the callback receives it unchanged.
                            listeners?.onEach { callback ->
                                callback.onError(this@OkDownloadTask, realCause)
                            }
                        }

                    }
                    EndCause.COMPLETED -> {
                        // Status is set before callbacks run, so a callback reading status already
                        // sees Finish.
                        status = CustomDownloadService.DownloadState.Finish
                        listeners?.onEach { callback ->
                            callback.onFinished(this@OkDownloadTask)
                        }
                        LiveEventBus.get("download", Boolean::class.java).post(true)
                        // The move runs off the listener thread, after callbacks have been told,
                        // so a callback reading localPath gets the path as it was before the move.
                        executor.execute {
                            FileUtils.moveFile(
                                task.file?.absolutePath,
                                task.file?.parentFile?.absolutePath
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
        // Asks the speed assist to recover its per-task model rather than drop events that arrive
        // without one.
        listener.setAlwaysRecoverAssistModel(true)
    }

    /**
     * Each instance owns a pool of 8 core and 16 maximum threads, with idle threads beyond the
     * core kept 60 seconds and a queue of 10. It is initialised after init but only used from
     * taskEnd, which fires later. With 16 running and 10 queued, the default policy rejects
     * further moves with RejectedExecutionException.
     */
    var executor: ThreadPoolExecutor = ThreadPoolExecutor(
        8,
        16,
        60,
        TimeUnit.SECONDS,
        LinkedBlockingDeque<Runnable>(10),
    )

    override fun start() {
        task.enqueue(listener)
    }

    override fun pause() {
        task.cancel()
        // Status becomes Pause at once, without waiting for the CANCELED end event.
        status = CustomDownloadService.DownloadState.Pause
    }

    override fun cancel() {
        // Stops the task, removes the partial file and enqueues it again with the same listener,
        // so the download restarts from zero and status reads New until progress arrives.
        task?.cancel()
        task.file?.delete()
        task.enqueue(listener)
        status = CustomDownloadService.DownloadState.New
    }

    override fun retry() {
        task.file?.delete()
    }

    override fun delete() {
        task.cancel()
        task.file?.delete()
        LogUtils.debug("deleteFiles")
        listeners?.onEach { callback ->
            callback.onDeleted(this)
        }
        // DELETE is the mark that the CANCELED branch of taskEnd checks to report a deletion
        // instead of a pause.
        status = CustomDownloadService.DownloadState.DELETE
    }

    override fun addListener(callback: DownloadCallback?) {
        // Duplicates are skipped. A null callback is not in the list, so it reaches callback!! and
        // throws NullPointerException.
        listeners = listeners ?: mutableListOf()
        if (!listeners?.contains(callback)!!) {
            listeners?.add(callback!!)
        }
    }

    override fun removeListener(callback: DownloadCallback?) {
        // Removing null or an unregistered callback does nothing.
        listeners = listeners ?: mutableListOf()
        if (listeners?.contains(callback)!!) {
            listeners?.remove(callback!!)
        }
    }

    override val downloadModel: DownloadModel?
        get() = null

    override val courseModel: DownloadModel?
        get() = null

    override val fileName: String
        get() = speedText

    override val totalSize: Long
        get() = if (totalLength == 0L) {
            // Until infoReady sets totalLength, a completed task reports its file's length, and
            // otherwise it reports the stored breakpoint total, or 0 when there is none.
            if (StatusUtil.isCompleted(task)) task.file!!.length() else StatusUtil.getCurrentInfo(task)?.totalLength
                ?: 0L
        } else totalLength

    override val downloadedSize: Long
        get() = if (downloadedLength == 0L)
            /**
             * Before the first running progress event, this falls back to the stored breakpoint
             * offset, so a task paused in an earlier session still shows its saved bytes.
             */
            StatusUtil.getCurrentInfo(task)?.totalOffset ?: 0L
        else downloadedLength
    override val speed: Long
        get() = 0

    override val downloadType: DownloadType
        get() = DownloadType.Playback
    override val name: String
        get() = task.url
    override val url: String
        get() = task.url
    /**
     * token and localPath both give the task's absolute file path, or null when the task has no
     * file.
     */
    override val token: String?
        get() = task.file?.absolutePath
    override val localPath: String?
        get() = task.file?.absolutePath
}
