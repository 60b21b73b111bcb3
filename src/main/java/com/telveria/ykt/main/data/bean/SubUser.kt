/*
 * Holds one sub-user account record as a plain Gson-mapped data holder with no logic of its own.
 * Each property's SerializedName matches its Kotlin name, so JSON keys map one-to-one and renaming
 * a property leaves the wire key unchanged.
 */
package com.telveria.ykt.main.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these defaults. Text fields default to an empty string and numeric
 * IDs to 0. Gender is the only nullable property, and isCurrentUser starts false. All properties
 * are var, so a parsed instance can be changed in place.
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
    var nickname: String = "",//孩子昵称
    @SerializedName("parentUserId")
    var parentUserId: Int = 0,
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("realname")
    var realname: String = "",//孩子真实姓名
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
