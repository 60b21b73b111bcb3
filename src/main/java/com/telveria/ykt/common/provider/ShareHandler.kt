/*
 * Declares what a share implementation must supply: setup with a context, sharing a live-room
 * configuration or a screenshot, handling activity results, opening a URL, showing a share dialog,
 * and storing or removing string values under a name.
 */
package com.telveria.ykt.common.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.telveria.ykt.common.bean.LiveRoomConfig
import com.telveria.ykt.common.log.ErrorLogger
import com.telveria.ykt.common.log.Logger

interface ShareHandler {

    fun init(context: Context)

    fun share(activity: AppCompatActivity, config: LiveRoomConfig, errorLogger: ErrorLogger)

    /**
     * Takes the request code, result code and nullable data of an activity result, so a host can
     * forward them unchanged.
     */
    fun onActivityResult2(activity: Context, requestCode: Int, resultCode: Int, data: Intent?)

    fun openUrl(url: String)

    fun shareScreenshot(
        activity: Activity,
        screen: Bitmap,
        errorLogger: ErrorLogger,
        saveImageToSDCard: Boolean
    )

    fun showShareDialog(activity: Activity, logger: Logger)


    fun storeValue(name: String, code: String)

    fun storeValueWithKey(name: String, key: String, value: String)

    fun removeValue(name: String, key: String)
}
