/*
 * Signs in, opens the ended-lessons list for course 101, and rates one lesson. The steps are: set
 * the dialog's score bar to 80 and submit, wait for the reward dialog, wait for the row to turn
 * rated, then read the same tip back on the rating screen. Each server-backed step waits through
 * waitFor. finally empties studyEvaluations so a later run finds the lesson unrated again.
 */
package com.telveria.ykt.study

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telveria.ykt.common.dialog.SaltScoreDialog
import com.telveria.ykt.study.ScreenTestSupport.app
import com.telveria.ykt.study.ScreenTestSupport.laidOut
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import com.telveria.ykt.study.data.bean.EvaluationBean
import com.telveria.ykt.study.ui.evaluation.EvaluationActivity
import com.telveria.ykt.study.ui.evaluation.EvaluationDialog
import com.telveria.ykt.study.ui.evaluation.LessonEvaluationActivity
import com.telveria.ykt.study.widgets.ProgressBarWithIcon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Rating a lesson: the course's ended lessons, the rating dialog's score and submit, the reward, and
 * the rating read back on its own screen. Native graphics, as on a device: the score bar decodes its
 * icons as bitmaps.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EvaluationScreenTest {

    @Test
    fun aLessonRatedInTheDialogEarnsItsRewardAndIsShownAsRated() {
        val server = signIn()
        try {
            EvaluationActivity.start(ScreenTestSupport.home, 101)
            val list = opened(EvaluationActivity::class.java, ScreenTestSupport.home)
            val rows = list.findViewById<RecyclerView>(R.id.study_evaluation_rv_list)
            // The list loads in the background, so rows are read only once the adapter holds data.
            waitFor("the ended lessons") { (rows.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
            // Row 0 is the first ended lesson. While it is unrated, its status text is what opens
            // the rating dialog.
            val status = laidOut(rows).getChildAt(0).findViewById<TextView>(R.id.study_evaluation_tv_status)
            assertEquals("去评价", status.text.toString())
            status.performClick()

            waitFor("the rating dialog") { list.supportFragmentManager.findFragmentByTag(EvaluationDialog.javaClass.simpleName) != null }
            val dialog = (list.supportFragmentManager.findFragmentByTag(EvaluationDialog.javaClass.simpleName) as EvaluationDialog).dialog!!.window!!.decorView
            val bar = dialog.findViewById<ProgressBarWithIcon>(R.id.study_evaluation_progress)
            bar.progress = 80
            // Drawing once into an offscreen bitmap of the bar's size runs its draw code, where
            // its icons are decoded. That needs the native graphics mode set on the class.
            bar.draw(Canvas(Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888)))
            // An ACTION_UP ends the touch, after which the tip shows the text checked next for a
            // score of 80.
            bar.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
            assertEquals("讲的还可以，继续加油！", dialog.findViewById<TextView>(R.id.study_evaluation_progress_tip).text.toString())
            dialog.findViewById<View>(R.id.study_evaluation_btn_submit).performClick()

            // The reward dialog is found by the fixed tag saltScoreDialog, not by a class name.
            waitFor("the reward") { list.supportFragmentManager.findFragmentByTag("saltScoreDialog") is SaltScoreDialog }
            // Waits for the reloaded list's first bean to have evaluation set before the row is
            // read again.
            waitFor("the lesson shown as rated") { (rows.adapter as BaseQuickAdapter<*, *>).data.let { it.isNotEmpty() && (it[0] as EvaluationBean).evaluation } }
            val rated = laidOut(rows).getChildAt(0).findViewById<TextView>(R.id.study_evaluation_tv_status)
            assertEquals("已评价", rated.text.toString())
            rated.performClick()
            val shown = opened(LessonEvaluationActivity::class.java, list)
            waitFor("the rating read back") { shown.findViewById<TextView>(R.id.study_lesson_evaluation_progress_tip).text.toString() == "讲的还可以，继续加油！" }
        } finally {
            // Clears every saved rating whether the test passed or failed.
            server.store().table("studyEvaluations").let { while (it.size() > 0) it.remove(0) }
        }
    }
}
