/*
 * Returns a newly constructed BaseEntity from both calls and ignores the point JSON and token, so
 * callers get only what BaseEntity's defaults hold.
 */
package com.telveria.ykt.captcha.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.captcha.data.bean.CaptchaBean
import com.telveria.ykt.captcha.data.bean.CaptchaCheckBean
import javax.inject.Inject

/**
 * 验证码本地数据源实现类
 */
class LocalCaptchaDataSource @Inject constructor() : CaptchaDataSource {

    /**
     * 获取验证码
     */
    override suspend fun fetchCaptcha(): BaseEntity<CaptchaBean> {
        return BaseEntity()
    }

    /**
     * 校验验证码
     */
    override suspend fun checkCaptcha(pointJson: String, token: String): BaseEntity<CaptchaCheckBean> {
        return BaseEntity()
    }
}
