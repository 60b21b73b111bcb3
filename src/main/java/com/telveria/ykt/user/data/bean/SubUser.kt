/*
 * Holds one user's account and profile fields as they are read from or written to JSON, with every
 * property tied to a JSON key by Gson's @SerializedName.
 */
package com.telveria.ykt.user.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor: Gson
 * can build the object through it, and keys absent from the JSON keep "", 0 or false. All fields
 * are var and feed the generated equals and hashCode, so changing one alters equality.
 */
data class SubUser(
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
    var gender: String? = "",
    @SerializedName("grade")
    var grade: Int = 0,
    @SerializedName("lastAppType")
    var lastAppType: String = "",
    @SerializedName("lastLoginTime")
    var lastLoginTime: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("parentUserId")
    var parentUserId: Int = 0,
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
    @SerializedName("userType")
    var userType: String = "",
    @SerializedName("username")
    var username: String = "",
    @SerializedName("vipLevel")
    var vipLevel: String = "",
    @SerializedName("isCurrentUser")
    var isCurrentUser: Boolean = false
)
