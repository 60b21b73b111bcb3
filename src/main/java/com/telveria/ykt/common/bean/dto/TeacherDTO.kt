/*
 * Holds one teacher's profile and the linked user's basic account fields in a single mutable value
 * object that Java serialization can write and read.
 */
package com.telveria.ykt.common.bean.dto

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The nullable
 * text fields start as empty strings, except avatar, which starts as null.
 */
data class TeacherDTO(
    var id: Long = 0,
    var userId: Long = 0,        // 用户
    var gradeGroup: String? = "",   // 年级
    var subject: String? = "",       // 所授课程
    var school: String? = "",        //毕业院校
    var teachYear: Int = 0,                //教龄
    var honor: String? = "",            //荣誉
    var description: String? = "",    //介绍
    var imgUrl: String? = "",
    var actived: String? = "",         // 审核状态
    /** 用户基本信息*/
    var username: String? = "",
    var realname: String? = "",
    var nickname: String? = "",
    var gender: String? = "",        //性别
    var birthday: String? = "",
    var phone: String? = "",
    var avatar: String? = null
) : Serializable
