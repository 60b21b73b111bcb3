/*
 * Holds a puzzle load response: repData carries the two base64 images and the token, and every
 * field is nullable with a null default.
 */
package com.telveria.ykt.captcha.data.bean

/**
 * 滑块验证码：repCode "0000" 为成功，repData 为底图、拼图块与 token
 */
data class CaptchaBean(
    var repCode: String? = null,
    var repMsg: String? = null,
    var repData: RepData? = null
)

data class RepData(
    var originalImageBase64: String? = null,
    var jigsawImageBase64: String? = null,
    var token: String? = null
)
