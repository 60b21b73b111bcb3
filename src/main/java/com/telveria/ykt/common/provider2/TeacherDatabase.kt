/*
 * Hilt entry point in the singleton component that gives TeacherDao to code without constructor
 * injection.
 */
package com.telveria.ykt.common.provider2

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 老师数据库入口（由 Hilt 提供 DAO）
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface TeacherDatabase {
    fun getTeacherDao(): TeacherDao
}
