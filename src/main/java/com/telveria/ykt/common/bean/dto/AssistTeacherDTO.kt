/*
 * Carries one assist teacher's profile in a single mutable object: teaching details alongside the
 * linked user account's personal fields. Every property has a default, so it can be built with no
 * arguments.
 */
package com.telveria.ykt.common.bean.dto

/**
 * Text fields default to empty strings, but avatar defaults to null. The two id fields and
 * teachedYear default to 0.
 */
data class AssistTeacherDTO(
    var id: Long = 0,
    var userId: Long = 0,
    /**
     * 年级
     * */
    var gradeGroup: String? = "",

    var subject: String? = "",

    /**
     * 学校
     * */
    var school: String? = "",

    /**
     * 教学年
     * */
    var teachedYear: Int = 0,

    /**
     * 荣誉
     * */
    var honor: String? = "",

    /**
     * 教学经历
     * */
    var description: String? = "",

    /**
     * 图片地址
     * */
    var imgUrl: String? = "",

    var actived: String? = "",

    var tutorQrCode: String? = "",

    /**
     * 用户名
     * */
    var username: String? = "",

    /**
     * 名字
     * */
    var realname: String? = "",
    var nickname: String? = "",

    /**
     * 性别
     * */
    var gender: String? = "",

    /**
     * 生日
     * */
    var birthday: String? = "",

    /**
     * 电话
     * */
    var phone: String? = "",

    /**
     * 头像
     * */
    var avatar: String? = null
)
