package com.telveria.ykt.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.HashMap

/**
 * 基本应用程序
 */
open class BaseApplication : Application() {
    companion object {
        @JvmStatic
        lateinit var context: BaseApplication

        lateinit var activityName: HashMap<String, String>
    }

    override fun onCreate() {
        super.onCreate()
        // Set in onCreate; reading context earlier throws because it is lateinit.
        context = this
    }


    open fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A fresh map is created on every call, so it holds at most the most recently created
        // activity's name.
        activityName = HashMap()
        if (!activityName.containsKey(activity.javaClass.simpleName)) {
            activityName[activity.javaClass.simpleName] = activity.javaClass.simpleName
        }
    }

    open fun onActivityStarted(activity: Activity?) {


    }

    open fun onActivityResumed(activity: Activity?) {

    }

    open fun onActivityPaused(activity: Activity?) {

    }

    open fun onActivityStopped(activity: Activity?) {

    }

    open fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    open fun onActivityDestroyed(activity: Activity) {
        // Throws if no activity was ever created, because reading an uninitialized lateinit
        // property fails before the null check.
        if (activityName != null) {
            if (activityName.containsKey(activity.javaClass.simpleName)) {
                activityName.remove(activity.javaClass.simpleName)
            }
        }
    }
}
