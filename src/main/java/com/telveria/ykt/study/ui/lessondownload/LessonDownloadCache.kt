/*
 * Keeps a per-user JSON index of downloaded courses and their lessons in one file on external
 * storage. Each method rebuilds the same path from the stored user id, reads the whole file with
 * FileUtils and parses it with GsonUtils into DownloadCourseBean objects. Changes are made to that
 * in-memory list, which is then serialized and written back in full. Courses are matched by
 * courseId, and lessons inside a course by roomId. getCacheSize measures the user's folder, one
 * level above the index file.
 */
package com.telveria.ykt.study.ui.lessondownload

import android.os.Environment
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.study.data.bean.DownloadCourseBean
import com.telveria.ykt.study.data.bean.DownloadLessonBean
import com.telveria.ykt.study.data.bean.PlaybackBean
import com.telveria.ykt.study.download.FileUtils
import java.io.File
import kotlin.jvm.JvmStatic

object LessonDownloadCache {

    /**
     * @msg:  删除视频
     */
    fun removeLesson(lessonBean: DownloadLessonBean) {

        val userId = AppPreferences.getInstance(BaseApplication.context).id
        // The index file is named after the user id inside a folder of the same name, e.g. id 42
        // gives .../ykt_downloaded/42/42.
        val cacheDirKId = Environment.getExternalStorageDirectory().absolutePath + "/ykt_downloaded/" + userId + "/" + userId

        val readFile = FileUtils.readFile(cacheDirKId)
        // A missing or empty index means there is nothing to remove, so nothing is written.
        if (!readFile.isNullOrEmpty()) {
            val courseBean = GsonUtils.fromJsonList(readFile, DownloadCourseBean::class.java)
            // The label lets the inner match leave both loops at once, so neither list is iterated
            // again after an element is removed from it.
            loop@ for (e in courseBean) {

                if (e.courseId != lessonBean.courseId) {
                    continue
                }
                for (data in e.lessonBean) {
                    if (data.roomId == lessonBean.roomId) {
                        e.lessonBean.remove(data)
                        // A course left with no lessons is dropped from the index, so
                        // getDownloadedCourses never returns it.
                        if (e.lessonBean.size == 0) {
                            courseBean.remove(e)
                        }
                        break@loop
                    }
                }

            }
            // The file is rewritten even when no lesson matched; its content is then the same list
            // serialized again.
            val json = GsonUtils.toJson(courseBean)
            FileUtils.writeToFile(json, cacheDirKId)
        }
    }

    /**
     * Returns every lesson of every course as one flat list in file order, or an empty list when
     * there is no index.
     */
    fun getLessonList(): MutableList<DownloadLessonBean> {
        val userId = AppPreferences.getInstance(BaseApplication.context).id
        val cacheDirKId = Environment.getExternalStorageDirectory().absolutePath + "/ykt_downloaded/" + userId + "/" + userId
        val readFile = FileUtils.readFile(cacheDirKId)
        val lesson = mutableListOf<DownloadLessonBean>()
        if (!readFile.isNullOrEmpty()) {
            val courseBean = GsonUtils.fromJsonList(readFile, DownloadCourseBean::class.java)

            for (e in courseBean) {
                lesson.addAll(e.lessonBean)
            }
        }

        return lesson
    }


    /**
     * 获取已下载视频列表数据
     */
    @JvmStatic
    fun getDownloadedCourses(): MutableList<DownloadCourseBean> {
        val userId = AppPreferences.getInstance(BaseApplication.context).id
        val cacheDirKId = Environment.getExternalStorageDirectory().absolutePath + "/ykt_downloaded/" + userId + "/" + userId
        val readFile = FileUtils.readFile(cacheDirKId)
        val downloadedCourses = mutableListOf<DownloadCourseBean>()
        // Returns a fresh empty list rather than null when nothing is saved.
        if (readFile.isNullOrEmpty()) {
            return downloadedCourses
        }
        val courseBean: MutableList<DownloadCourseBean> = GsonUtils.fromJsonList(readFile, DownloadCourseBean::class.java)
        if (courseBean.size > 0) {
            downloadedCourses.addAll(courseBean)
        }
        return downloadedCourses
    }

    /**
     * @Description: 保存视频数据
     */

    fun saveLesson(item: PlaybackBean) {
        val userId = AppPreferences.getInstance(BaseApplication.context).id
        val cachePath = Environment.getExternalStorageDirectory().absolutePath + "/ykt_downloaded/" + userId + "/" + userId
        // Both beans are built up front, but courseBean only enters the index when its offeringId
        // is not already present.
        val courseBean = DownloadCourseBean(item.offeringId, item.offeringName, item.offeringStartDate, item.offeringEndDate, item.subject, item.teacherId)
        val downloadLessonBean = DownloadLessonBean(item.offeringId, item.roomId, item.chapterName, item.startDate, userId.toLong(), item.liveType, item.totalSize, item.token, item.url ?: "", item.teacherId, item.offeringChapterId)

        //保存到本地
        val readFileListK = FileUtils.readFile(cachePath)
        if (!readFileListK.isNullOrEmpty()) {
            val courseList: MutableList<DownloadCourseBean> = GsonUtils.fromJsonList(readFileListK, DownloadCourseBean::class.java)
            val courseIds = mutableListOf<Long>()
            for (e in courseList) {
                courseIds.add(e.courseId)
            }
            // For a known course, the lesson is appended only if no lesson with the same roomId
            // exists, so saving twice adds no duplicate.
            if (courseIds.contains(item.offeringId)) {
                courseList.find { it.courseId == item.offeringId }?.let {
                    if (!it.lessonBean.any { data ->
                            data.roomId == item.roomId
                        }) {
                        // Appending to it.lessonBean changes the course object already held in
                        // courseList, and that list is what gets written.
                        val data = it.lessonBean
                        data.add(downloadLessonBean)
                        courseBean.lessonBean = data
                    }

                }
            } else {
                // An unknown course is added at the end of the list with a one-lesson list.
                val data = mutableListOf<DownloadLessonBean>()
                data.add(downloadLessonBean)
                courseBean.lessonBean = data
                courseList.add(courseBean)
            }
            val json = GsonUtils.toJson(courseList)
            FileUtils.writeToFile(json, cachePath)
        } else {
            // With no index yet, the file is created holding just this course and lesson.
            val courseList = mutableListOf<DownloadCourseBean>()
            val data = mutableListOf<DownloadLessonBean>()
            data.add(downloadLessonBean)
            courseBean.lessonBean = data
            courseList.add(courseBean)
            val json = GsonUtils.toJson(courseList)
            FileUtils.writeToFile(json, cachePath)
        }
    }


    fun getCacheSize(): String {
        val userId = AppPreferences.getInstance(BaseApplication.context).id
        // The path stops at the user folder, so the size covers the index file plus anything else
        // stored under that folder.
        val cacheDirKId = Environment.getExternalStorageDirectory().absolutePath + "/ykt_downloaded/" + userId
        return CommonUtils.formatFileSize(CommonUtils.getFolderSize(File(cacheDirKId)).toDouble())
    }
}
