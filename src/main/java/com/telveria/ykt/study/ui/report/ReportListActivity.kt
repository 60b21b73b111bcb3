/*
 * Lists the study reports for one offering, opened through start with the offering id as an intent
 * extra. initView sets up the toolbar, the recycler and an empty-state view. initData asks the
 * view model to load the reports and observes the resulting list. initAction wires up back
 * navigation and item taps. The observer dereferences emptyLayout with !!, so initView must have
 * run before an empty list is delivered.
 */
package com.telveria.ykt.study.ui.report

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.ReportBean
import com.telveria.ykt.study.databinding.StudyActivityReportListBinding

class ReportListActivity : BaseActivity<StudyActivityReportListBinding>(StudyActivityReportListBinding::inflate) {

    private var emptyLayout: View? = null

    private val viewModel by viewModels<ReportViewModel>()

    private val reportData: MutableList<ReportBean> by lazy { ArrayList<ReportBean>() }

    /**
     * The adapter is built over reportData, which starts as an empty list.
     */
    private val adapter by lazy { ReportAdapter(R.layout.study_item_list_report, reportData) }

    override fun initView() {
        binding?.toolbarBinding?.tvToolbarTitle?.text = "学习报告"

        binding?.rvReport?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        // Shown by the adapter when the report list comes back empty
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.study_layout_empty, null, false)
        emptyLayout?.findViewById<ImageView>(R.id.iv_study_empty)?.setImageResource(R.drawable.study_pic_empty_report)
        emptyLayout?.findViewById<TextView>(R.id.tv_study_empty)?.text = "暂未生成学习报告"
    }

    override fun initData() {
        // A missing extra yields 0L; the !! below throws only if the intent itself is null.
        val offeringId = intent?.getLongExtra(OFFERING_ID, 0L)
        viewModel.loadReportList(offeringId!!)
        viewModel.getReportList().observe(this) {
            // Copying with toMutableList keeps the adapter from holding the observed list itself.
            adapter.setList(it.toMutableList())
            if (it.isEmpty()) {
                adapter.setEmptyView(emptyLayout!!)
            }
        }
    }

    override fun initAction() {
        binding?.toolbarBinding?.ivToolbarBack?.setClickDelay { finish() }
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ReportBean
            // Only reports with existsPerformance open the lesson report, keyed by the chapter id
            // as a string; other reports just show a toast.
            if (bean.existsPerformance) {
                LessonReportActivity.startIntent(this, bean.offeringChapterId.toString())
            } else {
                ToastUtils.show("暂未生成学习报告")
            }
        }
    }

    companion object {
        const val OFFERING_ID = "offeringId"

        fun start(context: Context, offeringId: Long) {
            context.startActivity(Intent(context, ReportListActivity::class.java).apply {
                // The key matches the one read back in initData.
                putExtra(OFFERING_ID, offeringId)
            })
        }
    }

}
