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
 */
interface StudyService {

    /**
     * 读取我的课程
     */
    suspend fun getMyLesson(type: Int): BaseEntity<MyLessonBean>

    /**
     * 分页读取有课程的课程
     */
    suspend fun getMyCourses(pageNum: Int, pageSize: Int, subjectCode: String, gradeCode: String, keyword: String): BaseEntity<MyCourseBean>

    /**
     * 获取直播详情
     */
    suspend fun getLiveInfo(id: Long): BaseEntity<LiveInfoBean>

    /**
     * 获取课时列表
     */
    suspend fun getLessonList(courseId: Long): BaseEntity<List<LessonBean>>

    /**
     * 获取课程列表
     */
    suspend fun getCourseList(id: Long): BaseEntity<BaseListEntity<CourseInfoBean>>

    /**
     * 获取课后练习
     */
    suspend fun getQuiz(id: Long): BaseEntity<QuizBean>

    /**
     * 检查课时权限
     */
    suspend fun checkLessonPermission(lessonId: Long, targetId: Long): BaseEntity<Boolean>

    /**
     * 获取学生当月课表
     */
    suspend fun getMyLessonsByMonth(pageNum: Int, pageSize: Int, month: Long, courseType: String, mustMajor: Boolean = false): BaseEntity<MyLessonBean>

    /**
     * 获取课时详情
     */
    suspend fun getLessonDetails(lessonId: Long): BaseEntity<LessonDetailsResult>

    /**
     * 读取章节文件
     */
    suspend fun getChapterFiles(chapterId: Long, lessonId: Long): BaseEntity<List<ChapterFileInfo>>

    /**
     * 读取学科
     */
    suspend fun getSubjectList(): List<SelectableItem>

    /**
     * 读取年级
     */
    suspend fun getGradeList(): List<SelectableItem>

    /**
     * 读取作业
     */
    suspend fun getHomeworkList(lessonId: Long): BaseEntity<List<HomeworkBean>>

    /**
     * 获取资料
     */
    suspend fun getMaterialList(lessonId: Long): BaseEntity<List<MaterialBean>>

    /**
     * 获取报告
     */
    suspend fun getReportList(lessonId: Long): BaseEntity<List<ReportBean>>

    /**
     * 学习报告内容聚合
     */
    suspend fun getLessonReport(reportId: String): LessonReportResult?

    /**
     * 获取学习报告头部信息
     */
    suspend fun getLessonReportSimple(reportId: String): BaseEntity<LessonReportSimpleInfo>

    /**
     * 老师评价列表
     */
    suspend fun getEvaluationList(lessonId: Long): BaseEntity<List<EvaluationBean>>

    /**
     * 获取评价标签
     */
    suspend fun getEvaluationTags(evaluationType: Int): BaseEntity<List<EvaluationTagBean>>

    /**
     * 提交评价
     */
    suspend fun submitEvaluation(evaluationInfo: EvaluationInfo): BaseEntity<ScoreBean>

    /**
     * 获取用户自身评价
     */
    suspend fun getEvaluationInfo(lessonId: Int): BaseEntity<EvaluationInfo>

    /**
     * 课时回放
     */
    suspend fun getPlaybackList(lessonId: Long): BaseEntity<List<PlaybackBean>>
}
