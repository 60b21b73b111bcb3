/*
 * Implements TeacherDao by converting between TeacherDTO and the Teachers entity and delegating
 * storage to TeachersDao, which is taken lazily from AppDatabase on first use. insertAll builds
 * entities from the DTOs and saves them in one DAO call. getTeacherById maps the stored row back
 * to a DTO, or returns null when there is none.
 */
package com.telveria.ykt.common.db.provide

import com.telveria.ykt.common.bean.dto.TeacherDTO
import com.telveria.ykt.common.provider.CoroutineHelper
import com.telveria.ykt.common.db.AppDatabase
import com.telveria.ykt.common.db.dao.TeachersDao
import com.telveria.ykt.common.db.entity.Teachers
import com.telveria.ykt.common.provider2.TeacherDao

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 老师 数据管理 继承一个需要协程作用域的父类
 */
@Singleton
class TeacherProvide @Inject constructor() : CoroutineHelper(), TeacherDao {

    private val teacherDao: TeachersDao by lazy { AppDatabase.instance.teacherDao() }

    /**
     * 储存老师信息
     */
    override suspend fun insertAll(teachers: List<TeacherDTO>) {
        val list = arrayListOf<Teachers>()
        teachers.forEach { item ->
            item?.let {
                // Arguments are positional. For Teachers, avatar goes between gender and birthday,
                // but the TeacherDTO built in getTeacherById takes it after phone, so each call
                // must follow its own constructor's order.
                val teacher = Teachers(
                    item.id,
                    item.userId,
                    item.gradeGroup,
                    item.subject,
                    item.school,
                    item.teachYear,
                    item.honor,
                    item.description,
                    item.imgUrl,
                    item.actived,
                    item.username,
                    item.realname,
                    item.nickname,
                    item.gender,
                    item.avatar,
                    item.birthday,
                    item.phone
                )
                list.add(teacher)
            }
        }
        teacherDao.insertAll(list)
    }


    /**
     * 根据teacherId 查询老师信息
     */
    override suspend fun getTeacherById(id: Long): TeacherDTO? {
        val teacher = teacherDao.getTeacherById(id)
        // A missing row yields null instead of a DTO; this.id is needed because the id parameter
        // would otherwise shadow the row's field.
        return teacher?.run {
            TeacherDTO(
                this.id,
                userId,
                gradeGroup,
                subject,
                school,
                teachYear,
                honor,
                description,
                imgUrl,
                actived,
                username,
                realname,
                nickname,
                gender,
                birthday,
                phone,
                avatar
            )
        }
    }

    /**
     * 删除所有数据
     */
    override suspend fun deleteAll() {
        teacherDao.deleteAll()
    }


}
