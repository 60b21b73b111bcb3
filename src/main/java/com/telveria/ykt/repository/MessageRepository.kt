package com.telveria.ykt.repository

import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.network.Network
import com.telveria.ykt.network.TokenRefreshResult
import com.telveria.ykt.network.entity.RegisterPostBody
import com.telveria.ykt.network.entity.RegisterResult
import com.telveria.ykt.network.entity.UnerollCourseInfo
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The G2 screens' calls to the server, through [Network]'s services.
 */
object MessageRepository {

    /**
     * These are getters, so the services are looked up on each call instead of once when the
     * object is created.
     */
    private val apis get() = Network.getApis(BaseApplication.getInstance())
    private val authApis get() = Network.getAuthApis(BaseApplication.getInstance())

    /** The student's courses that were dropped or changed. */
    suspend fun getUnerollCourses(): BaseEntity<List<UnerollCourseInfo>> = apis.getUnerollAndChangeList()

    /**
     * Sends a registration SMS code; randomStr and code answer the picture captcha when the server
     * asks for one. data is "true" when a code was sent, msg the server's message.
     */
    suspend fun sendSmsCode(mobile: String, randomStr: String?, code: String?): BaseEntity<String> {
        // Missing captcha answers are sent as empty strings.
        val result = authApis.getRegisterSMSCode(mobile, randomStr ?: "", code ?: "")
        // A result code of 0 maps to data "true". For example, code 0 gives ("0", "true") and code
        // 500 gives ("500", "false").
        return BaseEntity(result.code.toString(), result.msg, data = (result.code == 0).toString())
    }

    /** Registers the number with the SMS code it got, a password and the student's name. */
    suspend fun register(mobile: String?, code: String?, password: String?, realname: String?): RegisterResult {
        val body = RegisterPostBody().apply {
            phone = mobile
            this.password = password
            this.realname = realname
        }
        // A null mobile or code is sent as an empty string. The body still carries the raw,
        // possibly null, phone.
        return authApis.register(mobile ?: "", code ?: "", body)
    }

    /** Signs in with the number and password (the captcha fields only when the server asks). */
    suspend fun login(mobile: String, password: String, randomStr: String?, code: String?): TokenRefreshResult {
        // The password goes as a text/plain request body. The mobile, captcha fields and the
        // literal "password" go as the other arguments.
        val form: Map<String, RequestBody> = mapOf("password" to RequestBody.create(MediaType.parse("text/plain"), password))
        return authApis.login(form, mobile, randomStr ?: "", code ?: "", "password")
    }
}
