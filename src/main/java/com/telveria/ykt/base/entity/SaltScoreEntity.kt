package com.telveria.ykt.base.entity

import java.io.Serializable

/**
 * desc：盐粒接口返回数据结构类
 */
data class SaltScoreEntity(
    val score: Int,      // 盐粒
    val message: String  // 说明
) : Serializable
