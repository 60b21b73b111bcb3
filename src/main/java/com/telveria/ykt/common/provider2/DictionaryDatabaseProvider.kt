/*
 * Lazily resolves the DictionaryDatabase entry point from the application and returns the same
 * cached instance on every call, from Kotlin or Java.
 */
package com.telveria.ykt.common.provider2

import com.telveria.ykt.base.app.BaseApplication
import dagger.hilt.android.EntryPointAccessors

/**
 * 数据字典数据库提供者（单例）
 */
object DictionaryDatabaseProvider {
    /**
     * 数据字典数据库入口
     */
    private val dictionaryDatabase = lazy {
        // Runs only on the first call, so the application instance must exist by then.
        EntryPointAccessors.fromApplication(BaseApplication.getInstance(), DictionaryDatabase::class.java)
    }

    /**
     * 获取数据字典数据库入口
     * @return 数据字典数据库入口
     */
    @JvmStatic
    fun getDictionaryDatabase(): DictionaryDatabase = dictionaryDatabase.value
}
