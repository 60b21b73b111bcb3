/*
 * Holds one eagerly created FileDownloader instance and the callback interface its users implement
 * to follow a download's start, progress, completion and error.
 */
package com.telveria.ykt.base.utils

/**
 * 文件下载器（单例）及其下载回调
 */
class FileDownloader private constructor() {

    interface DownloadListener {
        fun onStart()
        fun onProgress(progress: Int, speed: String, timeLeft: String)
        fun onComplete(filePath: String)
        fun onError(error: Exception)
    }

    companion object {
        private val instance = FileDownloader()

        @JvmStatic
        fun getInstance(): FileDownloader = instance
    }
}
