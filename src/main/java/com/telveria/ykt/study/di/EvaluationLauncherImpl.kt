/*
 * Opens the teacher evaluation dialog for a lesson only after a coroutine lookup finds no stored
 * evaluation. launch from CoroutineHelper takes the request block and an error handler, and
 * failures appear as a toast of the exception message.
 */
package com.telveria.ykt.study.di

import androidx.fragment.app.FragmentManager
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.CoroutineHelper
import com.telveria.ykt.common.provider.PageNavigator
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.ui.evaluation.EvaluationDialog
import javax.inject.Inject

class EvaluationLauncherImpl @Inject constructor() : CoroutineHelper(),PageNavigator{

    override fun navigateTo(offeringChapterId: Int,teacherId: Int,manager: FragmentManager) {
        launch({
            val  resp = StudyRemoteService.getEvaluationInfo(offeringChapterId)
            // Only show the evaluation dialog when no evaluation exists yet
            if (resp.data == null){
                // Both ids are passed through to the dialog unchanged.
                val d = EvaluationDialog.newInstance(offeringChapterId,teacherId)
                d.show(manager, EvaluationDialog.javaClass.simpleName)
            }
        },{
            ToastUtils.show(it.message)
        })
    }
}
