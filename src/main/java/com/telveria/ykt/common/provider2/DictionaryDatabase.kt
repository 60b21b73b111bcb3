/*
 * Hilt entry point in the singleton component, through which code without injection gets the
 * DictionaryDao.
 */
package com.telveria.ykt.common.provider2

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 数据字典数据库入口（由 Hilt 提供 DAO）
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DictionaryDatabase {
    fun getDictionaryDao(): DictionaryDao
}
