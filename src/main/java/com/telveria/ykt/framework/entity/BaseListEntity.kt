/*
 * Generic page of results: the records plus paging counters, all with defaults.
 */
package com.telveria.ykt.framework.entity

data class BaseListEntity<T>(
    var total: Int = 0,
    var size: Int = 0,
    var current: Int = 0,
    var searchCount: Boolean = false,
    var pages: Int = 0,
    var records: List<T> = emptyList(),
)
