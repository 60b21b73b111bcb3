/*
 * Implements StudyService by forwarding each call to another object and returning its result
 * untouched, with no caching, retry or error handling of its own. Every envelope-returning call,
 * and getLessonReport, goes to StudyRepositoryImpl with the same arguments in the same order. The
 * grade and subject lists instead go to StubStudyService, which reads them from the local
 * dictionary table. Any exception the delegate throws reaches the caller unchanged.
 */
package com.telveria.ykt.study.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.base.model.SelectableItem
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

object StudyRemoteService : StudyService {

    /**
     * Each method is a single forward written as an expression body, so a signature change in
     * StudyService must be matched both here and in StudyRepositoryImpl.
     */
    override suspend fun getMyLesson(size: Int): BaseEntity<MyLessonBean> = StudyRepositoryImpl.getMyLesson(size)

    /**
     * The nullable filters status, subject and grade are passed on as received, and this layer
     * adds no default or paging check, so current and size reach the repository exactly as the
     * caller gave them.
     */
    override suspend fun getMyCourses(current: Int, size: Int, status: String?, subject: String?, grade: String?): BaseEntity<MyCourseBean> = StudyRepositoryImpl.getMyCourses(current, size, status, subject, grade)

    /**
     * These two lists stay local: the result is the stub's dictionary list with the "全部" item
     * first, sorted by code for grades and left in DAO order for subjects.
     */
    override suspend fun getGradeList(): List<SelectableItem> = StubStudyService.getGradeList()
    override suspend fun getSubjectList(): List<SelectableItem> = StubStudyService.getSubjectList()

    override suspend fun getLiveInfo(offeringChapterId: Long): BaseEntity<LiveInfoBean> = StudyRepositoryImpl.getLiveInfo(offeringChapterId)


    override suspend fun getLessonList(offeringId: Long): BaseEntity<List<LessonBean>> = StudyRepositoryImpl.getLessonList(offeringId)


    override suspend fun getCourseList(offeringId: Long): BaseEntity<BaseListEntity<CourseInfoBean>> = StudyRepositoryImpl.getCourseList(offeringId)


    override suspend fun getQuiz(offeringId: Long): BaseEntity<QuizBean> = StudyRepositoryImpl.getQuiz(offeringId)


    /**
     * Both ids are passed through in the same order; swapping clazzId and quizId would compile
     * but query the wrong permission.
     */
    override suspend fun checkLessonPermission(clazzId: Long, quizId: Long): BaseEntity<Boolean> =StudyRepositoryImpl.checkLessonPermission(clazzId,quizId)


    /**
     * No default is repeated here: Kotlin forbids redeclaring defaults on overrides, so a call
     * through StudyService still gets includeUnenroll = false.
     */
    override suspend fun getMyLessonsByMonth(size: Int, current: Int, offeringId: Long, month: String?, includeUnenroll: Boolean): BaseEntity<MyLessonBean> = StudyRepositoryImpl.getMyLessonsByMonth(size, current, offeringId, month, includeUnenroll)


    override suspend fun getLessonDetails(offeringChapterId: Long): BaseEntity<LessonDetailsResult> = StudyRepositoryImpl.getLessonDetails(offeringChapterId)

    /**
     * chapterId comes first and offeringChapterId second, both Long, so swapping them would
     * compile silently.
     */
    override suspend fun getChapterFiles(chapterId: Long, offeringChapterId: Long): BaseEntity<List<ChapterFileInfo>> = StudyRepositoryImpl.getChapterFiles(chapterId, offeringChapterId)

    override suspend fun getHomeworkList(offeringId: Long): BaseEntity<List<HomeworkBean>> = StudyRepositoryImpl.getHomeworkList(offeringId)

    override suspend fun getMaterialList(offeringId: Long): BaseEntity<List<MaterialBean>> = StudyRepositoryImpl.getMaterialList(offeringId)

    override suspend fun getReportList(offeringId: Long): BaseEntity<List<ReportBean>> = StudyRepositoryImpl.getReportList(offeringId)

    /**
     * The return type is nullable here, as in StudyService, even though StubStudyService narrows
     * it to non-null, so callers going through this object must handle a null report.
     */
    override suspend fun getLessonReport(offeringChapterId: String?): LessonReportResult? = StudyRepositoryImpl.getLessonReport(offeringChapterId)

    override suspend fun getLessonReportSimple(offeringChapterId: String?): BaseEntity<LessonReportSimpleInfo> = StudyRepositoryImpl.getLessonReportSimple(offeringChapterId)

    override suspend fun getEvaluationList(offeringId: Long): BaseEntity<List<EvaluationBean>> = StudyRepositoryImpl.getEvaluationList(offeringId)


    override suspend fun getPlaybackList(offeringId: Long): BaseEntity<List<PlaybackBean>> = StudyRepositoryImpl.getPlaybackList(offeringId)


    override suspend fun getEvaluationTags(labelCode: Int): BaseEntity<List<EvaluationTagBean>> = StudyRepositoryImpl.getEvaluationTags(labelCode)

    /**
     * A null evaluationInfo is forwarded as null, and nothing here checks it before the repository
     * receives it.
     */
    override suspend fun submitEvaluation(evaluationInfo: EvaluationInfo?): BaseEntity<ScoreBean> = StudyRepositoryImpl.submitEvaluation(evaluationInfo)

    /**
     * This id is an Int, while getLessonDetails takes a Long for the same name, so a caller
     * holding a Long must convert it, and toInt keeps only the low 32 bits of larger values.
     */
    override suspend fun getEvaluationInfo(offeringChapterId: Int): BaseEntity<EvaluationInfo> = StudyRepositoryImpl.getEvaluationInfo(offeringChapterId)
}
