/*
 * Room entity for one saved playback position of a user in a room.
 */
package com.telveria.ykt.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 makes Room assign a new key, so each such insert adds a row instead of replacing
 * one.
 */
@Entity(tableName = "a_replay_records")
data class AReplayRecords(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,//自增长主键
        @ColumnInfo(name = "room_id") val roomId: String? = null,
        @ColumnInfo(name = "user_id") val userId: String? = null,//用户id
        @ColumnInfo(name = "progress_time") val progressTime: Int? = 0,//播放进度
        @ColumnInfo(name = "timestamp") val timestamp: Long? = 0//最新更新时间戳
)
