package com.telveria.ykt

import com.telveria.ykt.base.context.AppEnvironment
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The stand-in server (stubs/server) started once in this JVM on a free port of 127.0.0.1, and the
 * app's API host setting pointed at it, as a debug build's switch-host screen does.
 */
object StandInServer {

    /**
     * Port 0 lets the system pick a free port. Being lazy, the server starts only once per JVM, on
     * first use.
     */
    val server: StubServer by lazy { StubServer.start(0) }

    @JvmStatic
    fun pointAppAtServer(): StubServer {
        val url = server.baseUrl()
        AppEnvironment.init(RuntimeEnvironment.getApplication(), true)
        // The API and H5 hosts both point at the same base URL.
        AppEnvironment.getInstance().setCustomApiHost(url)
        AppEnvironment.getInstance().setCustomH5Host(url)
        return server
    }
}
