/*
 * Shows a list of courses and links to a refund page. The ViewModel loads the courses, its
 * LiveData hands each loaded list to UnerollCourseAdapter, and the adapter binds the rows.
 * initView must set binding before the other init methods run, because they dereference it with
 * !!.
 */
package com.telveria.ykt.ui.uneroll

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telveria.ykt.R
import com.telveria.ykt.databinding.ActivityUnerollBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.network.entity.UnerollCourseInfo
import com.telveria.ykt.ui.refund.RefundActivity

class UnerollActivity : BaseActivity() {

    private var binding: ActivityUnerollBinding? = null
    private val viewModel by viewModels<UnerollViewModel>()
    /**
     * Starts empty and is given to the adapter as its first data list; loaded results later
     * replace it through setNewInstance.
     */
    private val courseList by lazy { mutableListOf<UnerollCourseInfo?>() }
    private var courseAdapter: UnerollCourseAdapter? = null

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, UnerollActivity::class.java)
        }
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uneroll)
    }

    override fun initData() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        courseAdapter = UnerollCourseAdapter(R.layout.item_uneroll_course, courseList)
        // Adds a top offset of margin_12 to every row, the first row included, so the rows are
        // spaced apart.
        binding!!.rvCourseList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, itemView: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, itemView, parent, state)
                outRect.top = resources.getDimension(R.dimen.margin_12).toInt()
            }
        })
        binding!!.rvCourseList.layoutManager = LinearLayoutManager(this)
        binding!!.rvCourseList.adapter = courseAdapter
    }

    override fun initListener() {
        // Loading starts before the observer is added. LiveData keeps the last posted list, so a
        // result that arrives first is still delivered once the observer becomes active.
        viewModel.loadCourses()
        viewModel.getCourseLiveData().observe(this, { datas ->
            // hand the loaded courses to the adapter
            courseAdapter!!.setNewInstance(datas as MutableList<UnerollCourseInfo?>)
        })
    }

    override fun initObserver() {
        binding!!.tvUnerollApply.setOnClickListener {
            // Opens the refund screen on a URL made by appending "refund" to the shared base URL.
            startActivity(RefundActivity.getIntent(this, DataContext.getInstance().baseUrl + "refund"))
        }
        binding!!.ivToolbarBack.setOnClickListener {
            finish()
        }
    }

}
