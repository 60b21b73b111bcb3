/*
 * Implements StudyService without any remote call. Each envelope-returning method hands back a
 * BaseEntity built with its no-argument constructor, and getLessonReport returns a new
 * LessonReportResult the same way. Only getGradeList and getSubjectList do real work: each reads
 * the dictionary rows of type "grade" or "subject" through the DAO, puts a "全部" item with code
 * "-1" in front, and wraps each row as an unselected SelectableItem. The nested CodeComparator
 * orders the grade list by integer code, while the subject list keeps the DAO's order.
 */
package com.telveria.ykt.study.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.base.model.SelectableItem
import com.telveria.ykt.common.provider2.DictionaryDatabaseProvider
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

object StubStudyService : StudyService {

    override suspend fun getMyLesson(size: Int): BaseEntity<MyLessonBean> {
        // Each call returns a new empty envelope whose fields hold whatever defaults BaseEntity
        // declares, and the arguments are ignored, so callers get no data from them.
        return BaseEntity()
    }

    override suspend fun getMyCourses(current: Int, size: Int, status: String?, subject: String?, grade: String?): BaseEntity<MyCourseBean> {
        return BaseEntity()
    }

    override suspend fun getLiveInfo(offeringChapterId: Long): BaseEntity<LiveInfoBean> {
        return BaseEntity()
    }

    override suspend fun getLessonList(offeringId: Long): BaseEntity<List<LessonBean>> {
        return BaseEntity()
    }

    override suspend fun getCourseList(offeringId: Long): BaseEntity<BaseListEntity<CourseInfoBean>> {
        return BaseEntity()
    }

    override suspend fun getQuiz(offeringId: Long): BaseEntity<QuizBean> {
        return BaseEntity()
    }

    override suspend fun checkLessonPermission(clazzId: Long, quizId: Long): BaseEntity<Boolean> {
        return BaseEntity()
    }

    override suspend fun getMyLessonsByMonth(size: Int, current: Int, offeringId: Long, month: String?, includeUnenroll: Boolean): BaseEntity<MyLessonBean> {
        return BaseEntity()
    }

    override suspend fun getLessonDetails(offeringChapterId: Long): BaseEntity<LessonDetailsResult> {
        return BaseEntity()
    }

    override suspend fun getChapterFiles(chapterId: Long, offeringChapterId: Long): BaseEntity<List<ChapterFileInfo>> {
        return BaseEntity()
    }

    override suspend fun getGradeList(): List<SelectableItem> {
        // The DAO is reached through DictionaryDatabaseProvider on every call and nothing is
        // cached, so a second call reads the table again.
        var gradeList = DictionaryDatabaseProvider.getDictionaryDatabase().getDictionaryDao().getListByType("grade")
        val mGradeList = arrayListOf<SelectableItem>()
        // This item is added before the rows, so even an empty table yields a one-item list, and
        // its code "-1" makes it sort first.
        mGradeList.add(SelectableItem((-1).toString(), "全部", false))
        // The !! throws NullPointerException if the DAO returns null. A null row is still added,
        // with its value and label passed as null through the safe calls.
        gradeList!!.forEach {
            mGradeList.add(SelectableItem(it?.value, it?.label, false))
        }
        // The sort includes the "全部" item, so codes "3", "-1", "1" end up as "-1", "1", "3", and
        // any code that is not a decimal integer makes CodeComparator throw.
        mGradeList.sortWith(CodeComparator())
        return mGradeList
    }

    override suspend fun getSubjectList(): List<SelectableItem> {
        var subjectList = DictionaryDatabaseProvider.getDictionaryDatabase().getDictionaryDao().getListByType("subject")
        val mSubjectList = arrayListOf<SelectableItem>()
        mSubjectList.add(SelectableItem((-1).toString(), "全部", false))
        // Unlike getGradeList, this list is not sorted, so after "全部" the subjects appear in the
        // order the DAO returns them.
        subjectList!!.forEach {
            mSubjectList.add(SelectableItem(it?.value, it?.label, false))
        }
        return mSubjectList
    }

    override suspend fun getHomeworkList(offeringId: Long): BaseEntity<List<HomeworkBean>> {
        return BaseEntity()
    }

    override suspend fun getMaterialList(offeringId: Long): BaseEntity<List<MaterialBean>> {
        return BaseEntity()
    }

    override suspend fun getReportList(offeringId: Long): BaseEntity<List<ReportBean>> {
        return BaseEntity()
    }

    override suspend fun getLessonReport(offeringChapterId: String?): LessonReportResult {
        // This is the one method not wrapped in BaseEntity: it returns a new LessonReportResult
        // itself, and its non-null return type narrows the nullable type StudyService declares.
        return LessonReportResult()
    }

    override suspend fun getLessonReportSimple(offeringChapterId: String?): BaseEntity<LessonReportSimpleInfo> {
        return BaseEntity()
    }

    override suspend fun getEvaluationList(offeringId: Long): BaseEntity<List<EvaluationBean>> {
        return BaseEntity()
    }

    override suspend fun getEvaluationTags(labelCode: Int): BaseEntity<List<EvaluationTagBean>> {
        return BaseEntity()
    }

    override suspend fun submitEvaluation(evaluationInfo: EvaluationInfo?): BaseEntity<ScoreBean> {
        return BaseEntity()
    }

    override suspend fun getEvaluationInfo(offeringChapterId: Int): BaseEntity<EvaluationInfo> {
        return BaseEntity()
    }

    override suspend fun getPlaybackList(offeringId: Long): BaseEntity<List<PlaybackBean>> {
        return BaseEntity()
    }

    // Orders items by their numeric code
    class CodeComparator : Comparator<SelectableItem> {
        /**
         * Both codes are parsed with toInt and compared ascending as integers, so "10" follows "9"
         * instead of falling between "1" and "2" as a string compare would. A non-integer code
         * throws NumberFormatException, and equal codes keep their list order because sortWith is
         * stable.
         */
        override fun compare(o: SelectableItem, o1: SelectableItem): Int {
            return compareValues(o.code.toInt(), o1.code.toInt())
        }
    }

}
