/*
 * Runs each captcha request on the IO dispatcher by getting a CaptchaApi from NetWork.create and
 * calling the matching endpoint, while the caller suspends until the response returns. Nothing is
 * cached, so NetWork.create is called once per request.
 */
package com.telveria.ykt.captcha.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.captcha.api.CaptchaApi
import com.telveria.ykt.captcha.data.bean.CaptchaBean
import com.telveria.ykt.captcha.data.bean.CaptchaCheckBean
import com.telveria.ykt.network.NetWork
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 验证码远程数据源实现类
 */
class RemoteCaptchaDataSource @Inject constructor() : CaptchaDataSource {

    /**
     * 获取验证码
     */
    override suspend fun fetchCaptcha(): BaseEntity<CaptchaBean> {
        // withContext returns the lambda's result and passes any exception thrown by the request
        // on to the caller.
        return withContext(Dispatchers.IO) {
            NetWork.create(
                CaptchaApi::class.java,
                CaptchaApi::createCaptcha
            ).createCaptcha()
        }
    }

    /**
     * 校验验证码
     */
    override suspend fun checkCaptcha(pointJson: String, token: String): BaseEntity<CaptchaCheckBean> {
        return withContext(Dispatchers.IO) {
            // pointJson and token go out as query parameters, as set by the @Query annotations on
            // CaptchaApi.checkCaptcha.
            NetWork.create(
                CaptchaApi::class.java,
                CaptchaApi::checkCaptcha
            ).checkCaptcha(pointJson, token)
        }
    }
}
