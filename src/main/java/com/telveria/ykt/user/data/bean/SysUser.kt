/*
 * Holds a user record read from JSON, where each property's JSON key comes from its
 * @SerializedName annotation. It also adds two read-only display values that are recomputed from
 * gender and phone on every access. A non-empty phone must have at least seven characters, because
 * the masked form keeps the first three and everything from index seven onward.
 */
package com.telveria.ykt.user.data.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, zero or an empty list, so the class can be built
 * with no arguments and copy() can change any subset.
 */
data class SysUser(
    @SerializedName("appDeviceToken") var appDeviceToken: String = "",
    @SerializedName("avatar") var avatar: String = "",
    @SerializedName("birthday") var birthday: String = "",
    @SerializedName("createTime") var createTime: String = "",
    @SerializedName("delFlag") var delFlag: String = "",
    @SerializedName("deptId") var deptId: Int= 0,
    @SerializedName("gender") var gender: String = "",
    @SerializedName("lastAppType") var lastAppType: String = "",
    @SerializedName("lastLoginTime") var lastLoginTime: String = "",
    @SerializedName("lockFlag") var lockFlag: String = "",
    @SerializedName("nickname") var nickname: String = "",
    @SerializedName("parentUserId") var parentUserId: Int= 0,
    @SerializedName("password") var password: String = "",
    @SerializedName("phone") var phone: String = "",
    @SerializedName("realname") var realname: String = "",
    @SerializedName("realnameUpdateCount") var realnameUpdateCount: Int= 0,
    @SerializedName("tenantId") var tenantId: Int= 0,
    @SerializedName("tutorUserId") var tutorUserId: Int= 0,
    @SerializedName("updateTime") var updateTime: String = "",
    @SerializedName("userId") var userId: Int= 0,
    @SerializedName("userStartStudYears") var userStartStudYears: List<Any> = listOf(),
    @SerializedName("userType") var userType: String = "",
    @SerializedName("username") var username: String = "",
    @SerializedName("usernameUpdateCount") var usernameUpdateCount: Int= 0,
    @SerializedName("vipLevel") var vipLevel: String = ""
) {
    // Only the exact value "M" gives the first label; any other gender, including the empty
    // default, gives the second.
    val genderStr:String
        get() = if (gender == "M") "男" else "女"

    // Phone number with the four digits after the first three masked
    val hidePhone:String
        get() = if (TextUtils.isEmpty(phone)) "" else phone.substring(0, 3) + "****" + phone.substring(7)

}
