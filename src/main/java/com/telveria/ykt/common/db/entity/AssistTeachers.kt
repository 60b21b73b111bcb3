/*
 * Room entity that caches one assistant teacher's profile and account fields as a flat row.
 */
package com.telveria.ykt.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names mix camel case (userId, tutorQrCode) and snake case (grade_group, teach_year), and
 * DAO queries must use these exact names. An id of 0 gets a generated key on insert. userId and
 * teachYear are non-null and fall back to 0 when not given, while every other field may be null.
 */
@Entity(tableName = "assist_teachers")
data class AssistTeachers(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
        @ColumnInfo(name = "userId") val userId: Long = 0,
        @ColumnInfo(name = "grade_group") val gradeGroup: String? = null,//年级
        @ColumnInfo(name = "subject") val subject: String? = null,
        @ColumnInfo(name = "school") val school: String? = null,
        @ColumnInfo(name = "teach_year") val teachYear: Int = 0,
        @ColumnInfo(name = "honor") val honor: String? = null,
        @ColumnInfo(name = "description") val description: String? = null,//描述
        @ColumnInfo(name = "img_url") val imgUrl :String? = null,
        @ColumnInfo(name = "actived") val actived :String? = null,//是否可用
        @ColumnInfo(name = "tutorQrCode") val tutorQrCode :String? = null,//二维码
        @ColumnInfo(name = "username") val username :String? = null,
        @ColumnInfo(name = "realname") val realname :String? = null,//真实姓名
        @ColumnInfo(name = "nickname") val nickname :String? = null,//昵称
        @ColumnInfo(name = "gender") val gender :String? = null,//性别
        @ColumnInfo(name = "avatar") val avatar :String? = null,//头像
        @ColumnInfo(name = "birthday") val birthday :String? = null,//生日
        @ColumnInfo(name = "phone") val phone :String? = null//电话
)
