/*
 * Lists string keys for user profile fields. Keys are case-sensitive, so nickName and realName
 * must match exactly.
 */
package com.telveria.ykt.common.constant

/**
 * User info keys
 */
object UserInfoKeys {
    const val GRADE = "grade"
    const val ADDRESS = "address"
    const val SCORE = "score"
    const val AVATAR = "avatar"
    const val NICK_NAME = "nickName"
    const val REAL_NAME = "realName"
    const val SCHOOL_NAME = "schoolName"
    const val PHONE = "phone"
}
