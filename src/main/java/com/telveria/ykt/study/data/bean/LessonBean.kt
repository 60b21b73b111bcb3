/*
 * A Serializable lesson record mapped from JSON by Gson, whose lessonStatus property sorts the
 * lesson into one of four timing states. It trusts the server's end or playback status first, then
 * builds start and end instants from startDate plus startTime or endTime and compares them with
 * calibrated server time.
 */
package com.telveria.ykt.study.data.bean

import com.google.gson.annotations.SerializedName
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.utils.time.minutesToMillis

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and the
 * properties are var so they can be reassigned after creation.
 */
data class LessonBean(
    @SerializedName("active")
    var active: String = "",
    @SerializedName("agRoomType")
    var agRoomType: String ="",
    @SerializedName("chapterId")
    var chapterId: Long = 0,
    @SerializedName("chapterName")
    var chapterName: String = "",
    @SerializedName("courseId")
    var courseId: Int = 0,
    @SerializedName("deleted")
    var deleted: String = "",
    @SerializedName("endTime")
    var endTime: String = "",
    @SerializedName("enrollmentGroupId")
    var enrollmentGroupId: Int = 0,
    @SerializedName("homework")
    var homework: Boolean = false,
    @SerializedName("homeworkCommitTimeout")
    var homeworkCommitTimeout: Int = 0,
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("lastQuizId")
    var lastQuizId: Int = 0,
    @SerializedName("liveId")
    var liveId: Int = 0,
    @SerializedName("liveType")
    var liveType: String = "",
    @SerializedName("offeringId")
    var offeringId: Int = 0,
    @SerializedName("quizId")
    var quizId: Int = 0,
    @SerializedName("replay")
    var replay: Boolean = false,
    @SerializedName("roomId")
    var roomId: String = "",
    @SerializedName("speakingQuizId")
    var speakingQuizId: Int = 0,
    @SerializedName("startDate")
    var startDate: String = "",
    @SerializedName("startTime")
    var startTime: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("teacherId")
    var teacherId: Int = 0,
    @SerializedName("tutorId")
    var tutorId: Int = 0,
    @SerializedName("unenroll")
    var unenroll: Boolean = false,
    @SerializedName("offeringName")
    var offeringName :String = "",
    @SerializedName("subject")
    var subject :String = "" ,
    @SerializedName("offeringChapterId")
    var offeringChapterId: Long = 0,
    @SerializedName("chapterNumberFinished")
    var chapterNumberFinished: Int = 0 ,
    @SerializedName("complete")
    var complete: Boolean = false,
    @SerializedName("freeze")
    var freeze: Boolean = false,

    
) : java.io.Serializable {
    companion object {
         /**
          * These are the only values lessonStatus returns.
          */
         const val STATUS_NO_START = 0
         const val STATUS_COUNTDOWN = 1
         const val STATUS_LIVE = 2
         const val STATUS_END = 3


        /**
         * Either of these server status strings makes lessonStatus return STATUS_END without
         * parsing any times.
         */
        const val LESSON_STATUS_END = "end"
        const val LESSON_STATUS_PLAYBACKING = "playbacking"

        const val IN_COURSE = 1

        const val UNENROLL = 2

        const val FREEZE = 3
    }

    /**
     *  获取课程状态
     */
    val lessonStatus: Int get() {
        if (status.equals(LESSON_STATUS_END) || status.equals(LESSON_STATUS_PLAYBACKING)) {
            return STATUS_END
        }
        // Both instants reuse startDate, so startTime and endTime are read as times on that same
        // day.
        val startTime = DateUtils.parseToMillis("${startDate} ${this.startTime}", "yy-MM-dd HH:mm:ss")
        val endTime = DateUtils.parseToMillis("${startDate} ${this.endTime}", "yy-MM-dd HH:mm:ss")
        val now = ServerTime.getCalibratedTimeMillis()
        // With a 10:00 start, this boundary is 09:50.
        val beforeStartTime = startTime - 10f.minutesToMillis()
        // Up to and including exactly 09:50 the lesson counts as not started.
        if (0L <= now && beforeStartTime >= now) {
            return STATUS_NO_START
        } else if (startTime - 10f.minutesToMillis() <= now && startTime >= now) {
            return STATUS_COUNTDOWN
        } else {
            // live until 30 minutes after the scheduled end
            val delay = endTime + 30f.minutesToMillis()
            // With an 11:00 end, the lesson is live from 10:00 through 11:30, and anything later
            // falls through to STATUS_END.
            if (startTime <= now && delay >= now) {
                return STATUS_LIVE
            }
        }
        return STATUS_END
    }
}
