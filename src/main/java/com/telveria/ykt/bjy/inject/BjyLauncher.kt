package com.telveria.ykt.bjy.inject

import android.content.Context
import com.telveria.ykt.bjy.ui.LiveRoomEntry
import com.telveria.ykt.common.provider.CoroutineHelper
import com.telveria.ykt.common.provider.DownloadTaskCallback
import javax.inject.Inject

class BjyLauncher @Inject constructor() : CoroutineHelper(), DownloadTaskCallback {

    /**
     * The numbers are nullable to fit the interface, yet each is force-unwrapped, so a null one
     * throws NullPointerException before the room starts.
     */
    override fun onTaskCreated(
        context: Context,
        id: Long?,
        type: Int?,
        status: Int?,
        roomId: String,
        roomName: String,
        userId: String,
        userName: String,
        username: String,
        password: String,
        timestamp: Long?
    ) {
        LiveRoomEntry.start(
            context, id!!, type!!, status!!,
            roomId, roomName,
            userId, userName,
            username, password, timestamp!!
        )
    }
}
