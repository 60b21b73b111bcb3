/*
 * Gson-mapped account data for a student, holding extra info, permission and role lists, the
 * student record, sub-users and the system user.
 */
package com.telveria.ykt.main.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and JSON keys that
 * are absent keep these empty values.
 */
data class StudentInfo(
    @SerializedName("extraInfo")
    var extraInfo: ExtraInfo = ExtraInfo(),
    @SerializedName("permissions")
    var permissions: List<Any> = emptyList(),
    @SerializedName("roles")
    var roles: List<Any> = emptyList(),
    @SerializedName("student")
    var student: Student = Student(),
    @SerializedName("subUserList")
    var subUserList: List<SubUser> = arrayListOf(),
    @SerializedName("sysUser")
    var sysUser: SysUser = SysUser()
)
