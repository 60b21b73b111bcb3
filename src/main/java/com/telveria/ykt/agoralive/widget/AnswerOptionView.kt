/*
 * Renders one answer option as a clickable text view whose look follows its checked state. For
 * "judge_question" it shows a scaled icon chosen by the option title instead of text; other
 * question types show the title with a background and colour pair. Clicks go through toggle, which
 * applies the selection rule, updates the look via setChecked and reports through the listener.
 */
package com.telveria.ykt.agoralive.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.models.Option
import com.telveria.ykt.base.utils.BitmapUtils

/**
 * 自定义答案选项View
 */
class AnswerOptionView(context: Context?, private val mQuestionType: String) : AppCompatTextView(
    context!!
) {
    fun interface OnOptionCheckedListener {
        fun onCheckedChanged(view: AnswerOptionView, isChecked: Boolean)
    }

    private var option: Option? = null
    private var checked = false
    private var checkedListener: OnOptionCheckedListener? = null
    private var selectedDrawable: Drawable? = null
    private var defaultDrawable: Drawable? = null
    private var defaultIconRes = 0
    private var selectedIconRes = 0

    fun getOption(): Option? {
        return option
    }

    fun setOption(option: Option) {
        this.option = option
        if (mQuestionType != "judge_question") {
            setText(option.optionTitle)
        } else {
            //判断题，根据内容加载对应图标
            defaultIconRes = 0
            selectedIconRes = 0
            // Only titles exactly equal to these two strings get icons; any other title leaves
            // both resource ids at 0 and no drawable is loaded.
            if ("对" == option.optionTitle) {
                defaultIconRes = R.drawable.agora_ic_correct_option_default
                selectedIconRes = R.drawable.agora_ic_correct_option_click
            }
            if ("错" == option.optionTitle) {
                defaultIconRes = R.drawable.agora_ic_mistake_option_default
                selectedIconRes = R.drawable.agora_ic_mistake_option_click
            }

            //加载 drawable
            if (selectedIconRes != 0) selectedDrawable = loadDrawable(selectedIconRes)
            if (defaultIconRes != 0) defaultDrawable = loadDrawable(defaultIconRes)
        }
        // Each new option starts unchecked.
        setChecked(false)
    }

    /**
     * 加载图标并对图标进行缩放
     *
     * @param resId 需要加载的图标
     */
    private fun loadDrawable(resId: Int): Drawable {
        // The resource must be a BitmapDrawable, because the cast throws for other drawable types;
        // BitmapUtils then scales the bitmap to the view's maxWidth and maxHeight.
        val source = (ContextCompat.getDrawable(context, resId) as BitmapDrawable?)?.bitmap
        val bitmap = BitmapUtils.scaleBitmap(source, maxWidth, maxHeight)
        return BitmapDrawable(resources, bitmap)
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        if (checked) {
            if (mQuestionType != "judge_question") {
                setBackgroundResource(R.drawable.agora_bg_answer_option_checked)
                setTextColor(ContextCompat.getColor(context, R.color.common_white))
            } else {
                background = selectedDrawable
            }
        } else {
            if (mQuestionType != "judge_question") {
                setBackgroundResource(R.drawable.agora_bg_answer_option_nomal)
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                background = defaultDrawable
            }
        }
    }

    /**
     * Unlike setChecked, which only changes the look, this also notifies the listener with the
     * resulting state.
     */
    fun setOnCheck(checked: Boolean) {
        setChecked(checked)
        if (checkedListener != null) {
            checkedListener!!.onCheckedChanged(this, this.checked)
        }
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun toggle() {
        // Except in "multi_select", a checked option ignores clicks, so the user cannot uncheck
        // it: clicking an already checked "A" in a single-choice question keeps it checked and
        // fires no callback.
        if (mQuestionType != "multi_select" && checked) {
            return
        }
        setOnCheck(!checked)
    }

    init {
        gravity = Gravity.CENTER
        setOnClickListener { toggle() }
    }

    fun setCheckedListener(listener: OnOptionCheckedListener) {
        checkedListener = listener
    }
}
