package com.telveria.ykt.captcha.api

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.captcha.data.bean.CaptchaBean
import com.telveria.ykt.captcha.data.bean.CaptchaCheckBean
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 验证码接口
 */
interface CaptchaApi {

    /**
     * 获取验证码
     */
    @POST("api/code/blockPuzzle/create")
    suspend fun createCaptcha(): BaseEntity<CaptchaBean>


    /**
     * 校验验证码
     */
    @POST("api/code/blockPuzzle/check")
    suspend fun checkCaptcha(
        @Query("pointJson") pointJson: String,
        @Query("token") token: String
    ): BaseEntity<CaptchaCheckBean>
}
