/*
 * Holds a check response: repData carries the captcha type, the token and a result flag that
 * defaults to false.
 */
package com.telveria.ykt.captcha.data.bean

/**
 * 滑块验证码校验结果：repCode "0000" 为通过
 */
data class CaptchaCheckBean(
    var repCode: String? = null,
    var repMsg: String? = null,
    var repData: RepCheckData? = null
)

data class RepCheckData(
    var captchaType: String? = null,
    var token: String? = null,
    var result: Boolean = false
)
