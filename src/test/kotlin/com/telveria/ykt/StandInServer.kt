package com.telveria.ykt

import com.telveria.ykt.base.context.AppEnvironment
import com.telveria.ykt.base.utils.AppPreferences
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The stand-in server (stubs/server) started once in this JVM on a free port of 127.0.0.1, and the
 * app's API host setting pointed at it.
 */
object StandInServer {

    val server: StubServer by lazy { StubServer.start(0) }

    @JvmStatic
    fun pointAppAtServer(): StubServer {
        val url = server.baseUrl()
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setApiHost(url)
        AppEnvironment.getInstance()?.setApiUrl(url)
        return server
    }
}
