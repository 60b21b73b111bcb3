/*
 * Binds each HomeworkBean as an expandable row whose expanded state lives in the bean's isSelected
 * flag. Tapping the title flips that flag and rebinds the row. When expanded, a homework row shows
 * a status label chosen by status, and an analysis row shows the first file parsed from
 * quizAnalysis. Taps on those labels are forwarded to the listener given to setListener, and they
 * do nothing until one is set.
 */
package com.telveria.ykt.study.ui.homework

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.FileBean
import com.telveria.ykt.study.data.bean.HomeworkBean
import org.json.JSONObject

class HomeworkAdapter(
    layoutResId: Int,
    data: MutableList<HomeworkBean>,
) : BaseQuickAdapter<HomeworkBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Stays null until setListener is called; every handler uses a safe call, so taps before that
     * are dropped.
     */
    private var listener: OnHomeworkActionListener? = null

    override fun convert(holder: BaseViewHolder, item: HomeworkBean) {
        holder.setText(R.id.tv_title, item.chapterName)

        val homeWorkLayout = holder.getView<ConstraintLayout>(R.id.cl_hw)
        val homeWorkAnalysisLayout = holder.getView<ConstraintLayout>(R.id.cl_hw_analysis)

        if (item.isSelected) {
            if (!item.quizTitle.isNullOrEmpty()) {
                homeWorkLayout.visibility = View.VISIBLE
                holder.setText(R.id.tv_hw_title, item.quizTitle)
                // All three status labels are hidden first because a recycled view keeps the
                // visibility from its previous item; only the label matching status is shown
                // again, so a status other than 1, 2 or 3 leaves none visible.
                holder.setGone(R.id.tv_hw_submitted, true)
                holder.setGone(R.id.tv_hw_timeout, true)
                holder.setGone(R.id.tv_hw_operate, true)
                when (item.status) {
                    1 -> {//去作业
                        holder.setGone(R.id.tv_hw_operate, false)
                        // Statuses 1, 2 and 3 all report the same onHomeworkClick; the listener
                        // must check item.status itself to tell them apart.
                        holder.getView<View>(R.id.tv_hw_operate).setClickDelay {
                            this.listener?.onHomeworkClick(item)
                        }
                    }
                    2 -> {//作业超时
                        holder.setGone(R.id.tv_hw_timeout, false)
                        holder.getView<View>(R.id.tv_hw_timeout).setClickDelay {
                            this.listener?.onHomeworkClick(item)
                        }
                    }
                    3 -> {//提交成功
                        holder.setGone(R.id.tv_hw_submitted, false)
                        holder.getView<View>(R.id.tv_hw_submitted).setClickDelay {
                            this.listener?.onHomeworkClick(item)
                        }
                    }
                }
            } else {
                homeWorkLayout.visibility = View.GONE
            }

            if (!item.quizAnalysis.isNullOrEmpty()) {
                homeWorkAnalysisLayout.visibility = View.VISIBLE
                // The analysis string should be a JSON object whose "file" key holds a JSON array of
                // files; otherwise the analysis row is hidden.
                val fileList = try {
                    val jsonObject = JSONObject(item.quizAnalysis)  // 将字符串解析为JSONObject
                    val analyze = jsonObject.optString("file")
                    GsonUtils.fromJsonList<FileBean>(analyze, FileBean::class.java)
                } catch (e: Exception) {
                    null
                }
                // Only the first file of the analysis list is shown and opened; an empty "file"
                // array hides the analysis row.
                val firstFile = fileList?.firstOrNull()
                if (firstFile == null) {
                    homeWorkAnalysisLayout.visibility = View.GONE
                } else {
                    holder.setText(R.id.tv_hw_analysis_title, firstFile.fileName)
                    // The click handler is set again on every bind, so the captured firstFile
                    // always belongs to the item currently shown in this view.
                    holder.getView<View>(R.id.tv_hw_analysis_operate).setClickDelay {
                        this.listener?.onFileClick(firstFile)
                    }
                }

            } else {
                homeWorkAnalysisLayout.visibility = View.GONE
            }

        } else {
            homeWorkLayout.visibility = View.GONE
            homeWorkAnalysisLayout.visibility = View.GONE
        }

        if (item.isSelected) {
            // The arrow points up when the row is expanded and down when it is collapsed.
            holder.setImageResource(R.id.iv_arrow, R.drawable.study_ic_enter_up)
        } else {
            holder.setImageResource(R.id.iv_arrow, R.drawable.study_ic_enter_down)
        }

        val titleLayout = holder.getView<ConstraintLayout>(R.id.cl_item_title)
        titleLayout.setOnClickListener {
            // The flag is flipped on the bean itself, so the state survives scrolling, and
            // notifyItemChanged reruns convert for just this row. The position is read at tap
            // time, so it reflects any moves since the bind.
            item.isSelected = !item.isSelected
            notifyItemChanged(holder.adapterPosition)
        }
    }

    fun setListener(listener: OnHomeworkActionListener) {
        this.listener = listener
    }


    /**
     * Both callbacks hand back bound data: onFileClick gets only the first analysis file, and
     * onHomeworkClick gets the whole bean.
     */
    interface OnHomeworkActionListener {
        fun onFileClick(fileBean: FileBean)
        fun onHomeworkClick(homeworkBean: HomeworkBean)
    }
}
