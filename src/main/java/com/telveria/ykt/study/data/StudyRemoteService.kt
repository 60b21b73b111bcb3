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

/**
 * Production implementation. Every network call is forwarded unchanged to StudyRepositoryImpl, so
 * argument order here must match the repository signatures exactly. The grade and subject lists
 * are the exception and come from StubStudyService.
 */
object StudyRemoteService : StudyService {

    override suspend fun getMyLesson(type: Int): BaseEntity<MyLessonBean> = StudyRepositoryImpl.getMyLesson(type)

    override suspend fun getMyCourses(pageNum: Int, pageSize: Int, subjectCode: String?, gradeCode: String?, keyword: String?): BaseEntity<MyCourseBean> = StudyRepositoryImpl.getMyCourses(pageNum, pageSize, subjectCode, gradeCode, keyword)

    /**
     * Grade and subject filters are read from the local dictionary database, not the network, so
     * they work offline but reflect only what the dictionary has cached.
     */
    override suspend fun getGradeList(): List<SelectableItem> = StubStudyService.getGradeList()
    override suspend fun getSubjectList(): List<SelectableItem> = StubStudyService.getSubjectList()

    override suspend fun getLiveInfo(id: Long): BaseEntity<LiveInfoBean> = StudyRepositoryImpl.getLiveInfo(id)


    override suspend fun getLessonList(courseId: Long): BaseEntity<List<LessonBean>> = StudyRepositoryImpl.getLessonList(courseId)


    override suspend fun getCourseList(id: Long): BaseEntity<BaseListEntity<CourseInfoBean>> = StudyRepositoryImpl.getCourseList(id)


    override suspend fun getQuiz(id: Long): BaseEntity<QuizBean> = StudyRepositoryImpl.getQuiz(id)


    /**
     * Both ids are passed through in the same order; swapping lessonId and targetId would compile
     * but query the wrong permission.
     */
    override suspend fun checkLessonPermission(lessonId: Long, targetId: Long): BaseEntity<Boolean> =StudyRepositoryImpl.checkLessonPermission(lessonId,targetId)


    /**
     * No default is repeated here: Kotlin forbids redeclaring defaults on overrides, so a call
     * through StudyService still gets mustMajor = false.
     */
    override suspend fun getMyLessonsByMonth(pageNum: Int, pageSize: Int, month: Long, courseType: String?, mustMajor: Boolean): BaseEntity<MyLessonBean> = StudyRepositoryImpl.getMyLessonsByMonth(pageNum, pageSize, month, courseType, mustMajor)


    override suspend fun getLessonDetails(lessonId: Long): BaseEntity<LessonDetailsResult> = StudyRepositoryImpl.getLessonDetails(lessonId)

    override suspend fun getChapterFiles(chapterId: Long, lessonId: Long): BaseEntity<List<ChapterFileInfo>> = StudyRepositoryImpl.getChapterFiles(chapterId, lessonId)

    override suspend fun getHomeworkList(lessonId: Long): BaseEntity<List<HomeworkBean>> = StudyRepositoryImpl.getHomeworkList(lessonId)

    override suspend fun getMaterialList(lessonId: Long): BaseEntity<List<MaterialBean>> = StudyRepositoryImpl.getMaterialList(lessonId)

    override suspend fun getReportList(lessonId: Long): BaseEntity<List<ReportBean>> = StudyRepositoryImpl.getReportList(lessonId)

    /**
     * Nullable result, unlike the other calls, so callers must handle a missing report rather than
     * read an envelope.
     */
    override suspend fun getLessonReport(reportId: String?): LessonReportResult? = StudyRepositoryImpl.getLessonReport(reportId)

    override suspend fun getLessonReportSimple(reportId: String?): BaseEntity<LessonReportSimpleInfo> = StudyRepositoryImpl.getLessonReportSimple(reportId)

    override suspend fun getEvaluationList(lessonId: Long): BaseEntity<List<EvaluationBean>> = StudyRepositoryImpl.getEvaluationList(lessonId)


    override suspend fun getPlaybackList(lessonId: Long): BaseEntity<List<PlaybackBean>> = StudyRepositoryImpl.getPlaybackList(lessonId)


    override suspend fun getEvaluationTags(evaluationType: Int): BaseEntity<List<EvaluationTagBean>> = StudyRepositoryImpl.getEvaluationTags(evaluationType)

    override suspend fun submitEvaluation(evaluationInfo: EvaluationInfo?): BaseEntity<ScoreBean> = StudyRepositoryImpl.submitEvaluation(evaluationInfo)

    override suspend fun getEvaluationInfo(lessonId: Int): BaseEntity<EvaluationInfo> = StudyRepositoryImpl.getEvaluationInfo(lessonId)
}
