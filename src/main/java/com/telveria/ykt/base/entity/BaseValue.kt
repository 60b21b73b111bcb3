package com.telveria.ykt.base.entity

/**
 * desc： 分页接口返回结构的基类 (the page fields beside a page's records)
 */
open class BaseValue {
    /**
     * Every field starts at zero or false until it is set.
     */
    var total: Int = 0

    var size: Int = 0

    var current: Int = 0

    var searchCount: Boolean = false

    var pages: Int = 0
}
