/*
 * Room row for the playbacks table, holding a room, a user, a time range and a view time.
 */
package com.telveria.ykt.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert; property flag maps to column cover_id.
 */
@Entity(tableName = "playbacks")
data class Playbacks(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val endTime: String? = "",
    @ColumnInfo(name = "cover_id") val flag: Long? = 0,
    @ColumnInfo(name = "room_id") val roomId: String? = "",
    val startTime: String? = "",
    val type: Int? = 0,
    @ColumnInfo(name = "user_id") val userId: Int? = 0,
    val viewTime: Int? = 0
)
