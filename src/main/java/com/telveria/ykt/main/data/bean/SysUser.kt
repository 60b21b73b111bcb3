/*
 * Holds a user account record read from JSON by Gson; each property is bound to its JSON key
 * through SerializedName and has a default, so a missing key leaves an empty string, zero or an
 * empty list. Two read-only properties turn the raw gender code and phone into display text, and
 * both are recomputed on every read from the current mutable fields.
 */
package com.telveria.ykt.main.data.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, password
 * included.
 */
data class SysUser(
        @SerializedName("appDeviceToken")
        var appDeviceToken: String = "",
        @SerializedName("avatar")
        var avatar: String = "",
        @SerializedName("birthday")
        var birthday: String = "",
        @SerializedName("createTime")
        var createTime: String = "",
        @SerializedName("delFlag")
        var delFlag: String = "",
        @SerializedName("deptId")
        var deptId: Int = 0,
        @SerializedName("gender")
        var gender: String = "",
        @SerializedName("lastAppType")
        var lastAppType: String = "",
        @SerializedName("lastLoginTime")
        var lastLoginTime: String = "",
        @SerializedName("lockFlag")
        var lockFlag: String = "",
        @SerializedName("nickname")
        var nickname: String = "",
        @SerializedName("parentUserId")
        var parentUserId: Int = 0,
        @SerializedName("password")
        var password: String = "",
        @SerializedName("phone")
        var phone: String = "",
        @SerializedName("realname")
        var realname: String = "",
        @SerializedName("realnameUpdateCount")
        var realnameUpdateCount: Int = 0,
        @SerializedName("tenantId")
        var tenantId: Int = 0,
        @SerializedName("tutorUserId")
        var tutorUserId: Int = 0,
        @SerializedName("updateTime")
        var updateTime: String = "",
        @SerializedName("userId")
        var userId: Int = 0,
        @SerializedName("userStartStudYears")
        var userStartStudYears: List<Any> = listOf(),
        @SerializedName("userType")
        var userType: String = "",
        @SerializedName("username")
        var username: String = "",
        @SerializedName("usernameUpdateCount")
        var usernameUpdateCount: Int = 0,
        @SerializedName("vipLevel")
        var vipLevel: String = ""
) {
    // Only the exact code "M" gives the male label; any other value, including the empty default,
    // gives the female one.
    val genderStr get() = if (gender == "M") "男" else "女"

    // Phone number with the digits at positions 3..6 masked out
    val hidePhone: String
        get() {
            // An empty or null phone returns an empty string before any substring is taken.
            if (TextUtils.isEmpty(phone)) {
                return ""
            }
            // Keeps the first three characters, adds four asterisks, then appends everything from
            // index 7, so "13812345678" gives "138****5678".
            return StringBuffer()
                    .append(phone.substring(0, 3))
                    .append("****")
                    .append(phone.substring(7)).toString()
        }
}
