/*
 * Streams an HTTP response body into dir/fileName on a new thread for each download, and posts
 * every listener callback to the main looper through post. download silently cancels any running
 * call before it records the new call, listener and target file. cancelDownload and finished both
 * clear call under the object's lock, and the worker checks isCanceled under that same lock before
 * it reports, so a cancelled download gets neither onDownloadComplete nor onError. getInstance
 * shares one lazily made manager, while create makes an independent one.
 */
package com.telveria.ykt.base.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Downloads one file at a time (an app update, a lesson file) into a folder, telling a
 * [DownloadListener] on the main thread how it goes.
 */
class MediaPlayerManager private constructor() {

    interface DownloadListener {
        fun onStart()
        fun onProgress(progress: Int, speed: String, timeLeft: String, downloaded: Int, total: Int)
        fun onDownloadComplete(filePath: String)
        fun onCancel()
        fun onError(error: Exception)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val client = OkHttpClient()
    private var call: Call? = null
    private var listener: DownloadListener? = null
    private var target: File? = null

    @Volatile
    private var canceled = false

    fun download(url: String?, dir: String, fileName: String, listener: DownloadListener?) {
        // Silently stops a previous download and deletes its file, so only one call belongs to
        // this manager at a time.
        cancelDownload(true)
        this.listener = listener
        // A null or empty url reports onError with no thread started and leaves call null.
        if (url.isNullOrEmpty()) {
            post { it.onError(IllegalArgumentException("no url")) }
            return
        }
        val file = File(dir, fileName)
        target = file
        canceled = false
        val newCall = client.newCall(Request.Builder().url(url).build())
        call = newCall
        post { it.onStart() }
        Thread {
            try {
                newCall.execute().use { response ->
                    if (!response.isSuccessful) {
                        throw java.io.IOException("HTTP " + response.code())
                    }
                    val body = response.body() ?: throw java.io.IOException("empty body")
                    val total = body.contentLength()
                    val start = SystemClock.elapsedRealtime()
                    var done = 0L
                    var lastPercent = -1
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            // Example: total 2,000,000 and done 500,000 give 25. An unknown length
                            // (contentLength -1) keeps percent at 0, so progress is posted only
                            // once.
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            // Progress is posted only when the whole percent changes, at most 101
                            // times for a known length.
                            if (percent != lastPercent) {
                                lastPercent = percent
                                // Example: 512,000 bytes after 2,000 ms give 2.0 s and 256,000
                                // B/s, so speed is "250.0KB/s"; with total 2,000,000, left is 5 s
                                // and timeLeft "00:05". The one-millisecond floor keeps the
                                // division finite.
                                val seconds = (SystemClock.elapsedRealtime() - start).coerceAtLeast(1) / 1000f
                                val bytesPerSecond = done / seconds.coerceAtLeast(0.001f)
                                val left = if (total > 0 && bytesPerSecond > 0) ((total - done) / bytesPerSecond).toLong() else 0L
                                val speed = String.format(Locale.ROOT, "%.1fKB/s", bytesPerSecond / 1024f)
                                // Minutes are not capped at 59: 3,725 seconds print as "62:05".
                                val timeLeft = String.format(Locale.ROOT, "%02d:%02d", left / 60, left % 60)
                                val d = done.toInt()
                                val t = total.toInt()
                                post { it.onProgress(percent, speed, timeLeft, d, t) }
                            }
                        }
                    }
                }
                // This is the same lock as cancelDownload, so either the cancel came first and
                // nothing is reported, or finished clears call first and a later cancel returns
                // early without deleting the finished file.
                synchronized(this@MediaPlayerManager) {
                    if (!newCall.isCanceled()) {
                        finished(newCall)
                        post { it.onDownloadComplete(file.absolutePath) }
                    }
                }
            } catch (e: Exception) {
                synchronized(this@MediaPlayerManager) {
                    if (!newCall.isCanceled()) {
                        finished(newCall)
                        // A failed download deletes its partial file before reporting the
                        // exception.
                        file.delete()
                        post { it.onError(e) }
                    }
                }
            }
        }.start()
    }

    /**
     * Stops the download and deletes the part file; the listener hears onCancel unless [silent].
     */
    @Synchronized
    fun cancelDownload(silent: Boolean) {
        // With no running call this does nothing, so no onCancel is posted.
        val running = call ?: return
        canceled = true
        call = null
        running.cancel()
        target?.delete()
        if (!silent) {
            post { it.onCancel() }
        }
    }

    @Synchronized
    private fun finished(done: Call) {
        // The identity check keeps an older worker from clearing the call of a newer download.
        if (call === done) {
            call = null
        }
    }

    fun release() {
        cancelDownload(true)
        // Dropping the listener makes post discard anything the worker still sends.
        listener = null
    }

    private fun post(action: (DownloadListener) -> Unit) {
        val l = listener ?: return
        mainHandler.post { action(l) }
    }

    companion object {
        private var instance: MediaPlayerManager? = null

        @JvmStatic
        fun create(): MediaPlayerManager = MediaPlayerManager()

        @JvmStatic
        @Synchronized
        fun getInstance(): MediaPlayerManager {
            return instance ?: MediaPlayerManager().also { instance = it }
        }
    }
}
