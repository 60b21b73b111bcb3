/*
 * Shows the user's courses available for switching in a vertical list, with a button that opens
 * the refund web page. initView sets up the RecyclerView and its adapter, and initData then starts
 * the load in MineViewModel. initData also observes switchCourseLiveData, so each emitted list
 * replaces the adapter contents. initAction wires the refund and back buttons. Callers open the
 * screen through the companion start method.
 */
package com.telveria.ykt.user.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.user.R
import com.telveria.ykt.user.databinding.UserActivitySwitchCourseBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SwitchCourseActivity :
    Hilt_SwitchCourseActivity<UserActivitySwitchCourseBinding>({ UserActivitySwitchCourseBinding.inflate(it) }) {
    private var mAdapter = SwitchCourseAdapter(R.layout.user_item_switch_course, arrayListOf())
    private val viewModel by viewModels<MineViewModel>()

    override fun initView() {
        binding!!.rvCourseList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item, including the first, gets a top gap of margin_12 converted to whole
                // pixels.
                outRect.top = resources.getDimension(R.dimen.margin_12).toInt()
            }
        })
        binding!!.rvCourseList.layoutManager = LinearLayoutManager(this)
        binding!!.rvCourseList.adapter = mAdapter
    }

    override fun initData() {
        viewModel.loadSwitchCourses()
        viewModel.switchCourseLiveData.observe(this) {
            // setList replaces the whole adapter contents with each emitted list.
            mAdapter.setList(it)
        }
    }

    override fun initAction() {
        binding!!.tvUnerollApply.setOnClickListener(RefundClickListener)
        binding!!.ivToolbarBack.setOnClickListener { finish() }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, SwitchCourseActivity::class.java)
            // If this activity is already in the task, the activities above it are cleared rather
            // than another copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    // A stateless singleton listener, so one instance is shared by every instance of this
    // activity.
    private object RefundClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            // The refund page URL is the configured H5 base with "refund" appended directly, so
            // the base must already end with any needed separator.
            ARouter.getInstance().build("/web/webviewActivity")
                .withString("url", DataContext.getInstance().h5Url.toString() + "refund")
                .navigation()
        }
    }
}
