/*
 * show() registers the te_mark and salt_score routes and gets a MarkDialogFragment from
 * /te_mark/dialog. It passes the chapter as an argument and shows the dialog in a bare host
 * activity, then returns the host and the dialog's decor view. The user is seeded with one
 * evaluation, for chapter 302. So chapter 301 is unrated and can be submitted. Chapter 302 opens
 * read-only and refuses a second evaluation with a toast.
 */
package com.telveria.ykt.commerce

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_salt_score`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_te_mark`
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.te_mark.MarkDialogFragment
import com.telveria.te_mark.MarkViewModel
import com.telveria.te_mark.data.entity.TeEvaluationEntity
import com.telveria.ykt.R
import com.telveria.ykt.common.dialog.SaltScoreDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The teacher-mark dialog (/te_mark/dialog) and the salt-score dialog it leads to. */
@RunWith(RobolectricTestRunner::class)
class TeacherMarkTest {

    private val user = CommerceTests.signIn().apply {
        // This is the stored evaluation that makes chapter 302 count as already rated.
        insert("teacherEvaluations", """{"offeringChapterId":302,"score":4.5,"comment":"讲得很清楚"}""")
    }

    private fun show(chapterId: Long): Pair<AppCompatActivity, View> {
        // The salt_score root is needed too, because a successful submit leads on to
        // SaltScoreDialog.
        CommerceTests.routes(`ARouter$$Root$$module_te_mark`(), `ARouter$$Root$$module_salt_score`())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The cast fails the test if the route resolves to anything but MarkDialogFragment.
        val dialog = ARouter.getInstance().build("/te_mark/dialog").navigation() as MarkDialogFragment
        // The arguments are set before show so that the fragment has offeringChapterId when it is
        // created.
        dialog.arguments = Bundle().apply { putLong("offeringChapterId", chapterId) }
        dialog.show(host.supportFragmentManager, "markDialog")
        CommerceTests.until { dialog.dialog != null }
        return host to dialog.dialog!!.window!!.decorView
    }

    @Test
    fun aRatingIsStoredAndItsSaltScoreShown() {
        val (host, root) = show(301)
        // Submit becomes enabled for an unrated chapter, so waiting on it also waits for the
        // rating check to finish.
        CommerceTests.until { root.findViewById<TextView>(R.id.tv_submit).isEnabled }
        root.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        // The score text is the rating with one decimal followed by a phrase. Here 4f gives "4.0";
        // the 4.5 case later shows the same phrase.
        assertEquals("4.0 讲的还可以，继续加油！", root.findViewById<TextView>(R.id.tv_score).text.toString())
        root.findViewById<EditText>(R.id.et_comment).setText("例题讲得清楚")
        // The counter shows characters against 100: 例题讲得清楚 is six characters, so "6/100".
        assertEquals("6/100", root.findViewById<TextView>(R.id.tv_word_count).text.toString())
        root.findViewById<View>(R.id.tv_submit).performClick()

        // After submit, the salt-score dialog is added and the mark dialog is removed from the
        // host.
        CommerceTests.until { host.supportFragmentManager.findFragmentByTag("saltScoreDialog") != null }
        assertTrue(host.supportFragmentManager.findFragmentByTag("saltScoreDialog") is SaltScoreDialog)
        assertTrue(host.supportFragmentManager.findFragmentByTag("markDialog") == null)
        // The new evaluation is stored for chapter 301 with score 4.0 and the typed comment.
        val stored = user.rows("teacherEvaluations").first { it.get("offeringChapterId").asLong == 301L }
        assertEquals(4.0, stored.get("score").asDouble, 0.0)
        assertEquals("例题讲得清楚", stored.get("comment").asString)
    }

    @Test
    fun aRatedLessonShowsItsRatingReadOnlyAndTakesNoSecondOne() {
        val (_, root) = show(302)
        // The comment field fills in from the stored evaluation, which shows the load has
        // finished.
        CommerceTests.until { root.findViewById<EditText>(R.id.et_comment).text.isNotEmpty() }
        assertEquals("讲得很清楚", root.findViewById<EditText>(R.id.et_comment).text.toString())
        assertEquals(4.5f, root.findViewById<RatingBar>(R.id.rating_bar).rating)
        // isIndicator makes the rating bar display-only.
        assertTrue(root.findViewById<RatingBar>(R.id.rating_bar).isIndicator)
        assertFalse(root.findViewById<TextView>(R.id.tv_submit).isEnabled)
        assertEquals("4.5 讲的还可以，继续加油！", root.findViewById<TextView>(R.id.tv_score).text.toString())

        // The toasts are reset so that the latest toast can only come from the submission below.
        ShadowToast.reset()
        // A new MarkViewModel submits directly, because the dialog's submit button is disabled.
        // The toast and the single remaining row show that the rule is enforced on this call too.
        MarkViewModel().submitEvaluation(TeEvaluationEntity("再评一次", 302, 5f, user.id.toInt()))
        CommerceTests.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("本节课已评价", ShadowToast.getTextOfLatestToast())
        assertEquals(1, user.rows("teacherEvaluations").size)
    }
}
