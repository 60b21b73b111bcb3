/*
 * Holds one pending request whose result is wrapped in BaseEntity, plus its success and failure
 * callbacks. The retrofit functions in DataUtils await api and call at most one callback. clean
 * drops all three references.
 */
package com.telveria.ykt.network

import com.telveria.ykt.base.entity.BaseEntity

import kotlinx.coroutines.Deferred

/**
 * 配置Data Source数据源的dsl
 */
class DataSourceBaseEntityDsl<T> {

    //请求接口返回的结果
    var api: Deferred<BaseEntity<T>>? = null

    var onSuccess: ((data: T) -> Unit)? = null

    var onFail: ((business_msg: String, code: Int, e: Throwable?) -> Unit)? = null

    /**
     * 请求成功时的方法
     */
    fun onSuccess(block: (data: T) -> Unit) {
        onSuccess = block
    }

    /**
     * 请求失败时的方法
     */
    fun onFail(block: (business_msg: String, http_code: Int, e: Throwable?) -> Unit) {
        // The failure callback's second parameter is named http_code here but code on the
        // property. Either way it receives the same Int.
        onFail = block
    }

    /**
     * 释放空间，防止内存泄漏
     */
    fun clean() {
        api = null
        onSuccess = null
        onFail = null
    }

}
