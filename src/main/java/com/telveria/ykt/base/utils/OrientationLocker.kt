/*
 * Listens to device orientation and, once the tilt settles near a new right angle while
 * auto-rotate is on, asks the activity for sensor landscape; lockOrientation sets a fixed
 * orientation directly. Events only arrive after the inherited enable() is called.
 */
package com.telveria.ykt.base.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.OrientationEventListener

class OrientationLocker(private val activity: Activity) : OrientationEventListener(activity) {

    private var lastOrientation = OrientationEventListener.ORIENTATION_UNKNOWN

    override fun onOrientationChanged(orientation: Int) {
        if (activity.isFinishing) return
        val previousOrientation = lastOrientation
        if (orientation == ORIENTATION_UNKNOWN) {
            lastOrientation = OrientationEventListener.ORIENTATION_UNKNOWN
            return
        }
        // Readings outside the ±10° windows, e.g. 45, leave lastOrientation unchanged, so only a
        // settled turn counts.
        if ((orientation > 350) || (orientation < 10)) {
            lastOrientation = 0
        } else if ((81 <= orientation) && (99 >= orientation)) {
            lastOrientation = 90
        } else if ((171 <= orientation) && (189 >= orientation)) {
            lastOrientation = 180
        } else if ((261 <= orientation) && (279 >= orientation)) {
            lastOrientation = 270
        }

        try {
            val r = Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION)
            // With auto-rotate off the new bucket is still stored, so the same turn won't trigger
            // later; a missing setting falls through as if auto-rotate were on.
            if (r == 0) return
        } catch (ex: Settings.SettingNotFoundException) {
            ex.printStackTrace()
        }

        if (previousOrientation != lastOrientation) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }


    }

    fun lockOrientation(orientationLand: Int) {
        activity.requestedOrientation = orientationLand
    }


}
