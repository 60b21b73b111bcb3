/*
 * Shows a paged list of the user's past coupons with pull-to-refresh and load-more, five rows per
 * page. initView sets up the list, adapter and refresh listeners, and initData requests page 1 and
 * observes historyLiveData. Each result either replaces the rows or appends to them, depending on
 * whether the refresh layout is in its Loading state. The page counter is shared between the
 * listeners and the observer: it is raised before a load-more request and lowered again if that
 * request fails. A touch-blocking flag is set on each request and cleared when any result arrives.
 */
package com.telveria.ykt.coupon.ui

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.base.widget.divider.LinearDivider
import com.telveria.ykt.coupon.R
import com.telveria.ykt.coupon.data.bean.CouponBean
import com.telveria.ykt.coupon.databinding.ActivityCouponHistoryListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 *
 * 历史优惠券页面
 *
 */
class CouponHistoryListActivity :
    BaseActivity<ActivityCouponHistoryListBinding>(ActivityCouponHistoryListBinding::inflate) {

    /**
     * Starting list given to the adapter; a later refresh swaps in a new list through
     * setNewInstance.
     */
    private val emptyCoupons : MutableList<CouponBean> by lazy {
        arrayListOf()
    }

    private val adapter: CouponListHistoryAdapter by lazy {
        CouponListHistoryAdapter(
            R.layout.item_list_coupon_history,
            emptyCoupons
        )
    }

    val couponViewModel: CouponViewModel by viewModels()

    /**
     * Page number of the latest request, counted from 1.
     */
    private var page = 1
    // 刷新或加载期间屏蔽列表触摸
    private var refreshing: Boolean? = false

    private var footView: View? = null

    override fun initView() {
        binding.toolbarBinding.tvToolbarTitle.text = "历史优惠券"

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(LinearDivider(10f.pxToDp(), 0))

        // Returning true consumes the touch, so the list ignores touches while a request is
        // pending; the field is only ever assigned true or false.
        binding.recyclerView.setOnTouchListener { _, _ ->  refreshing!!}

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshing = true
                // Raised before the request; if it fails, the observer lowers it, so a failed page
                // 3 returns the counter to 2 and the next load-more asks for 3 again.
                page += 1
                couponViewModel.loadCouponHistory(page,5)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshing = true
                page = 1
                couponViewModel.loadCouponHistory(page,5)
            }

        })
        adapter.setEmptyView(R.layout.layout_coupon_history_empty)

        // Inflated with the list as parent for layout params but not attached; it is added as a
        // footer only once the last page is reached.
        footView = LayoutInflater.from(this).inflate(R.layout.item_no_more, binding.recyclerView, false)
    }

    override fun initData() {
        couponViewModel.loadCouponHistory(page,5)

        couponViewModel.historyLiveData.observe(this, Observer { // 用户历史优惠券结果
            if (!it.success) {
                ToastUtils.show(it.msg)
                // The layout's Loading state marks this result as a load-more response rather than
                // a refresh.
                if (binding.refreshLayout.state == RefreshState.Loading) {  // 加载更多失败
                    page -= 1
                }
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                refreshing = false
            } else {
                if (binding.refreshLayout.state == RefreshState.Loading) {  // 加载更多
                    adapter.addData(it.data)
                } else {
                    adapter.setNewInstance(it.data.toMutableList())
                }

                // With zero pages, load-more is turned off and the end footer is not shown.
                if(it.pages == 0){
                    binding.refreshLayout.setEnableLoadMore(false)
                    adapter.removeAllFooterView()
                }else{
                    // With pages = 3, pages 1 and 2 keep load-more on, and page 3 turns it off and
                    // adds the footer; removing footers first keeps it from being added twice.
                    if (page < it.pages) {
                        binding.refreshLayout.setEnableLoadMore(true)
                        adapter.removeAllFooterView()
                    } else {
                        binding.refreshLayout.setEnableLoadMore(false)
                        adapter.removeAllFooterView()
                        adapter.addFooterView(footView!!)
                    }
                }

                // Both finish calls run because either a refresh or a load-more may have started
                // this result; after that, touches are allowed again.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                refreshing = false
            }
        })
    }

    override fun initAction() {
        binding.toolbarBinding.ivToolbarBack.setOnClickListener {
            finish()
        }
    }
}
