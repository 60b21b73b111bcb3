/*
 * Room row for a teacher, combining teaching details such as subject, school and years with
 * account fields like names, gender and phone.
 */
package com.telveria.ykt.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Teachers(
    @PrimaryKey val id: Long = 0,
    val userId: Long = 0,
    val gradeGroup: String? = null,
    val subject: String? = null,
    val school: String? = null,
    val teachYear: Int = 0,
    val honor: String? = null,
    val description: String? = null,
    val imgUrl: String? = null,
    val actived: String? = null,
    val username: String? = null,
    val realname: String? = null,
    val nickname: String? = null,
    val gender: String? = null,
    val avatar: String? = null,
    val birthday: String? = null,
    val phone: String? = null,
)
