package com.telveria.ykt.framework.network.annotation

/**
 * 需要客户端授权（Basic client id/secret）的接口：[com.telveria.ykt.framework.network.ApiClient] 为其附加 "auth" 拦截器
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OAuthRequired
