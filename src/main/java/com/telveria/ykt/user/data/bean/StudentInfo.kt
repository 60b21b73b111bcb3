/*
 * Groups a Student with ExtraInfo, SysUser, a SubUser list, roles and permissions into one
 * Gson-mapped object.
 */
package com.telveria.ykt.user.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Roles and permissions stay untyped as List<Any>, and every field has a default, so StudentInfo()
 * needs no arguments.
 */
data class StudentInfo(
    @SerializedName("extraInfo")
    var extraInfo: ExtraInfo = ExtraInfo(),
    @SerializedName("permissions")
    var permissions: List<Any> = listOf(),
    @SerializedName("roles")
    var roles: List<Any> = listOf(),
    @SerializedName("student")
    var student: Student = Student(),
    @SerializedName("subUserList")
    var subUserList: List<SubUser> = ArrayList(),
    @SerializedName("sysUser")
    var sysUser: SysUser = SysUser()
)
