/*
 * Binds CaptchaDialogHandlerImpl as the DialogResultController wherever Dagger is asked for that
 * interface.
 */
package com.telveria.ykt.captcha.dialog

import com.telveria.ykt.common.provider.DialogResultController
import dagger.Binds
import dagger.Module

/**
 * 验证码弹窗依赖注入模块
 */
@Module
abstract class CaptchaDialogModule {

    @Binds
    abstract fun bindCaptchaHandler(
        handler: CaptchaDialogHandlerImpl
    ): DialogResultController
}
