/*
 * Binds a list of chapters in which each title row expands or collapses that chapter's files. The
 * expanded state lives in each MaterialBean's isSelected, not in the adapter. Clicking a title
 * flips that flag and rebinds the row, and convert then rebuilds the file rows from scratch with a
 * type icon and a view button. Taps on a view button reach the single FileClickListener set
 * through setListener.
 */
package com.telveria.ykt.study.ui.material

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.FileBean
import com.telveria.ykt.study.data.bean.MaterialBean

class MaterialAdapter(layoutId: Int, data: MutableList<MaterialBean>) : BaseQuickAdapter<MaterialBean, BaseViewHolder>(layoutId, data){

    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        holder.setText(R.id.tv_title, item.chapterName)
        val llMaterial = holder.getView<LinearLayout>(R.id.ll_material)
        val clItemTitle = holder.getView<ConstraintLayout>(R.id.cl_item_title)
        // A chapter with no files keeps its file container hidden even when selected, though the
        // arrow below still flips.
        if (item.files.isNotEmpty()) {
            if (item.isSelected) {
                llMaterial.visibility = View.VISIBLE
                // Rows are rebuilt on every bind, and bound holders are reused, so old rows must
                // be cleared or they would pile up on each toggle.
                llMaterial.removeAllViews()
                for (fileListBean in item.files) {
                    val materialView: View =
                        LayoutInflater.from(holder.itemView.context).inflate(R.layout.study_layout_material, llMaterial, false)
                    val tvMaterialName = materialView.findViewById<TextView>(R.id.tv_material_name)
                    tvMaterialName.text = fileListBean.fileName
                    val ivIcon = materialView.findViewById<ImageView>(R.id.iv_icon)
                    val tvToView = materialView.findViewById<TextView>(R.id.tv_to_view)
                    // File types other than these five keep whatever icon the inflated layout sets
                    // by default.
                    when (fileListBean.fileType) {
                        "doc" -> {
                            ivIcon.setImageResource(R.drawable.study_ic_word)
                        }
                        "jpg" -> {
                            ivIcon.setImageResource(R.drawable.study_ic_jpg)
                        }
                        "pdf" -> {
                            ivIcon.setImageResource(R.drawable.study_ic_pdf)
                        }
                        "png" -> {
                            ivIcon.setImageResource(R.drawable.study_ic_png)
                        }
                        "ppt" -> {
                            ivIcon.setImageResource(R.drawable.study_ic_ppt)
                        }
                    }
                    // The listener is read at tap time, so a listener set after binding still
                    // receives taps, and taps before setListener do nothing.
                    tvToView.setClickDelay { listener?.onFileClick(fileListBean) }
                    llMaterial.addView(materialView)
                }
            } else {
                llMaterial.visibility = View.GONE
            }
        } else {
            llMaterial.visibility = View.GONE
        }
        // Up arrow when expanded, down arrow when collapsed, matching isSelected.
        if (item.isSelected) {
            holder.setImageResource(R.id.iv_arrow, R.drawable.study_ic_enter_up)
        } else {
            holder.setImageResource(R.id.iv_arrow, R.drawable.study_ic_enter_down)
        }

        clItemTitle.setOnClickListener {
            // Flips the bean's own flag, then rebinds only this position so convert redraws it in
            // the new state.
            item.isSelected = !item.isSelected
            notifyItemChanged(holder.adapterPosition)
        }

    }

    /**
     * Replaces any earlier listener; one listener serves all rows.
     */
    fun setListener(listener: FileClickListener) {
        this.listener = listener
    }

    interface FileClickListener {
        fun onFileClick(bean: FileBean)
    }

    private var listener: FileClickListener? = null
}
