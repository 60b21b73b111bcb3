/*
 * Loads and holds the data of one course page (enrollment, lessons split by status, course info
 * and quiz) and sends a tapped lesson to a live room or to its details. Three lazy LiveData fields
 * (enrollState, ongoingLessons, courseInfo) start their request on first read, using the courseId
 * given to setCourseId, so the id must be set before they are first observed. Each request runs
 * inside launch, calls MessageRepository and hands its result back with postValue. enterLesson
 * fetches live info and chooses an action from the lesson's time window, and joinLiveRoom picks
 * the Agora or BJY provider by live_type.
 */
package com.telveria.ykt.ui.learningcenter.coursedetails

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.agoralive.provider.AgoraLiveProvider
import com.telveria.ykt.app.App
import com.telveria.ykt.repository.MessageRepository
import com.telveria.ykt.bjy.provider.BjyLiveProvider
import com.telveria.ykt.framework.utils.DateUtils
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.framework.viewmodel.BaseViewModel
import com.telveria.ykt.framework.viewmodel.launch
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.network.entity.CourseInfo
import com.telveria.ykt.network.entity.LiveInfo
import com.telveria.ykt.network.entity.QuizEntity
import com.telveria.ykt.ui.learningcenter.lessondetails.LessonDetailsActivity

/*
    @desc

    课程详情 ViewModel 类 用于管理课程详情页面数据请求
 */
class CourseDatailsViewModel (
        private val agoraLiveProvide: AgoraLiveProvider,
        private val bjyLiveProvide: BjyLiveProvider
        ) : BaseViewModel() {
    /**
     * Values 1, 2 and 4 are exclusive states picked in loadLessons; 1024 is added on top when
     * every record fell into one list, so 1025 means all lessons are ongoing.
     */
    companion object{
        const val FLAG_ONGOING = 1         //标识当前是否存在进行中课时的变量值
        const val FLAG_ENDED = 2           //标识当前是否存在已结束课时的变量值
        const val FLAG_NONE_AVAILABLE = 4  //标识无进行中或已结束课时的变量值
        const val FLAG_ALL_LOADED = 1024   //标识全部课时属于同一类别的变量值偏移
    }
    //课程 id
    private var courseId : Long ?= null

    //是否报名标记
    val enrollState by lazy {
        // The first read runs checkEnrollment; if courseId is still null then, no request is made
        // and the lazy block never runs again, so the value stays false until checkEnrollment is
        // called directly.
        checkEnrollment()
        MutableLiveData(false)
    }

    //课程页标记 由 FLAG_* 组合而成
    val lessonStatus by lazy {
        MutableLiveData<Int>()
    }

    //进行中的课程列表
    val ongoingLessons by lazy {
        // Only this field starts loadLessons; lessonStatus, endedLessons and unenrolledLessons are
        // filled by the same call, so observing them alone posts nothing.
        loadLessons()
        MutableLiveData<List<LessonItem>>()

    }

    //已结束的课程列表
    val endedLessons by lazy {
        MutableLiveData<List<LessonItem>>()
    }

    //未报名的课程列表
    val unenrolledLessons by lazy {
        MutableLiveData<List<LessonItem>>()
    }
    //课程信息
    val courseInfo by lazy {
        // Filled by loadCourseInfo started here, under the same rule that courseId must be set
        // before the first read.
        loadCourseInfo()
        MutableLiveData<CourseInfo>()
    }

    //课程问卷实体
    val quizEntity by lazy {
        MutableLiveData<QuizEntity>()
    }

    //检查问卷结果
    val quizResult by lazy {
        MutableLiveData<Boolean>()
    }

    //设置课程 id
    fun setCourseId(id : Long?){
        // Setting the id does not reload anything; fields already read keep their earlier data.
        this.courseId = id
    }
    fun getCourseId() : Long ?{
        return courseId
    }


    fun getAgoraLiveProvider(): AgoraLiveProvider {
        return agoraLiveProvide
    }

    fun getBjyLiveProvider(): BjyLiveProvider {
        return bjyLiveProvide
    }

    /*
        @desc 检查是否已报名
     */
    fun checkEnrollment() = courseId?.let {
        // A null courseId returns null without a request; a null data field is posted as false.
        launch({
            val baseEntity = MessageRepository.checkCourseEnroll(it)
            enrollState.postValue(baseEntity.data ?: false)
        })
    }

    /*
        @desc 获取课程列表
     */
    fun loadLessons() = courseId?.let {
        launch({
            val baseEntity = MessageRepository.getMyLessons(-1,-1,it,null,true)
            //将返回结果转换为课时数据列表
            val entityList = ArrayList<LessonItem>()
            val endList = ArrayList<LessonItem>()
            val unenrollList = ArrayList<LessonItem>()
            // Records are sorted by status: "end" and "unenroll" get their own lists, and any
            // other value counts as ongoing.
            baseEntity.data?.let {result ->
                result.records?.forEach{ item ->
                    when (item.status) {
                        "end" -> {
                            endList.add(LessonItem(item))
                        }
                        "unenroll" -> {
                            unenrollList.add(LessonItem(item))
                        }
                        else -> {
                            entityList.add(LessonItem(item))
                        }
                    }
                }
            }
            // The later checks overwrite the flag rather than combine with it: any ended lesson
            // gives FLAG_ENDED, and no ongoing or ended lesson gives FLAG_NONE_AVAILABLE. Example:
            // 2 ongoing and 1 ended go 1 → 2, and since 3 matches no list size the result stays 2.
            var lessonsFlag = FLAG_ONGOING
            if (endList.isNotEmpty()) {
                lessonsFlag = FLAG_ENDED
            }
            if (entityList.isEmpty() && endList.isEmpty()) {
                lessonsFlag = FLAG_NONE_AVAILABLE
            }
            // 1024 is added when one list holds every record. With no records, a count of 0 equals
            // the empty ongoing list, giving 4 + 1024 = 1028; two unenrolled records also give
            // 1028.
            val lessonCount = baseEntity.data?.records?.size ?: 0
            if (lessonCount == entityList.size) {
                lessonsFlag += FLAG_ALL_LOADED
            } else if (lessonCount == endList.size){
                lessonsFlag += FLAG_ALL_LOADED
            } else if (lessonCount == unenrollList.size) {
                lessonsFlag += FLAG_ALL_LOADED
            }
            lessonStatus.postValue(lessonsFlag)
            ongoingLessons.postValue(entityList)
            endedLessons.postValue(endList)
            unenrolledLessons.postValue(unenrollList)
        })
    }

    /*
        @desc 进入课堂

        @param lesson 课时信息
      */
    fun enterLesson(lesson: LessonItem) {
        launch({
            val baseEntity = MessageRepository.getLiveInfo(lesson.lessonId)
            // A failed response only shows its message, and a lesson whose live status is
            // "unenroll" is dropped with no feedback.
            if (!baseEntity.isSuccess) {
                ToastUtils.show(baseEntity.msg)
                return@launch
            }
            baseEntity.data?.let { data ->
                if (data.status == "unenroll") {
                    return@launch
                }
                SharedCacheUtils.getInstance(App.instance).setLiveTitle(data.title)
                SharedCacheUtils.getInstance(App.instance).setLiveStartDate(data.start_date)
                SharedCacheUtils.getInstance(App.instance).setLiveStartTime(data.start_time)
                val endDateTime = lesson.date + " " + lesson.endTime
                // liveLimit is the lesson length plus 1800 s; remain is the gap to the end time in
                // seconds plus 1800, so remain ≥ 1800 means the end has not passed yet.
                var liveLimit = DateUtils.getDurationSeconds(lesson.startTime, lesson.endTime) + 1800
                val remain = (DateUtils.getMillisFromNow(endDateTime, "yyyy-MM-dd HH:mm:ss") / 1000).toInt() + 1800
                // 按课时时间段决定进入直播间、查看课时详情或提示未开始
                if (remain > 0) {
                    liveLimit += 600
                    if (remain in 1800..liveLimit) {
                        joinLiveRoom(data, lesson)
                    } else if (remain <= 1800) {
                        if (data.status != "end" && data.status != "playbacking") {
                            joinLiveRoom(data, lesson)
                        } else {
                            App.instance.startActivity(LessonDetailsActivity.getIntent(App.instance, lesson.lessonId))
                        }
                    } else {
                        ToastUtils.show("课程暂未开始")
                    }
                } else {
                    // More than 30 minutes after the end, the details page is opened instead.
                    App.instance.startActivity(LessonDetailsActivity.getIntent(App.instance, lesson.id))
                }
            }
        },{
            // The second block shows the failure's message as a toast.
            ToastUtils.show(it.message)
        })
    }

    /*
        @desc 获取课程信息
     */
    fun loadCourseInfo() = courseId?.let {
        launch({
            val baseEntity = MessageRepository.getCourseInfo(it)
            baseEntity.data?.records?.let { courses ->
                if (courses.isNotEmpty()) {
                    // Only the first record is posted; an empty or missing list leaves courseInfo
                    // unchanged.
                    courseInfo.postValue(courses[0])
                }
            }
        })
    }

    /*
        @desc 获取课程问卷
     */
    fun loadQuizEntity() = courseId?.let {
        // No lazy field starts this or checkQuiz, so callers must invoke them; a failed response
        // shows msg and leaves the LiveData unchanged.
        launch({
            val baseEntity = MessageRepository.getCourseQuiz(it)
            if (baseEntity.isSuccess){
                quizEntity.postValue(baseEntity.data)
            }else{
                ToastUtils.show(baseEntity.msg)
            }
        },{
            ToastUtils.show(it.message)
        })
    }

    /*
        @desc 获取问卷结果

        @param quizId 问卷ID
     */
    fun checkQuiz(quizId: Long) = courseId?.let {
        launch({
            // The check is sent with both the course id and the quiz id, and on success the
            // returned data is posted as the result.
            val baseEntity = MessageRepository.checkQuiz(it,quizId)
            if (baseEntity.isSuccess) {
                quizResult.postValue(baseEntity.data)
            } else {
                ToastUtils.show(baseEntity.msg)
            }
        },{
            ToastUtils.show(it.message)
        })
    }

    /*
        @desc 加入直播房间

        @param info 直播间信息
        @param lesson 课时信息
     */
    private fun joinLiveRoom(info: LiveInfo, lesson: LessonItem) {
        // 判断直播类型 1-声网直播 其他-百家云直播
        if (info.live_type == "1") {
            // 声网直播
            agoraLiveProvide.enterLiveRoom(
                App.instance,
                info.httpUrl!!, info.live_id, lesson.courseId, info.group_id, lesson.lessonId, info.chatRoomUrl!!
            )
        } else {
            // 百家云直播
            bjyLiveProvide.enterLiveRoom(
                App.instance,
                info.room_id, info.group_id, info.user_number, info.user_name,
                info.user_role, info.user_avatar, info.sign,
                lesson.lessonName, lesson.date + " " + lesson.startTime, lesson.lessonId
            )
        }
    }
}
