/*
 * Runs suspend blocks on a shared main-thread scope and turns anything they throw into an error
 * callback. launch and async both wrap the block in try/catch and hand the Throwable to catchErr.
 * catchErr logs it, picks a replacement handler by exception type and returns it, and the caller
 * then invokes that handler with the original Throwable. HTTP and network errors reach the handler
 * as fixed texts or string-resource messages. Parsing and unrecognised errors are reported to
 * Bugly, and cancellations invoke nothing.
 */
package com.telveria.ykt.common.provider

import android.content.Context
import com.google.gson.stream.MalformedJsonException
import com.telveria.ykt.base.R
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.log.LogUtils
import com.tencent.bugly.crashreport.CrashReport
import java.io.Closeable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

abstract class CoroutineHelper {
    
    /**
     * 主线程实现
     */
    val provideScope: CoroutineScope =
        CoroutineScopeHolder(SupervisorJob() + Dispatchers.Main.immediate)

    fun launch(
        block: suspend () -> Unit,
        error: (suspend (t: Throwable) -> Unit)? = null
    ): Job = provideScope.launch {
        try {
            block()
        } catch (t: Throwable) {
            // catchErr returns null for cancellation, and then nothing further runs for this
            // failure.
            catchErr(t, error)?.invoke(t)
        }
    }

    fun async(
        block: suspend () -> Unit,
        error: (suspend (t: Throwable) -> Unit)? = null
    ): Deferred<Unit?> = provideScope.async {
        try {
            block()
        } catch (t: Throwable) {
            catchErr(t, error)?.invoke(t)
        }
    }

    class CoroutineScopeHolder(override val coroutineContext: CoroutineContext) : Closeable,
        CoroutineScope {
        override fun close() {
            // Cancelling the context's Job cancels every coroutine started in this scope.
            coroutineContext.cancel()
        }
    }

    private fun catchErr(
        t: Throwable,
        error: (suspend (t: Throwable) -> Unit)? = null
    ): (suspend (t: Throwable) -> Unit)? {
        var err = error
        LogUtils.e(t.message)
        when(t) {
            is HttpException ->  {  //HTTP异常
                val msg = when (t.code()) {
                    0 -> "操作太频繁，请勿重复操作"
                    400 -> "请求数据异常，请刷新页面"
                    401 -> "登录失效"
                    403 -> "当前操作没有权限"
                    404 -> "访问内容不存在"
                    // 426 and 428 leave err as the caller's own handler, so it receives the raw
                    // HttpException instead of a message.
                    426, 428 -> null
                    429 -> "请求太频繁，请稍后重试"
                    else -> "网络错误，请稍后重试（${t.code()}）"
                }
                if (msg != null) {
                    val p = err
                    // The wrapper ignores its argument and passes a new Throwable carrying only
                    // msg; it is non-null even when error was null, and then does nothing.
                    err = { p?.invoke(Throwable(msg)) }
                }
            }
            is SocketTimeoutException, is TimeoutException -> {  //连接超时
                // Each handler captures the current err and forwards a Throwable whose message
                // comes from a string resource, dropping the original exception.
                err = SocketTimeoutHandler(err)::handleError
            }
            is ConnectException -> {   //网络问题
                err = ConnectErrorHandler(err)::handleError
            }
            is UnknownHostException -> { //DNS问题
                err = UnknownHostHandler(err)::handleError
            }
            is JSONException, is ParseException, is MalformedJsonException -> {  //json/解析异常
                // err stays unchanged, so the caller's handler still gets the original exception
                // after the report.
                CrashReport.postCatchedException(t)
            }
            is CancellationException -> {
                // On the JVM, coroutine cancellation throws this type; returning null means no
                // handler runs.
                err = null
            }
            else -> {
                CrashReport.postCatchedException(t)
            }
        }
        return err
    }

    private class SocketTimeoutHandler(private val error: (suspend (t: Throwable) -> Unit)?) {
        suspend fun handleError(t: Throwable) {
            error?.invoke(Throwable(BaseApplication.getInstance().resources.getString(R.string.socket_timeout_exception)))
        }
    }

    private class ConnectErrorHandler(private val error: (suspend (t: Throwable) -> Unit)?) {
        suspend fun handleError(t: Throwable) {
            error?.invoke(Throwable(BaseApplication.getInstance().resources.getString(R.string.connect_exception)))
        }
    }

    private class UnknownHostHandler(private val error: (suspend (t: Throwable) -> Unit)?) {
        suspend fun handleError(t: Throwable) {
            error?.invoke(Throwable(BaseApplication.getInstance().resources.getString(R.string.unknown_host_exception)))
        }
    }

    /**
     * Resolves to the application instance on every access.
     */
    val context: Context get() = BaseApplication.getInstance()

}
