/*
 * Wraps the OkHttp logging interceptor so that each log line goes to Log.d under the tag
 * "LogInterceptor". ALL maps to BODY, which logs the headers and the bodies of both the request
 * and the response.
 */
package com.telveria.ykt.network.log

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 网络日志拦截器：按级别把请求与响应写入日志
 */
class LogInterceptor(level: Level) : Interceptor {

    enum class Level { ALL }

    private val logger = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { Log.d("LogInterceptor", it) })
        .setLevel(if (level == Level.ALL) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)

    override fun intercept(chain: Interceptor.Chain): Response = logger.intercept(chain)
}
