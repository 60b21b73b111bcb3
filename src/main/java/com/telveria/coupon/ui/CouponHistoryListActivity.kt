/*
 * Shows historical coupons as a paged list with pull-to-refresh and load-more, requesting five
 * items per page. initData sets up the list, the refresh listener and the footer view, and
 * initListener asks for the first page and observes historyLiveData. The refresh callbacks and the
 * observer share pageNumber and refreshing. Each request sets refreshing to true and each result
 * clears it, so the list ignores touches while a request is pending.
 */
package com.telveria.coupon.ui

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.telveria.coupon.R
import com.telveria.coupon.data.bean.CouponBean
import com.telveria.coupon.databinding.ActivityCouponHistoryListBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.utils.DensityUtils3
import com.telveria.ykt.framework.widget.divider.LinearDivider
import com.telveria.ykt.framework.widget.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CouponHistoryListActivity : BaseActivity() {
    lateinit var binding: ActivityCouponHistoryListBinding
    /**
     * rxPermissions is the CouponBean list passed to the adapter when the adapter is created.
     */
    private val rxPermissions: MutableList<CouponBean> by lazy { ArrayList<CouponBean>() }
    private val adapter: CouponListHistoryAdapter by lazy {
        CouponListHistoryAdapter(R.layout.item_list_coupon_history, rxPermissions)
    }
    val couponViewModel: CouponViewModel by viewModels()
    private var footView: View? = null

    /**
     * The page number starts at 1. A refresh resets it to 1, a load-more increments it, and a
     * failed load-more steps it back.
     */
    private var pageNumber = 1

    // 加载中时拦截列表的触摸事件
    private var refreshing: Boolean? = false

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_history_list)
    }

    override fun initData() {
        binding.toolbar.tvToolbarTitle.text = "历史优惠券"
        with(binding.rvListCoupon) {
            layoutManager = LinearLayoutManager(this@CouponHistoryListActivity)
            adapter = this@CouponHistoryListActivity.adapter
            // 添加分割线
            val itemDecoration = LinearDivider(DensityUtils3.dpToPx(10F), 0)
            addItemDecoration(itemDecoration)
            // When an OnTouchListener returns true, the touch event is consumed, so while
            // refreshing is true the list never sees the touch.
            setOnTouchListener { _, _ -> refreshing!! }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshing = true
                pageNumber = 1
                couponViewModel.loadHistory(pageNumber, 5)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshing = true
                // The page number is incremented before the request, and the failure branch below
                // relies on this to undo it.
                pageNumber++
                couponViewModel.loadHistory(pageNumber, 5)
            }
        })
        adapter
            .n(R.layout.layout_coupon_history_empty)
        // attachToRoot is false, so the footer is not added to the RecyclerView here. It is only
        // handed to the adapter when the last page is reached.
        footView =
            LayoutInflater.from(this).inflate(R.layout.item_no_more, binding.rvListCoupon, false)
    }

    override fun initListener() {
        couponViewModel.loadHistory(pageNumber, 5)
        couponViewModel.historyLiveData.observe(this@CouponHistoryListActivity, {
            // 不论成失败都需要结束刷新
            if (it.success) {
                // A Loading state means the result answers a load-more rather than a refresh, and
                // that decides which adapter call receives the data.
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    adapter.b(it.data)
                } else {
                    adapter.a(it.data.toMutableList())
                }
                when {
                    // With pages 3, pageNumber 1 or 2 takes the second branch. pageNumber 3 falls
                    // to else, which also adds the footer. pages 0 means there are no results.
                    it.pages == 0 -> {
                        binding.refreshLayout.b(false)
                        adapter.x()
                    }
                    pageNumber < it.pages -> {
                        binding.refreshLayout.b(true)
                        adapter.x()
                    }
                    else -> {
                        binding.refreshLayout.b(false)
                        adapter.x()
                        adapter.c(footView!!)
                    }
                }
            } else {
                // A failed load-more steps back so the same page is requested again next time.
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    pageNumber--
                }
                ToastUtils.show(it.msg)
            }
            binding.refreshLayout.c()
            binding.refreshLayout.d()
            // This runs on both success and failure, so the list accepts touches again.
            refreshing = false
        })
    }

    override fun initObserver() {
        binding.toolbar.ivBack.setOnClickListener {
            // The back button closes the screen.
            finish()
        }
    }
}
