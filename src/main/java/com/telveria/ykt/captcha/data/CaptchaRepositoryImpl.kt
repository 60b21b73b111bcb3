/*
 * Answers both captcha calls by passing them straight to the remote data source and returning its
 * result unchanged; the local source is injected too, but neither method reads it.
 */
package com.telveria.ykt.captcha.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.captcha.data.bean.CaptchaBean
import com.telveria.ykt.captcha.data.bean.CaptchaCheckBean
import javax.inject.Inject

/**
 * 验证码模块仓库实现类
 */
class CaptchaRepositoryImpl @Inject constructor() : CaptchaDataSource {

    /**
     * Both fields are filled by field injection after construction, so a method called before
     * injection fails because the lateinit field is uninitialized.
     */
    @Inject
    lateinit var localDataSource: LocalCaptchaDataSource

    @Inject
    lateinit var remoteDataSource: RemoteCaptchaDataSource

    /**
     * 获取验证码
     */
    override suspend fun fetchCaptcha(): BaseEntity<CaptchaBean> {
        return remoteDataSource.fetchCaptcha()
    }

    /**
     * 校验验证码
     */
    override suspend fun checkCaptcha(pointJson: String, token: String): BaseEntity<CaptchaCheckBean> {
        return remoteDataSource.checkCaptcha(pointJson, token)
    }
}
