/*
 * Binds each report row to its chapter name and a status line that reads as view report in the
 * theme colour when a report exists, otherwise as not yet generated in the tip colour.
 */
package com.telveria.ykt.study.ui.report

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.ReportBean

/**
 * 学习报告列表：每讲一行，已生成报告的显示“查看报告”
 */
class ReportAdapter(layoutResId: Int, data: MutableList<ReportBean>) :
    BaseQuickAdapter<ReportBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ReportBean) {
        holder.setText(R.id.study_tv_report_title, item.chapterName)
        // existsPerformance drives both the text and its colour, so the two always agree.
        holder.setText(R.id.study_tv_report_status, if (item.existsPerformance) "查看报告" else "暂未生成")
        holder.setTextColorRes(
            R.id.study_tv_report_status,
            if (item.existsPerformance) R.color.study_theme else R.color.study_text_tip
        )
    }
}
