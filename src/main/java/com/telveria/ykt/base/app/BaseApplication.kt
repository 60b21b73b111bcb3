/*
 * Application class that stores itself in a static context during onCreate and starts
 * AppEnvironment with the debug flag. It then registers itself for every activity's lifecycle
 * callbacks. It records activity class simple names in tagMap, adding one on create and removing
 * it on destroy. The other callbacks are empty.
 */
package com.telveria.ykt.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.telveria.ykt.base.AppConfig
import com.telveria.ykt.base.context.AppEnvironment
import java.util.HashMap

/**
 * 基本应用程序
 */
open class BaseApplication : Application(), Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * lateinit, so reading context through any of these accessors before onCreate throws. All
         * four accessors return the same object.
         */
        @JvmStatic
        @get:JvmName("context")
        lateinit var context: BaseApplication

        /**
         * Key and value are both the class simple name, so two live instances of one activity
         * share a single entry.
         */
        var tagMap: HashMap<String, String> = HashMap()

        @JvmStatic
        fun getInstance(): BaseApplication = context

        @JvmStatic
        fun getContext(): BaseApplication = context

        @JvmStatic
        fun getApplication(): BaseApplication = context

        val baseApplication: BaseApplication
            get() = context
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so that anything reached from the next two lines can already read context.
        context = this
        AppEnvironment.init(this, AppConfig.DEBUG)
        registerActivityLifecycleCallbacks(this)
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        tagMap = HashMap()
        if (!tagMap.containsKey(activity.javaClass.simpleName)) {
            tagMap[activity.javaClass.simpleName] = activity.javaClass.simpleName
        }
    }

    override fun onActivityStarted(activity: Activity?) {


    }

    override fun onActivityResumed(activity: Activity?) {

    }

    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onActivityStopped(activity: Activity?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (tagMap != null) {
            // The entry is matched by simple name only, so destroying any instance of a class
            // removes that class's entry.
            if (tagMap.containsKey(activity.javaClass.simpleName)) {
                tagMap.remove(activity.javaClass.simpleName)
            }
        }
    }
}
