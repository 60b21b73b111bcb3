/*
 * Resolves the TeacherDatabase entry point from the application on first use and caches it for all
 * later calls, including static calls from Java.
 */
package com.telveria.ykt.common.provider2

import com.telveria.ykt.base.app.BaseApplication
import dagger.hilt.android.EntryPointAccessors

/**
 * 老师数据库提供者（单例）
 */
object TeacherDatabaseProvider {
    /**
     * 老师数据库入口
     */
    private val teacherDatabase = lazy {
        // Runs once, on the first getTeacherDatabase call.
        EntryPointAccessors.fromApplication(BaseApplication.getInstance(), TeacherDatabase::class.java)
    }

    /**
     * 获取老师数据库入口
     * @return 老师数据库入口
     */
    @JvmStatic
    fun getTeacherDatabase(): TeacherDatabase = teacherDatabase.value
}
