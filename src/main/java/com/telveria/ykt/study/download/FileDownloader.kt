/*
 * Starts a single-file download with the okdownload library and turns its speed-aware callbacks
 * into three simpler events on a DownloadListener2. download builds a task that reports progress
 * at most every 30 ms, then enqueues it with a new DownloadTaskListener. That listener records the
 * total length in infoReady, which progress needs before it can compute a percentage. It reports a
 * path or an error from taskEnd.
 */
package com.telveria.ykt.study.download

import android.content.Context
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend

object FileDownloader {
    fun download(
            context: Context,
            url: String,
            path: String,
            fileName: String,
            listener: DownloadListener2
    ) {
        // Each call builds a new task; with setPassIfAlreadyCompleted, a file already finished at
        // path/fileName ends as completed instead of downloading again.
        val task = DownloadTask.Builder(url, path, fileName)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(true)
                .build()
        // enqueue runs the task in the background, so results arrive only through the listener
        // callbacks, never from this call.
        task.enqueue(DownloadTaskListener(listener) as DownloadListener)
    }

    /**
     * One instance is created per download call and is reused for the retry, so its fields carry
     * over between both runs.
     */
    class DownloadTaskListener(private val listener: DownloadListener2?) : DownloadListener4WithSpeed() {
            /**
             * Stays 0 until infoReady supplies the length from the breakpoint info.
             */
            private var totalLength: Long = 0
            private var speed: String = ""
            private var downloadedBytes: Long = 0
            private var percent: Long = 0
            private var retried = false
        /**
         * 下载进度
         * @param task
         * @param currentOffset 已下载
         * @param taskSpeed
         */
            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
                // Progress is passed on only while the task reports RUNNING, so late callbacks
                // after it stops are dropped.
                if (StatusUtil.getStatus(task) === StatusUtil.Status.RUNNING) {
                    speed = taskSpeed.speed()
                    downloadedBytes = currentOffset
                    // The float division keeps the fraction before scaling, and toLong truncates:
                    // 512 of 2048 bytes gives 25, and 2047 of 2048 gives 99, not 100.
                    percent = (downloadedBytes * 1.0f / totalLength * 100).toLong()
                    // The first onProgress argument receives this percentage, not a byte count;
                    // the second is the total in bytes.
                    listener?.onProgress(percent, totalLength)
                }
            }

            /**
             * These overrides are required by the abstract listener; start, connection and block
             * events need no handling here.
             */
            override fun taskStart(task: DownloadTask) {

            }

            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {

            }

            override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {

            }

            /**
             * 获取文件的总长度
             * @param task
             * @param info
             * @param fromDatabase
             * @param model
             */
            override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromDatabase: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
               // The breakpoint info may come from the database for a resumed task; progress
               // divides by this value.
               totalLength = info.totalLength
            }

            override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {

            }

            override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {

            }

            /**
             * 任务结束：完成时回调文件路径，出错时删除文件并重新入队
             * @param task
             * @param cause
             * @param realCause
             * @param taskSpeed
             */
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
                when (cause) {
                    EndCause.COMPLETED -> {
                        listener?.onComplete(task.file?.absolutePath!!)
                    }
                    EndCause.ERROR -> {
                        // The listener is told about the error before the partial file is deleted
                        // and the same task is enqueued again with this listener, once only, so
                        // each error notifies and only the first one restarts.
                        listener?.onError()
                        task.file?.delete()
                        if (!retried) {
                            retried = true
                            task.enqueue(this as DownloadListener)
                        }
                    }
                    // Cancellation and every other cause notify nothing, so the caller sees
                    // neither completion nor error.
                    EndCause.CANCELED -> {
                    }
                    else -> {
                    }
                }


            }

        }

        /**
         * Callers of download implement this to get percent progress, the absolute file path on
         * completion and an error signal that carries no cause.
         */
        interface DownloadListener2 {
            fun onError()
            fun onProgress(currentLength: Long, totalLength: Long)
            fun onComplete(path: String)
        }
    }
