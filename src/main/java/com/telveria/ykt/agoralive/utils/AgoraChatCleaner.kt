package com.telveria.ykt.agoralive.utils

import com.telveria.ykt.base.utils.log.LogUtils
import io.b.b.b_2
import io.b.b.e
import io.b.c.a_2
import java.net.URISyntaxException

/**
 * socket 连接工具
 */
object AgoraChatCleaner {

    /**
     * Stays null before connect and after disconnect; every send and addListener call is then
     * skipped.
     */
    var socket: e? = null
    fun connect(url: String, roomId: String) {
        try {
            val opts = b_2.a_2()
            opts.o = roomId
            socket = b_2.a(url, opts)
            socket?.b()
            LogUtils.info("socket 地址: $url")
        } catch (e: URISyntaxException) {
            // If the address cannot be parsed, socket keeps whatever value it had before.
            e.printStackTrace()
            LogUtils.error(e.message)
        }
    }

    fun sendMessage(key: String, message: String) {
        LogUtils.info(key, message)
        socket?.a(key, message)
    }

    fun sendData(key: String, data: Any) {
        LogUtils.info(key, data)
        socket?.a(key, data)
    }

    fun addListener(key: String, listener: a_2.a_3) {
        socket?.a(key, listener)
        socket?.b()
    }

    fun disconnect() {
        socket?.j()
        socket?.d()
        socket = null
    }
}
