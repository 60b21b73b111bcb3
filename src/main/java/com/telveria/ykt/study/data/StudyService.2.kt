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
 * Suspending contract for the study screens. Each call except the grade and subject lists returns
 * what the server sent, wrapped as the server wrapped it, so callers must check the envelope
 * themselves. getLessonReport returns LessonReportResult with no BaseEntity around it. Ids arrive
 * as Long, String? or Int depending on the call, and a caller has to pass the type each signature
 * names.
 */
interface StudyService {
    /**
     * 获取我最近的课节
     */
    suspend fun getMyLesson(size: Int): BaseEntity<MyLessonBean>

    /**
     * 获取我的课程列表
     */
    suspend fun getMyCourses(
        current: Int,
        size: Int,
        status: String?,
        subject: String?,
        grade: String?
    ): BaseEntity<MyCourseBean>

    /**
     * 获取年级列表
     */
    suspend fun getGradeList(): List<SelectableItem>

    /**
     * 获取科目列表
     */
    suspend fun getSubjectList(): List<SelectableItem>

    /**
     * 获取直播信息
     */
    suspend fun getLiveInfo(offeringChapterId: Long): BaseEntity<LiveInfoBean>

    /**
     * 获取课节列表
     */
    suspend fun getLessonList(offeringId: Long): BaseEntity<MutableList<LessonBean>>

    /**
     * 课程详情
     */
    suspend fun getCourseList(offeringId: Long): BaseEntity<BaseListEntity<CourseInfoBean>>

    /**
     * 获取测试
     */
    suspend fun getQuiz(offeringId: Long): BaseEntity<QuizBean>

    /**
     * 检查是否完成测试
     */
    suspend fun checkLessonPermission(clazzId: Long, quizId: Long): BaseEntity<Boolean>

    /**
     * 根据月份获取我的课节
     */
    suspend fun getMyLessonsByMonth(
        size: Int,
        current: Int,
        offeringId: Long,
        month: String?,
        includeUnenroll: Boolean
    ): BaseEntity<MyLessonBean>

    /**
     * 获取课节对应讲次数据
     */
    suspend fun getLessonDetails(offeringChapterId: Long): BaseEntity<LessonDetailsResult>

    /**
     * 获取课节相关讲次
     */
    suspend fun getChapterFiles(
        chapterId: Long,
        offeringChapterId: Long
    ): BaseEntity<MutableList<ChapterFileInfo>>

    /**
     * 获取作业列表
     */
    suspend fun getHomeworkList(offeringId: Long): BaseEntity<MutableList<HomeworkBean>>

    /**
     * 获取课件列表
     */
    suspend fun getMaterialList(offeringId: Long): BaseEntity<MutableList<MaterialBean>>

    /**
     * 获取诊断报告列表
     */
    suspend fun getReportList(offeringId: Long): BaseEntity<MutableList<ReportBean>>

    /**
     * 获取课节诊断报告
     */
    suspend fun getLessonReport(offeringChapterId: String?): LessonReportResult

    /**
     * 获取课节诊断报告简要信息
     */
    suspend fun getLessonReportSimple(offeringChapterId: String?): BaseEntity<LessonReportSimpleInfo>

    /**
     * 获取老师测评列表
     */
    suspend fun getEvaluationList(offeringId: Long)
            : BaseEntity<MutableList<EvaluationBean>>

    /**
     * 获取回播列表
     */
    suspend fun getPlaybackList(offeringId: Long)
            : BaseEntity<MutableList<PlaybackBean>>

    /**
     * 获取老师测评标签信息
     */
    suspend fun getEvaluationTags(labelCode: Int)
            : BaseEntity<MutableList<EvaluationTagBean>>

    /**
     * 老师评价提交
     */
    suspend fun submitEvaluation(evaluationInfo: EvaluationInfo?)
            : BaseEntity<ScoreBean>

    /**
     * 老师评价内容
     */
    suspend fun getEvaluationInfo(offeringChapterId: Int)
            : BaseEntity<EvaluationInfo>
}
