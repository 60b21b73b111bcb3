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
 * Contract for the study screens' data. Most calls return the server envelope BaseEntity, while
 * the subject and grade lists come back as plain lists so that a filter UI can bind them directly.
 *
 * Suspending contract for the study screens. Each call except the grade and subject lists returns
 * what the server sent, wrapped as the server wrapped it, so callers must check the envelope
 * themselves. getLessonReport returns LessonReportResult with no BaseEntity around it. Ids arrive
 * as Long, String? or Int depending on the call, and a caller has to pass the type each signature
 * names.
 */
interface StudyService {

    /**
     * 读取我的课程
     * 获取我最近的课节
     */
    suspend fun getMyLesson(size: Int): BaseEntity<MyLessonBean>

    /**
     * 分页读取有课程的课程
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
     * 获取直播详情
     * 获取直播信息
     */
    suspend fun getLiveInfo(offeringChapterId: Long): BaseEntity<LiveInfoBean>

    /**
     * 获取课时列表
     * 获取课节列表
     */
    suspend fun getLessonList(offeringId: Long): BaseEntity<List<LessonBean>>

    /**
     * 获取课程列表
     * 课程详情
     */
    suspend fun getCourseList(offeringId: Long): BaseEntity<BaseListEntity<CourseInfoBean>>

    /**
     * 获取课后练习
     * 获取测试
     */
    suspend fun getQuiz(offeringId: Long): BaseEntity<QuizBean>

    /**
     * 检查课时权限
     * 检查是否完成测试
     */
    suspend fun checkLessonPermission(clazzId: Long, quizId: Long): BaseEntity<Boolean>

    /**
     * 获取学生当月课表
     * 根据月份获取我的课节
     */
    suspend fun getMyLessonsByMonth(
        size: Int,
        current: Int,
        offeringId: Long,
        month: String?,
        includeUnenroll: Boolean = false
    ): BaseEntity<MyLessonBean>

    /**
     * 获取课时详情
     * 获取课节对应讲次数据
     */
    suspend fun getLessonDetails(offeringChapterId: Long): BaseEntity<LessonDetailsResult>

    /**
     * 读取章节文件
     * 获取课节相关讲次
     */
    suspend fun getChapterFiles(
        chapterId: Long,
        offeringChapterId: Long
    ): BaseEntity<List<ChapterFileInfo>>

    /**
     * 读取学科
     * 获取科目列表
     */
    suspend fun getSubjectList(): List<SelectableItem>

    /**
     * 读取年级
     * 获取年级列表
     */
    suspend fun getGradeList(): List<SelectableItem>

    /**
     * 读取作业
     * 获取作业列表
     */
    suspend fun getHomeworkList(offeringId: Long): BaseEntity<List<HomeworkBean>>

    /**
     * 获取资料
     * 获取课件列表
     */
    suspend fun getMaterialList(offeringId: Long): BaseEntity<List<MaterialBean>>

    /**
     * 获取报告
     * 获取诊断报告列表
     */
    suspend fun getReportList(offeringId: Long): BaseEntity<List<ReportBean>>

    /**
     * 学习报告内容聚合
     * 获取课节诊断报告
     */
    suspend fun getLessonReport(offeringChapterId: String?): LessonReportResult?

    /**
     * 获取学习报告头部信息
     * 获取课节诊断报告简要信息
     */
    suspend fun getLessonReportSimple(offeringChapterId: String?): BaseEntity<LessonReportSimpleInfo>

    /**
     * 老师评价列表
     * 获取老师测评列表
     */
    suspend fun getEvaluationList(offeringId: Long)
            : BaseEntity<List<EvaluationBean>>

    /**
     * 获取评价标签
     * 获取老师测评标签信息
     */
    suspend fun getEvaluationTags(labelCode: Int)
            : BaseEntity<List<EvaluationTagBean>>

    /**
     * 提交评价
     * 老师评价提交
     */
    suspend fun submitEvaluation(evaluationInfo: EvaluationInfo?)
            : BaseEntity<ScoreBean>

    /**
     * 获取用户自身评价
     * 老师评价内容
     */
    suspend fun getEvaluationInfo(offeringChapterId: Int)
            : BaseEntity<EvaluationInfo>

    /**
     * 课时回放
     * 获取回播列表
     */
    suspend fun getPlaybackList(offeringId: Long)
            : BaseEntity<List<PlaybackBean>>
}
