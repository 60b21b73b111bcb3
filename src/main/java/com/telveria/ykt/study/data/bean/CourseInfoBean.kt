package com.telveria.ykt.study.data.bean

import com.google.gson.annotations.SerializedName
import com.telveria.ykt.common.bean.dto.TeacherDTO
import java.io.Serializable

/**
 * 课程详情Bean
 */
data class CourseInfoBean(
    @SerializedName("addOfferingGroup")
    var addOfferingGroup: String? = null,
    @SerializedName("answerTutorRealName")
    var answerTutorRealName: String? = null,
    @SerializedName("chapterInfo")
    var chapterInfo: LessonBean? = null,
    @SerializedName("chapterNumber")
    var chapterNumber: Int = 0,
    @SerializedName("chapterNumberFinished")
    var chapterNumberFinished: Int = 0,
    @SerializedName("completionQuiz")
    var completionQuiz: CompletionQuiz? = null,
    @SerializedName("courseId")
    var courseId: Int = 0,
    @SerializedName("courseIds")
    var courseIds: String? = null,
    @SerializedName("courseName")
    var courseName: String = "",
    @SerializedName("courseType")
    var courseType: String? = null,
    @SerializedName("deptId")
    var deptId: Int = 0,
    @SerializedName("endDate")
    var endDate: String = "",
    @SerializedName("enrollmentGroupId")
    var enrollmentGroupId: Int = 0,
    @SerializedName("enrollmentGroupName")
    var enrollmentGroupName: String = "",
    @SerializedName("enrollmentId")
    var enrollmentId: Int = 0,
    @SerializedName("enrollmentOid")
    var enrollmentOid: String? = null,
    @SerializedName("enrollmentUserId")
    var enrollmentUserId: Int = 0,
    @SerializedName("enrollmentUserName")
    var enrollmentUserName: String = "",
    @SerializedName("enrollmentUserPhone")
    var enrollmentUserPhone: String = "",
    @SerializedName("expressName")
    var expressName: String? = null,
    @SerializedName("expressNo")
    var expressNo: String? = null,
    @SerializedName("grade")
    var grade: String = "",
    @SerializedName("groupQrCode")
    var groupQrCode: String? = null,
    @SerializedName("hasHomework")
    var hasHomework: String? = null,
    @SerializedName("homeWork")
    var homeWork: Int = 0,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("imgUrl")
    var imgUrl: String? = null,
    @SerializedName("itemName")
    var itemName: String? = null,
    @SerializedName("level")
    var level: String? = null,
    @SerializedName("maxUser")
    var maxUser: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("offeringType")
    var offeringType: String? = null,
    @SerializedName("priceCent")
    var priceCent: String = "",
    @SerializedName("published")
    var published: String = "",
    @SerializedName("realPrice")
    var realPrice: String? = null,
    @SerializedName("replay")
    var replay: Int = 0,
    @SerializedName("schoolYear")
    var schoolYear: String = "",
    @SerializedName("startDate")
    var startDate: String = "",
    @SerializedName("studentType")
    var studentType: String = "",
    @SerializedName("studyYear")
    var studyYear: String? = null,
    @SerializedName("subject")
    var subject: String? = null,
    @SerializedName("teacherId")
    var teacherId: Int = 0,
    @SerializedName("teacherName")
    var teacherName: String? = null,
    @SerializedName("term")
    var term: String? = null,
    @SerializedName("timeDesc")
    var timeDesc: String = "",
    @SerializedName("tradesNo")
    var tradesNo: String? = null,
    @SerializedName("tradesTime")
    var tradesTime: String? = null,
    @SerializedName("tutorId")
    var tutorId: Int = 0,
    @SerializedName("tutorQrCode")
    var tutorQrCode: String = "",
    @SerializedName("year")
    var year: String = "",
    @SerializedName("youzanPublished")
    var youzanPublished: String? = null,

    @SerializedName("teacher")
    var teacher: TeacherDTO? = null,
    ) : Serializable
