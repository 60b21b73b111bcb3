package com.telveria.ykt.base.entity

/**
 * desc：提现使用的实体类
 */
data class WithDrawEntity (
    /**
     * 金额
     */
    val amount: String,
    /**
     * id数组
     */
    val ids: IntArray
)
