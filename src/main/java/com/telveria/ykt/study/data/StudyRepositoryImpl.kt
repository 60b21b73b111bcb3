/*
 * Exposes study data (lessons, courses, quizzes, homework, materials, reports, evaluations and
 * playback) as suspend calls backed by the StudyApis endpoints. Nearly every method follows the
 * same path: it moves onto Dispatchers.IO, gets a StudyApis instance from NetWork.create (passing
 * the interface class and a reference to the endpoint it is about to call), invokes that endpoint
 * with its own arguments unchanged, and returns the response as is. The object holds no fields, so
 * calls share no state here and need no particular order.
 */
package com.telveria.ykt.study.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.base.model.SelectableItem
import com.telveria.ykt.network.NetWork
import com.telveria.ykt.study.api.StudyApis
import com.telveria.ykt.study.data.bean.ChapterFileInfo
import com.telveria.ykt.study.data.bean.CourseInfoBean
import com.telveria.ykt.study.data.bean.EvaluationBean
import com.telveria.ykt.study.data.bean.EvaluationInfo
import com.telveria.ykt.study.data.bean.EvaluationTagBean
import com.telveria.ykt.study.data.bean.HomeworkBean
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.data.bean.LessonDetailsResult
import com.telveria.ykt.study.data.bean.LessonReportResult
import com.telveria.ykt.study.data.bean.LessonReportSimpleInfo
import com.telveria.ykt.study.data.bean.LiveInfoBean
import com.telveria.ykt.study.data.bean.MaterialBean
import com.telveria.ykt.study.data.bean.MyCourseBean
import com.telveria.ykt.study.data.bean.MyLessonBean
import com.telveria.ykt.study.data.bean.PlaybackBean
import com.telveria.ykt.study.data.bean.QuizBean
import com.telveria.ykt.study.data.bean.ReportBean
import com.telveria.ykt.study.data.bean.ScoreBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A Kotlin object, so every caller goes through this single instance; since it keeps no mutable
 * state of its own, concurrent coroutine calls do not interfere with each other through it.
 */
object StudyRepositoryImpl : StudyService {
    /**
     * The size argument goes to getMyLatestLesson unchanged; withContext suspends the caller until
     * the IO work finishes and rethrows any exception from the call in the caller's coroutine.
     */
    override suspend fun getMyLesson(size: Int): BaseEntity<MyLessonBean> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getMyLatestLesson
            ).getMyLatestLesson(size)
        }
    }

    /**
     * The paging (current, size) and the three nullable filters are forwarded in the same order to
     * getMyCourse, with nulls passed through rather than replaced by defaults.
     */
    override suspend fun getMyCourses(
        current: Int,
        size: Int,
        status: String?,
        subject: String?,
        grade: String?
    ): BaseEntity<MyCourseBean> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getMyCourse
            ).getMyCourse(current, size, status, subject, grade)
        }
    }

    override suspend fun getGradeList(): List<SelectableItem> {
        return mutableListOf()
    }

    override suspend fun getSubjectList(): List<SelectableItem> {
        return mutableListOf()
    }

    /**
     * Keyed by an offering-chapter id, unlike the list methods below, which take the offering id
     * of the whole course.
     */
    override suspend fun getLiveInfo(offeringChapterId: Long)
            : BaseEntity<LiveInfoBean> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getLiveInfo
            ).getLiveInfo(offeringChapterId)
        }
    }

    /**
     * The repository name and the endpoint name differ, so the lesson list for an offering comes
     * from getMyOfferingChapter.
     */
    override suspend fun getLessonList(offeringId: Long)
            : BaseEntity<List<LessonBean>> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getMyOfferingChapter
            ).getMyOfferingChapter(offeringId)
        }
    }

    /**
     * The result is a list entity wrapped in BaseEntity, so callers unwrap two levels to reach the
     * CourseInfoBean items.
     */
    override suspend fun getCourseList(offeringId: Long)
            : BaseEntity<BaseListEntity<CourseInfoBean>> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getMyCourseDetails
            ).getMyCourseDetails(offeringId)
        }
    }

    override suspend fun getQuiz(offeringId: Long): BaseEntity<QuizBean> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getQuiz
            ).getQuiz(offeringId)
        }
    }

    /**
     * The permission check is answered by isQuizFinish, so the Boolean returned is whatever that
     * endpoint reports for this class and quiz pair.
     */
    override suspend fun checkLessonPermission(clazzId: Long, quizId: Long)
            : BaseEntity<Boolean> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::isQuizFinish
            ).isQuizFinish(clazzId, quizId)
        }
    }

    /**
     * The parameter order differs from getMyCourses (size before current here), and the arguments
     * are forwarded to the endpoint in exactly this order, so callers must not swap them.
     */
    override suspend fun getMyLessonsByMonth(
        size: Int,
        current: Int,
        offeringId: Long,
        month: String?,
        includeUnenroll: Boolean
    ): BaseEntity<MyLessonBean> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getMyLessonsByMonth
            ).getMyLessonsByMonth(size, current, offeringId, month, includeUnenroll)
        }
    }

    override suspend fun getLessonDetails(offeringChapterId: Long)
            : BaseEntity<LessonDetailsResult> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getLessonDetail
            ).getLessonDetail(offeringChapterId)
        }
    }

    /**
     * Takes both the chapter id and the offering-chapter id and forwards them in that order to
     * getOfferingChapterFile.
     */
    override suspend fun getChapterFiles(
        chapterId: Long,
        offeringChapterId: Long
    ): BaseEntity<List<ChapterFileInfo>> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getOfferingChapterFile
            ).getOfferingChapterFile(chapterId, offeringChapterId)
        }
    }

    override suspend fun getHomeworkList(offeringId: Long)
            : BaseEntity<List<HomeworkBean>> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getHomeworkList
            ).getHomeworkList(offeringId)
        }
    }

    override suspend fun getMaterialList(offeringId: Long)
            : BaseEntity<List<MaterialBean>> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getMaterialList
            ).getMaterialList(offeringId)
        }
    }

    override suspend fun getReportList(offeringId: Long)
            : BaseEntity<List<ReportBean>> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getReportList
            ).getReportList(offeringId)
        }
    }

    /**
     * Unlike the other methods, this returns LessonReportResult directly rather than inside
     * BaseEntity, and it takes the chapter id as a nullable String instead of a Long.
     */
    override suspend fun getLessonReport(offeringChapterId: String?)
            : LessonReportResult {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getLessonReport
            ).getLessonReport(offeringChapterId)
        }
    }

    /**
     * Uses the same nullable String id as getLessonReport, but its result is wrapped in BaseEntity
     * like the other calls.
     */
    override suspend fun getLessonReportSimple(offeringChapterId: String?)
            : BaseEntity<LessonReportSimpleInfo> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getLessonReportSimpleInfo
            ).getLessonReportSimpleInfo(offeringChapterId)
        }
    }

    override suspend fun getEvaluationList(offeringId: Long)
            : BaseEntity<List<EvaluationBean>> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getMyEvaluation
            ).getMyEvaluation(offeringId)
        }
    }

    override suspend fun getPlaybackList(offeringId: Long)
            : BaseEntity<List<PlaybackBean>> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getPlaybackList
            ).getPlaybackList(offeringId)
        }
    }

    /**
     * The label code is sent to getEvaluationTab; the repository method name and the endpoint name
     * differ only in the final word.
     */
    override suspend fun getEvaluationTags(labelCode: Int)
            : BaseEntity<List<EvaluationTagBean>> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getEvaluationTab
            ).getEvaluationTab(labelCode)
        }
    }

    /**
     * The EvaluationInfo passed in, null included, is handed to addEvaluation unchanged, and the
     * ScoreBean in the response is returned to the caller without being inspected.
     */
    override suspend fun submitEvaluation(evaluationInfo: EvaluationInfo?)
            : BaseEntity<ScoreBean> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::addEvaluation
            ).addEvaluation(evaluationInfo)
        }
    }

    /**
     * The id here is an Int, while most other offering-chapter lookups use Long, so callers
     * holding a Long id must convert it before calling.
     */
    override suspend fun getEvaluationInfo(offeringChapterId: Int)
            : BaseEntity<EvaluationInfo> {
        return withContext(Dispatchers.IO) {
            NetWork.create(
                StudyApis::class.java,
                StudyApis::getEvaluation
            ).getEvaluation(offeringChapterId)
        }
    }
}
