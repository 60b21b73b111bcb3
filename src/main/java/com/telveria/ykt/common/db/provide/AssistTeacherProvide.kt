/*
 * Converts assistant-teacher data between AssistTeacherDTO and the AssistTeachers entity, and
 * serves it as a singleton behind the AssistTeacherDao interface. Each method maps field by field
 * and passes the work to a DAO taken from AppDatabase.
 */
package com.telveria.ykt.common.db.provide

import com.telveria.ykt.common.bean.dto.AssistTeacherDTO
import com.telveria.ykt.common.db.AppDatabase
import com.telveria.ykt.common.db.dao.AssistTeachersDao
import com.telveria.ykt.common.db.entity.AssistTeachers
import com.telveria.ykt.common.provider.CoroutineHelper
import com.telveria.ykt.common.provider2.AssistTeacherDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AssistTeacherProvide @Inject constructor() : CoroutineHelper(), AssistTeacherDao {
    /**
     * Created lazily, so the database is not touched until the first call on this provider.
     */
    private val assistTeacherDao : AssistTeachersDao by lazy {
        AppDatabase.instance.assistTeacherDao()
    }

    override suspend fun insertAll(list: List<AssistTeacherDTO>) {
        // null entries are skipped
        assistTeacherDao.insertAll(list.mapNotNull { it?.let { AssistTeachers(it.id,it.userId,it.gradeGroup,it.subject,it.school,it.teachedYear,
            it.honor,it.description,it.imgUrl,it.actived,it.tutorQrCode,it.username,it.realname,it.nickname,it.gender,it.avatar,it.birthday,it.phone) } })
    }

    /**
     * The DAO lookup is nullable: ?.run builds a DTO only when a row exists and otherwise returns
     * null. Inside run, the bare names read the entity's fields, while this.id keeps the entity's
     * id distinct from the id parameter.
     */
    override suspend fun getAssistTeacherById(id: Long): AssistTeacherDTO? {
       return assistTeacherDao.getAssistTeacherById(id)?.run {
            AssistTeacherDTO(this.id,userId,gradeGroup,subject,school,teachYear,
                honor,description,imgUrl,actived,tutorQrCode,username,realname,nickname,gender,birthday,phone,avatar)
        }
    }

    override suspend fun deleteAll() {
        assistTeacherDao.deleteAll()
    }
}
