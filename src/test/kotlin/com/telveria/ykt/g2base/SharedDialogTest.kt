/*
 * Builds the dialogs of framework/support/dialog on a bare Activity and clicks their views,
 * letting the main looper advance 100 ms after each step so posted callbacks finish.
 * RadioMaterialBuilder gets three CodeName rows with the first marked chosen. The test checks that
 * tapping a row reports nothing until the confirm button is pressed. DailyChooseDialog is built
 * around the dialog_daily_list_choose layout, whose first two children act as its two choices.
 */
package com.telveria.ykt.g2base

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.telveria.ykt.R
import com.telveria.ykt.framework.support.dialog.CodeName
import com.telveria.ykt.framework.support.dialog.DailyChooseDialog
import com.telveria.ykt.framework.support.dialog.RadioMaterialBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The shared dialogs of framework/support/dialog over material-dialogs: the radio list hands the
 * row chosen before its button to the caller's action; the two-choice dialog reports the pressed
 * button and closes.
 */
@RunWith(RobolectricTestRunner::class)
class SharedDialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * idleFor advances the looper clock as well as running due tasks, so posts delayed by up to
     * 100 ms also run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun radioListHandsTheChosenRowToTheActionOnConfirm() {
        val grades = listOf(CodeName("1", "一年级", true), CodeName("2", "二年级", false), CodeName("3", "三年级", false))
        val chosen = mutableListOf<CodeName>()
        val dialog = RadioMaterialBuilder(activity, "", "")
            .setDatas(grades)
            .setItemSelectedAction(0) { chosen += it }
            .show()
        settle()

        val confirm = dialog.getActionButton(DialogAction.POSITIVE)
        assertEquals("确定", confirm.text.toString())
        // Tapping the third row only moves the selection; the action stays unfired until confirm
        // is pressed.
        dialog.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        assertEquals(emptyList<CodeName>(), chosen)

        confirm.performClick()
        settle()
        // assertSame checks that the action receives the list's own CodeName instance.
        assertSame(grades[2], chosen.single())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun twoChoiceDialogReportsThePressedButtonAndCloses() {
        val choices = mutableListOf<String>()
        val dialog = DailyChooseDialog(MaterialDialog.Builder(activity).customView(R.layout.dialog_daily_list_choose, false))
        dialog.setConfirmAction(object : DailyChooseDialog.ConfirmAction {
            override fun all() { choices += "all" }
            override fun chooseDate() { choices += "chooseDate" }
        })
        val buttons = dialog.customView as ViewGroup

        dialog.show()
        settle()
        // Child 1 maps to chooseDate and child 0 to all; each press also closes the dialog, so it
        // is shown again before the next press.
        buttons.getChildAt(1).performClick()
        settle()
        assertEquals(listOf("chooseDate"), choices)
        assertFalse(dialog.isShowing)

        dialog.show()
        settle()
        buttons.getChildAt(0).performClick()
        settle()
        assertEquals(listOf("chooseDate", "all"), choices)
        assertFalse(dialog.isShowing)
    }
}
