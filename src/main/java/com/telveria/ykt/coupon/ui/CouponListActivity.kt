/*
 * Shows a paged list of coupons with pull-to-refresh and load-more, five per page, fed by
 * `CouponViewModel`. Each refresh or load-more calls `loadCouponList`, and the one observer of
 * `listLiveData` then either replaces or appends the adapter's data, depending on the refresh
 * layout's state. `updateFooter` then sets the history footer, the empty view, whether load-more
 * is allowed and the "no more" text from the reported page count. `pageIndex` and `refreshing` are
 * shared between the listeners and the observer. Tapping an item's use button opens either an H5
 * goods page or the main page.
 */
package com.telveria.ykt.coupon.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.base.widget.divider.LinearDivider
import com.telveria.ykt.coupon.R
import com.telveria.ykt.coupon.data.bean.CouponBean
import com.telveria.ykt.coupon.databinding.ActivityCouponListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CouponListActivity : BaseActivity<ActivityCouponListBinding>(ActivityCouponListBinding::inflate) {


    private var footerView: View? = null
    private var tvNoMore: TextView? = null
    private var emptyView: View? = null

    /**
     * Backing list handed to the adapter at creation; the adapter's data operations work on this
     * list.
     */
    private val handler: MutableList<CouponBean> by lazy { arrayListOf() }
    private val adapter: CouponListAdapter by lazy { CouponListAdapter(R.layout.item_list_coupon, handler) }
    val couponViewModel: CouponViewModel by viewModels()

    /**
     * One-based page number; load-more raises it before the request and a failed load-more lowers
     * it again.
     */
    private var pageIndex = 1

    // blocks touches on the list while a refresh or load is in progress
    private var refreshing: Boolean? = false

    override fun initView() {
        binding.toolbarBinding.tvToolbarTitle.text = "优惠券"
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@CouponListActivity)
            adapter = this@CouponListActivity.adapter
            addItemDecoration(LinearDivider(10f.pxToDp(), Color.TRANSPARENT))
            // A touch listener that returns true consumes the event, so the list ignores touches
            // while `refreshing` is true.
            setOnTouchListener { _, _ -> refreshing!! }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The footer is detached while more data loads; it is re-attached either by
                // `updateFooter` on success or by the failure branch of the observer.
                adapter.removeAllFooterView()
                refreshing = true
                pageIndex += 1
                couponViewModel.loadCouponList(pageIndex, 5)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshing = true
                pageIndex = 1
                couponViewModel.loadCouponList(pageIndex, 5)
            }
        })

        // Inflated against the list so it gets its layout params, but not attached; the adapter
        // adds it as a footer.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_coupon_history, binding.recyclerView, false)
        footerView?.findViewById<TextView>(R.id.tv_coupon_history)?.setOnClickListener {
            ARouter.getInstance()
                .build("/coupon/history").navigation()
        }
        // This view sits inside the footer, so it is visible only while the footer is attached.
        tvNoMore = footerView?.findViewById(R.id.tv_no_more)

        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_coupon_empty, binding.recyclerView, false)
        emptyView?.findViewById<TextView>(R.id.tv_coupon_history)?.setOnClickListener {
            ARouter.getInstance()
                .build("/coupon/history").navigation()
        }
    }

    override fun initData() {
        // This requests page 1 once; later loads come only from the refresh and load-more
        // listeners.
        couponViewModel.loadCouponList(pageIndex, 5)
        couponViewModel.listLiveData.observe(this, { result ->
            if (!result.success) {
                // A `Loading` state means a load-more failed, so the page number is rolled back
                // and the next load-more asks for the same page again. The footer removed in
                // `onLoadMore` is also restored.
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    pageIndex -= 1
                    footerView?.let { adapter.addFooterView(it) }
                }
                refreshing = false
                ToastUtils.show(result.msg)
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            } else {
                // During load-more the new page is appended; for the first load or a
                // pull-to-refresh the list is replaced.
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    adapter.addData(result.data)
                } else {
                    adapter.setNewInstance(result.data.toMutableList())
                }
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                // `result.pages` is the total page count used to decide whether more pages remain.
                updateFooter(result.pages)
                refreshing = false
            }
        })
    }

    private fun updateFooter(total: Int) {
        if (adapter.itemCount > 0) {
            // All footers are removed first so this footer is never attached twice.
            footerView?.let { adapter.removeAllFooterView()
                adapter.addFooterView(it)
            }
        } else {
            footerView?.let { adapter.removeFooterView(it) }
            emptyView?.let { adapter.setEmptyView(it) }
        }
        // Example: with total 3, page 2 keeps load-more on and hides "no more", while page 3 turns
        // load-more off and shows it. With total 0 load-more is off and the text stays hidden.
        if (total == 0) {
            binding.refreshLayout.setEnableLoadMore(false)
            tvNoMore?.visibility = View.GONE
        } else {
            if (pageIndex < total) {
                binding.refreshLayout.setEnableLoadMore(true)
                tvNoMore?.visibility = View.GONE
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                tvNoMore?.visibility = View.VISIBLE
            }
        }
    }

    override fun initAction() {
        binding.toolbarBinding.ivToolbarBack.setOnClickListener {
            finish()
        }

        adapter.addChildClickViewIds(R.id.tv_item_coupon_use)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_item_coupon_use) {
                // The listener's adapter parameter is untyped, so the row is cast back to
                // `CouponBean`.
                val item = adapter.data[position] as CouponBean
                // A positive `spuId` opens the goods detail page, with the id appended to the
                // configured H5 base URL. Otherwise the app goes to the main page and posts 0 on
                // the "main" event channel.
                if (item.spuId > 0) {//跳转H5详情
                    ARouter.getInstance()
                        .build("/web/webviewActivity")
                        .withString("url", DataContext.getInstance().h5Url + "m-shop/goods-detail-new/" + item.spuId)
                        .navigation()
                } else {//跳转主页
                    ARouter.getInstance().build("/main/main").navigation()
                    LiveEventBus.get("main", Int::class.java).post(0)
                }
            }
        }
    }
}
