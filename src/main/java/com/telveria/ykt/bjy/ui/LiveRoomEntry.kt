package com.telveria.ykt.bjy.ui

import android.content.Context
import android.content.Intent
import com.telveria.ykt.bjy.ui.activity.LiveRoomActivity

/**
 * Starts the BJY live room of a lesson: each value goes into the intent under its own name and
 * LiveRoomActivity reads it back.
 */
object LiveRoomEntry {
    /**
     * LiveRoomActivity reads these same keys. Renaming one side makes its value read as null or 0.
     */
    const val ID = "id"
    const val TYPE = "type"
    const val STATUS = "status"
    const val ROOM_ID = "roomId"
    const val ROOM_NAME = "roomName"
    const val USER_ID = "userId"
    const val USER_NAME = "userName"
    /**
     * "username" differs from USER_NAME's "userName" only by case; they are separate extras.
     */
    const val USERNAME = "username"
    const val PASSWORD = "password"
    const val TIMESTAMP = "timestamp"

    /**
     * @param id offering chapter id of the lesson, @param type user type, @param status lesson
     * status, @param roomName lesson title, @param username/@param password the room sign-in pair,
     * @param timestamp class start in ms.
     */
    @JvmStatic
    fun start(
        context: Context, id: Long, type: Int, status: Int, roomId: String, roomName: String,
        userId: String, userName: String, username: String, password: String, timestamp: Long
    ) {
        val intent = Intent(context, LiveRoomActivity::class.java)
            .putExtra(ID, id).putExtra(TYPE, type).putExtra(STATUS, status)
            .putExtra(ROOM_ID, roomId).putExtra(ROOM_NAME, roomName)
            .putExtra(USER_ID, userId).putExtra(USER_NAME, userName)
            .putExtra(USERNAME, username).putExtra(PASSWORD, password)
            .putExtra(TIMESTAMP, timestamp)
        // Starting an activity from a non-Activity context needs NEW_TASK, or startActivity
        // throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
