package com.telveria.ykt.network.interceptor

/**
 * 指定需要附加的拦截器
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Interceptors(
        /**
         * 拦截器名称列表
         * */
        vararg val value: String
)
