/*
 * Builds Retrofit services and caches them. registInterceptor fills a name-to-interceptor
 * registry, and create takes the names either directly or from the Interceptors annotation of a
 * service method. Each service is cached under its class name, the current baseURL and the name
 * list, so a change of base URL builds a new service while repeated calls reuse the cached one.
 */
package com.telveria.ykt.network

import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.network.interceptor.Interceptors
import com.telveria.ykt.network.interceptor.SignInterceptor
import com.telveria.ykt.network.log.LogInterceptor
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KFunction
import okhttp3.Interceptor

/**
 * 网络请求入口：按接口方法上的 [Interceptors] 名称附加已注册的拦截器，
 * 每个请求都经签名拦截器签名，地址取自 DataContext 的 baseURL
 */
object NetWork {

    private val interceptors = ConcurrentHashMap<String, Interceptor>()
    /**
     * Holds one SignInterceptor per base URL, shared by every service built for that URL.
     */
    private val signInterceptors = ConcurrentHashMap<String, SignInterceptor>()
    private val services = ConcurrentHashMap<String, Any>()

    /**
     * 以名称注册拦截器，供 [Interceptors] 引用
     */
    @JvmStatic
    fun registInterceptor(name: String, interceptor: Interceptor) {
        interceptors[name] = interceptor
        // Clearing the cache means services built before this registration are rebuilt with the
        // new interceptor on their next create.
        services.clear()
    }

    /**
     * 按方法上声明的拦截器创建服务
     */
    @JvmStatic
    fun <T> create(service: Class<T>, method: KFunction<*>): T {
        // The first method with a matching name is used; with no match, or no annotation on it,
        // the service gets no named interceptors.
        val names = service.methods.firstOrNull { it.name == method.name }
            ?.getAnnotation(Interceptors::class.java)?.value ?: emptyArray()
        return create(service, *names)
    }

    /**
     * 按拦截器名称创建服务，未注册的名称不附加拦截器
     */
    @JvmStatic
    fun <T> create(service: Class<T>, vararg names: String): T {
        val baseUrl = DataContext.getInstance().baseURL
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service.name + "|" + baseUrl + "|" + names.joinToString(",")) {
            // Registered names come first in their given order, then the sign interceptor for this
            // base, then logging, so the log shows the signed request; unknown names are dropped.
            val chain = names.mapNotNull { interceptors[it] } +
                signInterceptors.getOrPut(baseUrl) { SignInterceptor(baseUrl) } +
                LogInterceptor(LogInterceptor.Level.ALL)
            ServiceGenerator.createService(service, baseUrl, *chain.toTypedArray())!!
        } as T
    }
}
