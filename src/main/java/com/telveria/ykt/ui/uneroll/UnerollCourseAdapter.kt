/*
 * Binds each course row: teacher and assistant avatars and names, a course title whose first
 * character is a coloured subject badge, a time description, and a mark image chosen by offering
 * type. For each item, convert looks up the teacher, the assistant teacher and the subject
 * dictionary entry through the three provider objects, then fills the views from those results.
 * The providers are created once and reused for every bind.
 */
package com.telveria.ykt.ui.uneroll

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.R
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.common.db.provide.AssistTeacherProvide
import com.telveria.ykt.common.db.provide.DictionaryProvide
import com.telveria.ykt.common.db.provide.TeacherProvide
import com.telveria.ykt.network.entity.UnerollCourseInfo
import com.telveria.ykt.user.widget.BadgeSpan
import kotlinx.coroutines.runBlocking

class UnerollCourseAdapter(layoutResId: Int, dataSource: MutableList<UnerollCourseInfo?>) :
    BaseQuickAdapter<UnerollCourseInfo?, BaseViewHolder>(layoutResId, dataSource) {

    private val teacherProvide = TeacherProvide()
    private val assistTeacherProvide = AssistTeacherProvide()
    private val dictionaryProvide = DictionaryProvide()
    /**
     * Colour resource ids indexed by the subject's dictionary value; convert reads them to pick
     * the badge background.
     */
    private val subjectIconColors = CommonUtils.getResourceIds(BaseApplication.getInstance(), R.array.subject_icon_color, R.color.subject_chinese)

    init {
        setHasStableIds(true)
    }

    override fun convert(helper: BaseViewHolder, item: UnerollCourseInfo?) {
        // runBlocking holds the binding thread until all three lookups return, so the row is
        // filled in one pass. The item must not be null, or !! throws.
        val (teacherInfo, assistTeacherInfo, subjectInfo) = item!!.run {
            runBlocking {
                Triple(teacherProvide.getTeacherById(teacherId), assistTeacherProvide.getAssistTeacherById(tutorId),
                    dictionaryProvide.getDictByTypeAndValue("subject", subject))
            }
        }

        if (teacherInfo != null) {
            helper.setGone(R.id.iv_uneroll_course_teacher_avatar, false)
            ImageLoader.load(
                context, teacherInfo.avatar,
                R.mipmap.personal_center_avatar_default_small, R.mipmap.personal_center_avatar_default_small,
                helper.getView(R.id.iv_uneroll_course_teacher_avatar)
            )
            helper.setText(R.id.tv_uneroll_course_teacher, teacherInfo.realname)
        } else {
            helper.setText(R.id.tv_uneroll_course_teacher, "")
            helper.setGone(R.id.iv_uneroll_course_teacher_avatar, true)
        }
        if (assistTeacherInfo != null) {
            helper.setGone(R.id.iv_uneroll_course_assist_teacher_avatar, false)
            ImageLoader.load(
                context, assistTeacherInfo.avatar,
                R.mipmap.personal_center_avatar_default_small, R.mipmap.personal_center_avatar_default_small,
                helper.getView(R.id.iv_uneroll_course_assist_teacher_avatar)
            )
            helper.setText(R.id.tv_uneroll_course_assist_teacher, assistTeacherInfo.realname)
        } else {
            helper.setText(R.id.tv_uneroll_course_assist_teacher, "")
            helper.setGone(R.id.iv_uneroll_course_assist_teacher_avatar, true)
        }

        // The title is the first character of the subject label followed by the course name. For
        // example, label "Math" and name "Algebra" give "MAlgebra". Without a subject entry, only
        // the name is used.
        val stringBuffer = StringBuffer()
        val courseName = stringBuffer.append(subjectInfo?.label?.substring(0, 1) ?: "")
            .append(
                if (!TextUtils.isEmpty(item.name)) item.name else ""
            ).toString()

        val spannableString = SpannableString(courseName)

        if (subjectInfo != null && !TextUtils.isEmpty(subjectInfo.value)) {
            var bgColor = R.color.subject_chinese
            if (subjectIconColors != null && subjectIconColors.isNotEmpty()) {
                // The subject value is parsed as an index into the colour list. For example, value
                // "2" with five colours picks the third colour, while "9" keeps the
                // subject_chinese default.
                val index = subjectInfo.value!!.toInt()
                if (index in subjectIconColors.indices) {
                    bgColor = subjectIconColors[index]
                }
            }
            val backgroundColorSpan = BadgeSpan(
                helper.itemView.context, ContextCompat.getColor(helper.itemView.context, bgColor),
                Color.WHITE, 12f
            )
            backgroundColorSpan.setCornerRadius(6f)
            // The span covers only index 0 to 1, the first character, which holds the subject
            // letter when a label exists.
            spannableString.setSpan(backgroundColorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        helper.setText(R.id.tv_uneroll_course_name, spannableString)
        helper.setText(R.id.tv_uneroll_course_time_dec, item.timeDesc)
        // Other offering types set nothing, so the mark keeps whatever image the view already
        // shows.
        when (item.offeringType) {
            "change" -> {
                helper.setImageResource(R.id.iv_uneroll_mark, R.mipmap.pic_yhk)
            }
            "unenroll" -> {
                helper.setImageResource(R.id.iv_uneroll_mark, R.mipmap.pic_ytk)
            }
        }
    }

}
