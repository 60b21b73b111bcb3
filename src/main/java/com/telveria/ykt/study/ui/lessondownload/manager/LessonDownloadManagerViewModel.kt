/*
 * Builds the list of courses that have at least one finished lesson download and publishes it
 * through LiveData. Courses come from LessonDownloadCache, and each is enriched in place with its
 * subject label from the dictionary database and its teacher from the teacher database. A course
 * is then kept only if one of its lessons has a task whose status is Finish. The result is posted
 * once, after every course has been checked.
 */
package com.telveria.ykt.study.ui.lessondownload.manager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.common.provider2.DictionaryDatabaseProvider
import com.telveria.ykt.common.provider2.TeacherDatabaseProvider
import com.telveria.ykt.study.data.bean.DownloadCourseBean
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.DownloadRegistry
import com.telveria.ykt.study.ui.lessondownload.DownloadTask2
import com.telveria.ykt.study.ui.lessondownload.LessonDownloadCache

class LessonDownloadManagerViewModel : ViewModel() {
    private val courseList by lazy { MutableLiveData<MutableList<DownloadCourseBean>>() }

    fun loadCourses() {
        launch({
            val courseBeans = LessonDownloadCache.getDownloadedCourses()
            val mDownloadCourseBeans : MutableList<DownloadCourseBean> = ArrayList()
            for (downloadCourseBean in courseBeans) {
                // The lookup uses type "subject" and the course's subject value; a missing entry
                // leaves subjectLabel null.
                val dto = DictionaryDatabaseProvider.getDictionaryDatabase().getDictionaryDao().getDictByTypeAndValue("subject", downloadCourseBean.subject)
                downloadCourseBean.subjectLabel = dto?.label
                val teacherDTO = TeacherDatabaseProvider.getTeacherDatabase().getTeacherDao()
                    .getTeacherById(downloadCourseBean.teacherId)
                downloadCourseBean.teacher = teacherDTO
                // A course is listed once any of its lessons has finished downloading
                for (downloadLessonBean in downloadCourseBean.lessonBean) {
                    var downloadTask: DownloadTask2? = null
                    when (downloadLessonBean.liveType) {
                        "1" -> {
                            downloadTask =
                                DownloadRegistry.createTaskFromBean(downloadLessonBean)
                            if (downloadTask?.status == CustomDownloadService.DownloadState.Finish) {
                                mDownloadCourseBeans.add(downloadCourseBean)
                                // break stops at the first finished lesson, so a course is added
                                // once rather than once per finished lesson.
                                break
                            }
                        }

                        "2" -> {
                            // Room-based lessons are looked up by roomId with 0 as the second
                            // argument, and other liveType values never qualify a course.
                            downloadTask = CustomDownloadService.helper.findTaskByRoom(downloadLessonBean.roomId.toLong(), 0)
                            if (downloadTask?.status == CustomDownloadService.DownloadState.Finish) {
                                mDownloadCourseBeans.add(downloadCourseBean)
                                break
                            }
                        }
                    }
                }
            }
            // Label and teacher are written before the lesson check, so courses that are dropped
            // from the list are still modified in the cache's objects.
            getLiveData().postValue(mDownloadCourseBeans)
        })
    }

    fun getLiveData(): MutableLiveData<MutableList<DownloadCourseBean>> = courseList
}
