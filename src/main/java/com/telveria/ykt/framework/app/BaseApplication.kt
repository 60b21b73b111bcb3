/*
 * Stores the application as a global context and initializes ARouter at startup.
 */
package com.telveria.ykt.framework.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
            // In release builds only, d() and b() are called, and both run before init.
            if(BuildConfig.BUILD_TYPE=="release") {
                ARouter.d()
                ARouter.b()
            }
            // Runs on every build type and needs this application instance.
            ARouter.init(this)
    }

    companion object {
        //全局上下文
        @JvmStatic
        public lateinit var context: BaseApplication

        @JvmStatic
        fun initialize(){

        }
    }

}
