package com.telveria.ykt.study.download

import android.content.Context
import com.liulishuo.okdownload.d
import com.liulishuo.okdownload.g
import com.liulishuo.okdownload.k
import com.liulishuo.okdownload.l
import com.liulishuo.okdownload.core.g.e
import com.liulishuo.okdownload.core.a.a_2
import com.liulishuo.okdownload.core.breakpoint.c
import com.liulishuo.okdownload.core.g.a.c.b_2

object FileDownloader {
    fun download(
            context: Context,
            url: String,
            path: String,
            fileName: String,
            listener: DownloadListener2
    ) {
        // Task is built from url, directory and file name; b(30) and c(true) configure it before
        // a() builds it.
        val task = g.a_2(url, path, fileName)
                .b(30)
                .c(true)
                .a()
        // Starts the task with a wrapper that forwards okdownload callbacks to the plain listener.
        task.b(DownloadTaskListener(listener) as d)
    }

    class DownloadTaskListener(private val listener: DownloadListener2?) : e() {
            private var totalLength: Long = 0
            private var speed: String = ""
            private var downloadedBytes: Long = 0
            private var percent: Long = 0
        /**
         * 下载进度
         * @param task
         * @param currentOffset 已下载
         * @param taskSpeed
         */
            override fun a(task: g, currentOffset: Long, taskSpeed: k) {
                // Progress is forwarded only while the task status is RUNNING, so late callbacks
                // after completion are ignored.
                if (l.b(task) === l.a_2.RUNNING) {
                    speed = taskSpeed.i()
                    downloadedBytes = currentOffset
                    // totalLength comes from the breakpoint info callback; e.g. 512 of 2048 bytes
                    // gives 25. If it is still 0, the float division yields infinity or NaN before
                    // conversion.
                    percent = (downloadedBytes * 1.0f / totalLength * 100).toLong()
                    listener?.onProgress(percent, totalLength)
                }
            }

            override fun a(task: g) {

            }

            override fun b(task: g, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {

            }

            override fun a(task: g, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {

            }

            /**
             * 获取文件的总长度
             * @param task
             * @param info
             * @param fromDatabase
             * @param model
             */
            override fun a(task: g, info: c, fromDatabase: Boolean, model: b_2) {
               // Total length is taken from breakpoint info, whether it came from the database or
               // a fresh connection.
               totalLength = info.i()
            }

            override fun a(task: g, blockIndex: Int, currentBlockOffset: Long, blockSpeed: k) {

            }

            override fun a(task: g, blockIndex: Int, info: com.liulishuo.okdownload.core.breakpoint.a_2?, blockSpeed: k) {

            }

            /**
             * 任务结束：完成时回调文件路径，出错时删除文件并重新入队
             * @param task
             * @param cause
             * @param realCause
             * @param taskSpeed
             */
            override fun a(task: g, cause: a_2, realCause: Exception?, taskSpeed: k) {
                when (cause) {
                    a_2.COMPLETED -> {
                        // The non-null assertion throws if the task has no file at completion.
                        listener?.onComplete(task.m()?.absolutePath!!)
                    }
                    a_2.ERROR -> {
                        // The listener is told about the error before the partial file is deleted
                        // and the same task is enqueued again with this listener, so each error
                        // notifies and restarts.
                        listener?.onError()
                        task.m()?.delete()
                        task.b(this as d)
                    }
                    // Cancellation and other end causes are silently ignored; the listener gets no
                    // callback.
                    a_2.CANCELED -> {
                    }
                    else -> {
                    }
                }


            }

        }

        interface DownloadListener2 {
            fun onError()
            fun onProgress(currentLength: Long, totalLength: Long)
            fun onComplete(path: String)
        }
    }
