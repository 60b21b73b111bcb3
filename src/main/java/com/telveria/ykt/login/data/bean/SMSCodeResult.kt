package com.telveria.ykt.login.data.bean

/**
 * 短信验证码发送结果：data 为 "true" 表示已发送，测试环境下 msg 为验证码
 */
data class SMSCodeResult(
    var code: Int = 0,
    var msg: String = "",
    var data: String? = null
)
