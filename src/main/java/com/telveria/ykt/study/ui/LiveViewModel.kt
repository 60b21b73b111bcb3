/*
 * Loads a lesson's live information and decides what happens next. selectLesson fetches the
 * information in a coroutine. A failed request shows the server's message, and a missing body or
 * an unenroll status ends quietly. Otherwise the information is posted to liveInfo, and the
 * lesson's status chooses between a not-started notice, the lesson detail route, or joinLiveRoom.
 * joinLiveRoom hands the information to one of the two injected callbacks depending on live_type.
 */
package com.telveria.ykt.study.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.DownloadTaskCallback
import com.telveria.ykt.common.provider.StudyReportCallback
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.data.bean.LiveInfoBean

/**
 * 进入课堂：读取课节的直播信息，按课节状态进入直播间（1-声网，其他-百家云）、
 * 查看课节详情或提示未开始
 */
class LiveViewModel(
    private val liveRepository: StudyReportCallback,
    private val studyRepository: DownloadTaskCallback
) : ViewModel() {

    /** 最近一次读取到的直播信息 */
    val liveInfo by lazy { MutableLiveData<LiveInfoBean>() }

    /** 首页课节卡片读到直播信息后进入课堂 */
    fun setLesson(lesson: LessonBean) = selectLesson(lesson)

    fun selectLesson(lesson: LessonBean) {
        launch({
            val entity = StudyRemoteService.getLiveInfo(lesson.offeringChapterId)
            if (!entity.isSuccess()) {
                ToastUtils.show(entity.msg)
                return@launch
            }
            val info = entity.data ?: return@launch
            if (info.status == "unenroll") return@launch
            // Posted before the status check, so observers receive the information even when the
            // lesson has not started or has ended.
            liveInfo.value = info
            when (lesson.lessonStatus) {
                LessonBean.STATUS_NO_START -> ToastUtils.show("课程暂未开始")
                LessonBean.STATUS_END -> ARouter.getInstance().build("/study/LessonDetail")
                    .withLong("offeringChapterId", lesson.offeringChapterId)
                    .navigation()
                else -> joinLiveRoom(info, lesson)
            }
        }, {
            // Errors thrown in the block above end here, with their message shown.
            ToastUtils.show(it.message)
        })
    }

    private fun joinLiveRoom(info: LiveInfoBean, lesson: LessonBean) {
        val context = BaseApplication.getInstance()
        if (info.live_type == "1") {
            liveRepository.reportStudyEvent(
                context, info.httpUrl ?: "", info.live_id, lesson.teacherId.toLong(), info.group_id,
                lesson.offeringChapterId, info.chatRoomUrl ?: ""
            )
        } else {
            // A null user_role, or one that is not a number, reaches the callback as null. The
            // start time is parsed from the lesson's date and time joined by a space.
            studyRepository.onTaskCreated(
                context, lesson.offeringChapterId, info.user_role?.toIntOrNull(), lesson.lessonStatus,
                info.room_id ?: "", lesson.chapterName, info.user_number.toString(), info.user_name ?: "",
                info.user_name ?: "", info.sign ?: "",
                DateUtils.parseToMillis("${lesson.startDate} ${lesson.startTime}", "yyyy-MM-dd HH:mm:ss")
            )
        }
    }
}
