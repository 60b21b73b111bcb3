/*
 * Binds each SwitchCourseInfo into a list row. The row shows the teacher and assistant teacher
 * with their avatars, a course title whose first character is drawn as a colored subject badge, a
 * time description, and a mark image chosen by offering type. The subject color table is loaded
 * when the adapter attaches to a RecyclerView and is read on every bind, so rows can only be bound
 * after attachment.
 */
package com.telveria.ykt.user.ui.mine

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.user.R
import com.telveria.ykt.user.data.bean.SwitchCourseInfo
import com.telveria.ykt.user.widget.BadgeSpan

class SwitchCourseAdapter(layoutResId: Int, data: List<SwitchCourseInfo>) :
    BaseQuickAdapter<SwitchCourseInfo, BaseViewHolder>(layoutResId, data.toMutableList()) {

    /**
     * Color resource ids indexed by numeric subject code. It is lateinit, so binding a row before
     * onAttachedToRecyclerView has filled it throws UninitializedPropertyAccessException.
     */
    private lateinit var subjectColors: IntArray

    init {
        setHasStableIds(true)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        subjectColors = CommonUtils.getResourceIds(context, R.array.subject_icon_color, R.color.subject_chinese)
    }

    override fun convert(holder: BaseViewHolder, entity: SwitchCourseInfo) {
        val teacher = entity.teacher
        val assistTeacher = entity.assistTeacher
        val subjectLabel = entity.subjectLabel

        // Both branches write the name and avatar visibility because row views are recycled.
        // Without the else branch, a row with no teacher would keep the previous row's name and
        // avatar.
        if (teacher != null) {
            holder.setGone(R.id.iv_uneroll_course_teacher_avatar, false)
            ImageLoader.load(
                context, teacher.avatar,
                R.drawable.personal_center_avatar_default_small,
                R.drawable.personal_center_avatar_default_small,
                holder.getView(R.id.iv_uneroll_course_teacher_avatar)
            )

            holder.setText(R.id.tv_uneroll_course_teacher, teacher.realname)
        } else {
            holder.setText(R.id.tv_uneroll_course_teacher, "")
            holder.setGone(R.id.iv_uneroll_course_teacher_avatar, true)
        }

        // Same show-or-clear pattern as the teacher, applied to the assistant teacher's views.
        if (assistTeacher != null) {
            holder.setGone(R.id.iv_uneroll_course_assist_teacher_avatar, false)

            ImageLoader.load(
                context,
                assistTeacher.avatar,
                R.drawable.personal_center_avatar_default_small,
                R.drawable.personal_center_avatar_default_small,
                holder.getView(R.id.iv_uneroll_course_assist_teacher_avatar)
            )

            holder.setText(R.id.tv_uneroll_course_assist_teacher, assistTeacher.realname)
        } else {
            holder.setText(R.id.tv_uneroll_course_assist_teacher, "")
            holder.setGone(R.id.iv_uneroll_course_assist_teacher_avatar, true)
        }

        val sb = StringBuffer()
        // The title is the first character of the subject label followed by the course name. For
        // example, label "Math" and name "Algebra" give "MAlgebra", and a null or empty part adds
        // nothing.
        val tag = sb.append(subjectLabel?.take(1) ?: "")
            .append(if (!TextUtils.isEmpty(entity.name)) entity.name else "")
            .toString()
        val spannableString = SpannableString(tag)

        // The first character (subject initial) is drawn as a colored badge
        if (subjectLabel != null && !TextUtils.isEmpty(subjectLabel)) {
            // Holds a color resource id, not a color value, and it is resolved by
            // ContextCompat.getColor below. The non-empty label check guarantees the title has a
            // character at index 0 for the 0..1 span.
            var textColor: Int = R.color.subject_chinese
            if (subjectColors.isNotEmpty()) {
                // A missing or non-numeric subject becomes -1 and keeps the default. For example,
                // subject "2" with a five-entry table picks subjectColors[2], while "7" falls back
                // to the default.
                val subject = entity.subject?.toIntOrNull() ?: -1
                if (subject >= 0 && subject < subjectColors.size) {
                    textColor = subjectColors[subject]
                }
            }

            val backgorundColor = ContextCompat.getColor(holder.itemView.context, textColor)
            val badgeSpan = BadgeSpan(holder.itemView.context, backgorundColor, Color.WHITE, 12f)
            badgeSpan.setCornerRadius(6f)
            spannableString.setSpan(
                badgeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        holder.setText(R.id.tv_uneroll_course_name, spannableString)

        holder.setText(R.id.tv_uneroll_course_time_dec, entity.timeDesc)

        // Only these two values set the mark image; any other value leaves the image view as it
        // was.
        when (entity.offeringType) {
            "unenroll" -> {
                holder.setImageResource(R.id.iv_uneroll_mark, R.drawable.pic_ytk)
            }
            "change" -> {
                holder.setImageResource(R.id.iv_uneroll_mark, R.drawable.pic_yhk)
            }
        }
    }
}
