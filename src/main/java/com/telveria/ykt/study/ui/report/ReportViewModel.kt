/*
 * Fetches study report data from StudyRemoteService and exposes it as three lazily created
 * LiveData holders. Each load method runs its request through launch, posts data to the matching
 * holder, and shows a toast with the server or exception message on failure. Observers can get a
 * holder before any load starts.
 */
package com.telveria.ykt.study.ui.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.LessonReportResult
import com.telveria.ykt.study.data.bean.LessonReportSimpleInfo
import com.telveria.ykt.study.data.bean.ReportBean

class ReportViewModel : ViewModel() {

    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the public
     * getReportList function.
     */
    @get:JvmName("reportListLazy")
    private val reportList by lazy {
        MutableLiveData<List<ReportBean>>()
    }

    /**
     * Renamed for the same getter clash with getLessonReport.
     */
    @get:JvmName("lessonReportLazy")
    private val lessonReport by lazy {
        MutableLiveData<LessonReportResult>()
    }

    @get:JvmName("simpleInfoLazy")
    private val simpleInfo by lazy {
        MutableLiveData<LessonReportSimpleInfo>()
    }

    fun loadReportList(offeringId: Long) {
        launch({
            StudyRemoteService.getReportList(offeringId).run {
                if (isSuccess()) {
                    // postValue lets the value be set from a background thread.
                    getReportList().postValue(data)
                } else {
                    ToastUtils.showToast(msg)
                }
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    fun loadLessonReport(offeringChapterId: String) {
        launch({
            StudyRemoteService.getLessonReport(offeringChapterId).run {
                // Posts the whole result with no isSuccess check, so observers must check success
                // themselves.
                getLessonReport().postValue(this)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    fun loadSimpleInfo(offeringChapterId: String) {
        launch({
            StudyRemoteService.getLessonReportSimple(offeringChapterId).run {
                if (this.isSuccess()) {
                    getSimpleInfo().postValue(this.data)
                } else {
                    ToastUtils.showToast(msg)
                }
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    fun getReportList() = reportList

    fun getLessonReport() = lessonReport

    fun getSimpleInfo() = simpleInfo
}
