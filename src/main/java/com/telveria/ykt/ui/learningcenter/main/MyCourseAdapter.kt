/*
 * Shows each enrolled course as a list row with the teacher's and assistant teacher's avatars and
 * names, a time description and the course name. Each time a row is bound, `convert` looks up the
 * teacher, assistant teacher and subject dictionary entry from the local helpers. It then fills
 * the row's views. The subject's first letter becomes a rounded, coloured badge in front of the
 * name, with its colour chosen from a shared array.
 */
package com.telveria.ykt.ui.learningcenter.main

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.db.entity.AssistTeacher
import com.telveria.db.entity.Dictionary
import com.telveria.db.entity.Teacher
import com.telveria.db.helper.AssistTeacherHelper
import com.telveria.db.helper.DictionaryHelper
import com.telveria.db.helper.TeacherHelper
import com.telveria.ykt.R
import com.telveria.ykt.app.App
import com.telveria.ykt.framework.utils.CommonUtils
import com.telveria.ykt.framework.widget.ImageLoader
import com.telveria.ykt.network.entity.CourseInfo
import com.telveria.ykt.widgets.span.RoundBackgroundSpan2

/**
 * Rows come from `BaseQuickAdapter`, which calls `convert` once for each `CourseInfo` as a row is
 * bound.
 */
class MyCourseAdapter(
    layoutResId: Int,
    data: MutableList<CourseInfo>
) : BaseQuickAdapter<CourseInfo, BaseViewHolder>(layoutResId, data) {
    private val teacherHelper: TeacherHelper = TeacherHelper()
    private val assistTeacherHelper: AssistTeacherHelper = AssistTeacherHelper()
    private val dictionaryHelper: DictionaryHelper = DictionaryHelper()
    /**
     * Loaded once per adapter from a resource array. Entries are indexed by the subject dictionary
     * value and passed to `ContextCompat.getColor`, so each entry is used as a colour resource id.
     */
    private val subjectColors: IntArray = CommonUtils.getColorArray(App.instance,
        R.array.subject_icon_color, R.color.subject_chinese)

    /**
     * Runs three lookups on every bind: teacher by `teacherId`, assistant by `tutorId`, and the
     * subject entry by type "subject" and the course's subject value. Any of them may be null.
     */
    override fun convert(holder: BaseViewHolder, item: CourseInfo) {
        val teacher: Teacher? = teacherHelper.getTeacherById(item.teacherId)

        val assistTeacher: AssistTeacher? = assistTeacherHelper.getTeacherById(item.tutorId)

        val dict: Dictionary? = dictionaryHelper.getDictByTypeAndValue("subject", item.subject)
        if (teacher != null) {
            // Visibility is set in both branches because holders are reused. Otherwise a row
            // without a teacher could keep a hidden or stale avatar from an earlier course.
            holder.setGone(R.id.iv_mine_course_teacher_avatar, false)
            ImageLoader.load(
                holder.itemView.context,
                teacher.avatar,
                R.mipmap.personal_center_avatar_default_small,
                R.mipmap.personal_center_avatar_default_small,
                holder.getView(R.id.iv_mine_course_teacher_avatar)
            )
        } else {
            holder.setGone(R.id.iv_mine_course_teacher_avatar, true)
        }

        if (assistTeacher != null) {
            holder.setGone(R.id.iv_mine_course_assist_teacher_avatar, false)
            ImageLoader.load(
                holder.itemView.context,
                assistTeacher.avatar,
                R.mipmap.personal_center_avatar_default_small,
                R.mipmap.personal_center_avatar_default_small,
                holder.getView(R.id.iv_mine_course_assist_teacher_avatar)
            )
        } else {
            holder.setGone(R.id.iv_mine_course_assist_teacher_avatar, true)
        }

        // When no teacher or assistant is found, null is passed, so the name fields are set from
        // null.
        holder.setText(R.id.tv_mine_course_teacher, teacher?.realname)
        holder.setText(R.id.tv_mine_course_assist_teacher, assistTeacher?.realname)
        holder.setText(R.id.tv_mine_course_time_dec, item.timeDesc)
        // The clock icon is hidden whenever `timeDesc` is null or empty, even though the text is
        // still set.
        holder.setGone(R.id.iv_mine_course_time_dec_icon, TextUtils.isEmpty(item.timeDesc))

        // The first character of the subject label is drawn as a coloured badge before the course name
        val subjectText = dict?.label?.substring(0, 1) ?: ""
        // For example, label "Math" and name "Algebra" give "MAlgebra". An empty name leaves just
        // "M".
        val finalText = "$subjectText${if (!TextUtils.isEmpty(item.name)) item.name else ""}"
        val spanStr = SpannableString(finalText)
        // The badge is only drawn when a dictionary entry with a non-empty value exists. Without
        // one the text is shown plain.
        if (dict != null && !TextUtils.isEmpty(dict.value)) {
            var bgColor = R.color.subject_chinese
            if (subjectColors.isNotEmpty()) {
                // The dictionary value is read as an index. For example, "2" picks the third
                // colour, while a value outside the array keeps the default.
                val index = dict.value.toInt()
                if (index in subjectColors.indices) {
                    bgColor = subjectColors[index]
                }
            }
            val span = RoundBackgroundSpan2(
                holder.itemView.context,
                ContextCompat.getColor(holder.itemView.context, bgColor), Color.WHITE, 12f
            )
            span.setCornerRadius(6f)
            // The span covers only index 0 to 1, so only the subject letter gets the rounded
            // background.
            spanStr.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        holder.setText(R.id.tv_mine_course_name, spanStr)
    }
}
