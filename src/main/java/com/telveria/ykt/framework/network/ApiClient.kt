/*
 * Creates a service through NetWork.create, passing interceptor names taken from the annotations
 * on the interface method named like method. Matching is by name only: among overloads, the first
 * one getMethods returns decides. With no match, no name is passed. A method with both annotations
 * gives "token" before "auth".
 */
package com.telveria.ykt.framework.network

import com.telveria.ykt.framework.network.annotation.AuthRequired
import com.telveria.ykt.framework.network.annotation.OAuthRequired
import com.telveria.ykt.network.NetWork
import kotlin.reflect.KFunction

/**
 * 按接口方法上的授权注解创建服务：[AuthRequired] 附加 "token" 拦截器，[OAuthRequired] 附加 "auth" 拦截器
 */
object ApiClient {

    @JvmStatic
    fun <T> create(service: Class<T>, method: KFunction<*>): T {
        val declared = service.methods.firstOrNull { it.name == method.name }
        val names = listOfNotNull(
            "token".takeIf { declared?.isAnnotationPresent(AuthRequired::class.java) == true },
            "auth".takeIf { declared?.isAnnotationPresent(OAuthRequired::class.java) == true })
        return NetWork.create(service, *names.toTypedArray())
    }
}
