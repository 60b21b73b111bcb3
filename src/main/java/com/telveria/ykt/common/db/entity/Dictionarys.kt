package com.telveria.ykt.common.db.entity

/**
 * 字典表
 */
data class Dictionarys(
    val id: Long,
    val value: String?,
    val label: String?,
    val type: String?,
    val description: String?,
    val sort: Int?,
    val createTime: String?,
    val updateTime: String?,
    val remarks: String?,
    val delFlag: String?,
)
