package com.telveria.ykt.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 字典表
 */
@Entity(tableName = "dictionarys")
data class Dictionarys(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "code") val value: String?,
    val label: String?,
    @ColumnInfo(name = "typename") val type: String?,
    val description: String?,
    val sort: Int?,
    val createTime: String?,
    val updateTime: String?,
    val remarks: String?,
    val delFlag: String?,
)
