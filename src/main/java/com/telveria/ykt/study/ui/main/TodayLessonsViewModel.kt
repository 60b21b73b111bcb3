/*
 * Loads the user's lessons and live-room info from StudyRemoteService inside launch blocks and
 * publishes them through two LiveData fields. Lessons get each subject code swapped for its
 * dictionary label before publishing, and failures publish null. Live-info results, success or
 * not, are wrapped with the requested lesson in GetLiveInfoResult. A thrown error only shows a
 * toast.
 */
package com.telveria.ykt.study.ui.main

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider2.DictionaryDatabaseProvider
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.data.bean.LiveInfoBean

class TodayLessonsViewModel : BaseViewModel() {
    // 今日待上的课
    val todayLessons: MutableLiveData<ArrayList<LessonBean>?> by lazy { MutableLiveData<ArrayList<LessonBean>?>() }

    /**
     * Each posted result carries its lesson, so observers know which lesson it answers.
     */
    val liveInfoResult: MutableLiveData<GetLiveInfoResult> by lazy { MutableLiveData<GetLiveInfoResult>() }


    /**
     * 获取我的课程
     */
    fun loadLessons(size: Int) {
        launch({
            val response = StudyRemoteService.getMyLesson(size)
            // Success means the literal code "0"; any other code publishes null, the same as
            // missing records.
            if (response.code == "0") {
                // 获取成功
                val resultData = response.data?.records
                if (resultData == null) {
                    //失败
                    todayLessons.value = null
                }else {
                    todayLessons.value = resolveSubjects(resultData)
                }
            } else {
                // 请求异常
                todayLessons.value = null
            }
        }, {
            ToastUtils.show(it.message)
        })
    }

    /**
     * 获取直播间信息
     */
    fun loadLiveInfo(lessonBean: LessonBean) {
        launch({
            val response = StudyRemoteService.getLiveInfo(lessonBean.offeringChapterId)
            if (response.isSuccess()) {
                val liveInfo = response.data!!
                liveInfoResult.postValue(GetLiveInfoResult(true, liveInfo, "", lessonBean))
            } else {
                liveInfoResult.postValue(GetLiveInfoResult(false, null, response.msg ?: "", lessonBean))
            }
        }, {
            ToastUtils.show(it.message)
        })
    }

    /**
     * Looks up each subject under dictionary type "subject" and overwrites bean.subject in place
     * with its label, or "" when unmatched; order is kept.
     */
    private suspend fun resolveSubjects(list: List<LessonBean>): ArrayList<LessonBean> {
        val myListBean = ArrayList<LessonBean>()
        for (bean in list) {
            val dict = DictionaryDatabaseProvider.getDictionaryDatabase().getDictionaryDao()
                .getDictByTypeAndValue("subject", bean.subject)
            bean.subject = dict?.label ?: ""
            myListBean.add(bean)
        }
        return myListBean
    }


    data class GetLiveInfoResult(
        val isSuccess: Boolean,
        val result: LiveInfoBean?,
        val msg: String,
        val lessonInfo: LessonBean
    )


}
