package com.telveria.ykt.framework.network.annotation

/**
 * 需要用户授权（Bearer token）的接口：[com.telveria.ykt.framework.network.ApiClient] 为其附加 "token" 拦截器
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthRequired
