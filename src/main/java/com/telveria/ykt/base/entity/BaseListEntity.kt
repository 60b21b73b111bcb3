package com.telveria.ykt.base.entity

/**
 * desc： 接口返回的 对象结构类
 */
data class BaseListEntity<T> (

    var total: Int = 0,

    var size: Int = 0,

    var current: Int = 0,

    var searchCount: Boolean = false,

    var pages: Int = 0,

    var records: List<T> = emptyList()
)
