/*
 * Wraps the viewModelScope coroutine starters so that any throwable from the block is caught and
 * routed through catchErr instead of escaping the scope. catchErr logs the throwable. It turns
 * timeouts, connection failures, unknown hosts and selected HTTP status codes into callbacks that
 * pass the caller's error handler a new Throwable carrying a fixed message. It reports parse
 * errors and unclassified failures to Bugly. launch and async differ only in the handle they
 * return; both call the returned callback, if there is one, with the original throwable, which the
 * mapped callbacks ignore.
 */
package com.telveria.ykt.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.stream.MalformedJsonException
import com.telveria.ykt.base.R
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.log.LogUtils
import com.tencent.bugly.crashreport.CrashReport
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException

/**
 * 协程
 * @param block 成功回调
 * @param error 失败回调 可不传，不传走默认
 * @return Job
 */
fun ViewModel.launch(
    block: suspend () -> Unit,
    error: (suspend (Throwable) -> Unit)? = null
): Job {
    // The try/catch keeps the block's failure inside this coroutine, so the Job completes normally
    // instead of failing; only an exception thrown by the error callback itself escapes.
    return viewModelScope.launch {
        try {
            block.invoke()
        } catch (t: Throwable) {
            catchErr(t, error)?.invoke(t)
        }
    }
}

/**
 * 协程
 * @param block 成功回调
 * @param error 失败回调 可不传，不传走默认
 * @return Deferred<Unit>
 */
fun ViewModel.async(
    block: suspend () -> Unit,
    error: (suspend (Throwable) -> Unit)? = null
): Deferred<Unit> {
    // Because the failure is caught here, await() returns Unit after either success or a handled
    // error, and does not rethrow the block's exception.
    return viewModelScope.async {
        try {
            block.invoke()
        } catch (t: Throwable) {
            catchErr(t, error)?.invoke(t)
        }
    }
}

/**
 * 通用异常处理
 * @param t Throwable
 * @param error 失败回调 可不传，不传走默认
 * @return suspend (Throwable) -> Unit
 */
fun ViewModel.catchErr(
    t: Throwable,
    error: (suspend (Throwable) -> Unit)? = null
): (suspend (Throwable) -> Unit)? {
    // Logging happens first, for every throwable, cancellation included.
    LogUtils.e(t.message)
    // This starts as the caller's callback. Branches that don't reassign it (parse errors, 426/428
    // and unclassified types) hand error the original throwable, and return null when no error was
    // passed. Mapped branches return a non-null wrapper that does nothing when error is null.
    var exception = error
    when (t) {
        is SocketTimeoutException,
        is TimeoutException -> exception = {
            error?.invoke(
                Throwable(
                    BaseApplication.getInstance().resources.getString(R.string.socket_timeout_exception)
                )
            )
        }
        is ConnectException -> exception = {
            error?.invoke(
                Throwable(
                    BaseApplication.getInstance().resources.getString(R.string.connect_exception)
                )
            )
        }
        is UnknownHostException -> exception = {
            error?.invoke(
                Throwable(
                    BaseApplication.getInstance().resources.getString(R.string.unknown_host_exception)

                )
            )
        }
        is HttpException -> {
            // Each listed status gets its own fixed message. For example, a 500 falls to else,
            // whose message embeds t.code(), so error receives a Throwable with 500 in its text.
            when (t.code()) {
                400 -> {
                    exception = {
                        error?.invoke(
                            Throwable(
                                "\u8bf7\u6c42\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u5237\u65b0\u9875\u9762"
                            )
                        )
                    }
                }
                401 -> {
                    exception = {
                        error?.invoke(
                            Throwable(
                                "\u767b\u5f55\u5931\u6548"
                            )
                        )
                    }
                }
                403 -> {
                    exception = {
                        error?.invoke(
                            Throwable(
                                "\u5f53\u524d\u64cd\u4f5c\u6ca1\u6709\u6743\u9650"
                            )
                        )
                    }
                }
                404 -> {
                    exception = {
                        error?.invoke(
                            Throwable(
                                "\u8bbf\u95ee\u5185\u5bb9\u4e0d\u5b58\u5728"
                            )
                        )
                    }
                }
                429 -> {
                    exception = {
                        error?.invoke(
                            Throwable(
                                "\u8bf7\u6c42\u592a\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
                            )
                        )
                    }
                }
                0 -> {
                    exception = {
                        error?.invoke(
                            Throwable(
                                "\u64cd\u4f5c\u592a\u9891\u7e41\uff0c\u8bf7\u52ff\u91cd\u590d\u64cd\u4f5c"
                            )
                        )
                    }
                }
                // Leaving exception as error means the callback receives the HttpException itself
                // and can read its code.
                426, 428 -> {
                    // 不替换，沿用传入的失败回调
                }
                else -> {
                    exception = {
                        error?.invoke(
                            Throwable(
                                "\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff08${t.code()}\uff09"
                            )
                        )
                    }
                }
            }
        }
        is JSONException,
        is ParseException,
        is MalformedJsonException -> CrashReport.postCatchedException(t)
        is CancellationException -> {
            // Null makes launch and async skip the callback, so a cancelled coroutine reports
            // nothing to error.
            exception = null
        }
        else -> {
            // Unrecognised throwables are reported to Bugly and still reach error unchanged,
            // because exception keeps its initial value.
            CrashReport.postCatchedException(t)
        }
    }
    return exception
}
