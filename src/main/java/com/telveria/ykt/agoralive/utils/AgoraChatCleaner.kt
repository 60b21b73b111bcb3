/*
 * Wraps a single shared Socket.IO client: connect builds it with roomId as the query string and
 * opens it, send and emit log and then forward events, on adds a listener, and release removes all
 * listeners, disconnects and clears the field. Until connect succeeds, socket is null and the
 * other calls do nothing.
 */
package com.telveria.ykt.agoralive.utils

import com.telveria.ykt.base.utils.log.LogUtils
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException

/**
 * socket 连接工具
 */
object AgoraChatCleaner {

    var socket: Socket? = null
    fun connect(url: String, roomId: String) {
        try {
            val opts = IO.Options()
            opts.query = roomId
            socket = IO.socket(url, opts)
            socket?.connect()
            LogUtils.info("socket 地址: $url")
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            LogUtils.error(e.message)
        }
    }

    fun send(key: String, message: String) {
        LogUtils.info(key, message)
        socket?.emit(key, message)
    }

    fun emit(key: String, data: Any) {
        LogUtils.info(key, data)
        socket?.emit(key, data)
    }

    fun on(key: String, listener: Emitter.Listener) {
        socket?.on(key, listener)
        socket?.connect()
    }

    fun release() {
        socket?.off()
        socket?.disconnect()
        socket = null
    }
}
