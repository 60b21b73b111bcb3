package com.telveria.ykt.captcha.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.captcha.data.bean.CaptchaBean
import com.telveria.ykt.captcha.data.bean.CaptchaCheckBean

/**
 * 验证码数据源基类
 */
interface CaptchaDataSource {

    /**
     * 获取验证码
     */
    suspend fun fetchCaptcha(): BaseEntity<CaptchaBean>

    /**
     * 校验验证码
     */
    suspend fun checkCaptcha(pointJson: String, token: String): BaseEntity<CaptchaCheckBean>
}
