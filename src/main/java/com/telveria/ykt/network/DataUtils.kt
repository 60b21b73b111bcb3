/*
 * Runs requests on the main dispatcher and sends each outcome to one DSL callback. The lambda
 * overloads build a fresh DSL and apply the caller's block. They then hand the DSL to the object
 * overloads, which await api. retrofit also checks isSuccess before passing data; retrofit2 passes
 * the awaited value unchanged.
 */
package com.telveria.ykt.network

import java.io.IOException
import java.net.ConnectException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun <T> CoroutineScope.retrofit(dsl: DataSourceBaseEntityDsl<T>.() -> Unit) {
    launch(Dispatchers.Main) {
        val dataSource = DataSourceBaseEntityDsl<T>()
        // The block runs on Main first. The object overload then launches a child coroutine of
        // this one to await the request.
        dsl(dataSource)
        retrofit(dataSource)
    }
}

fun <T> CoroutineScope.retrofit(dsl: DataSourceBaseEntityDsl<T>) {

    launch(Dispatchers.Main) {
        try {
            //等待接口返回的数据
            val result = dsl.api?.await() ?: run {
                // A null api counts as a failure: onFail gets code -1 and no cause, and onSuccess
                // is never called.
                dsl.onFail?.invoke("返回为空", -1, null)
                return@launch
            }
            // On a business failure, a missing msg becomes an empty string and a missing code
            // becomes 0.
            if (!result.isSuccess()) {
                //业务上的失败
                dsl.onFail?.invoke(
                    result.msg ?: "",
                    result.code?.toInt() ?: 0,
                    null
                )
                return@launch
            }

            dsl.onSuccess?.invoke(result.data as T)
        } catch (connectException: ConnectException) {
            //连接错误
            dsl.onFail?.invoke("网络连接错误", -1, connectException)
        } catch (ioException: IOException) {
            // ConnectException is a kind of IOException, so it is caught first to get its own
            // message.
            dsl.onFail?.invoke("未知网络错误", -1, ioException)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the catch-all, so cancelling the scope stops the
            // coroutine instead of reaching onFail.
            throw e
        } catch (e: Exception) {
            dsl.onFail?.invoke(e.message ?: "未知错误", -1, e)
        }
    }

}

/**
 * 请求网络请求返回直接为数据（非接口规范）
 */
fun <T> CoroutineScope.retrofit2(dsl: DataSourceDsl<T>.() -> Unit) {
    launch(Dispatchers.Main) {
        val dataSource = DataSourceDsl<T>()
        dsl(dataSource)
        retrofit2(dataSource)
    }
}

/**
 * 请求的返回直接是数据
 */
fun <T> CoroutineScope.retrofit2(dsl: DataSourceDsl<T>) {
    launch(Dispatchers.Main) {
        try {
            //等待接口返回的数据
            val result = dsl.api?.await() ?: run {
                dsl.onFail?.invoke("返回为空", -1, null)
                return@launch
            }
            dsl.onSuccess?.invoke(result)
        } catch (connectException: ConnectException) {
            //连接错误
            dsl.onFail?.invoke("网络连接错误", -1, connectException)
        } catch (ioException: IOException) {
            dsl.onFail?.invoke("未知网络错误", -1, ioException)
        } catch (e: CancellationException) {
            // As in retrofit, cancellation must escape the Exception catch below.
            throw e
        } catch (e: Exception) {
            dsl.onFail?.invoke(e.message ?: "未知错误", -1, e)
        }
    }
}
