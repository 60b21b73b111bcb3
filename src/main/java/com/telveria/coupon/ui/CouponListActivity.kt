/*
 * Shows a paged list of coupons with pull-to-refresh and load-more, fed by the view model's
 * listLiveData. The refresh and load-more listeners set pageIndex and the refreshing flag, then
 * request five items per page. The observer in initListener either replaces the list or appends to
 * it, finishes the refresh layout, and calls updateEmptyState. updateEmptyState picks the footer
 * or the empty view and turns load-more on or off. The binding is set in initView and every later
 * init method uses it, so initView has to run first.
 */
package com.telveria.coupon.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.coupon.R
import com.telveria.coupon.data.bean.CouponBean
import com.telveria.coupon.databinding.ActivityCouponListBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.data.DataContext
import com.telveria.ykt.framework.utils.DensityUtils
import com.telveria.ykt.framework.widget.divider.LinearDivider
import com.telveria.ykt.framework.widget.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CouponListActivity : BaseActivity() {

    lateinit var binding: ActivityCouponListBinding

    private var noMoreText: TextView? = null
    private var historyView: View? = null
    private var emptyView: View? = null

    /**
     * Backing list handed to the adapter at construction; afterwards the adapter's addData and
     * setNewInstance decide what is shown.
     */
    private val couponList: MutableList<CouponBean> by lazy { mutableListOf() }

    private val couponItems: MutableList<CouponBean>
        get() = couponList

    private val adapter: CouponListAdapter by lazy {
        CouponListAdapter(R.layout.item_list_coupon, couponItems)
    }

    val couponViewModel: CouponViewModel by viewModels()

    /**
     * One-based page number sent to loadList; the observer and updateEmptyState read it after each
     * response.
     */
    private var pageIndex = 1

    /**
     * True from the moment a load is requested until its result arrives; the list's touch listener
     * returns it, so touches are consumed while a load is running.
     */
    private var refreshing: Boolean = false

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_list)
    }

    override fun initData() {
        binding.toolbar.tvToolbarTitle.text = "优惠券"

        binding.rvListCoupon.run {
            layoutManager = LinearLayoutManager(this@CouponListActivity)
            adapter = this@CouponListActivity.adapter
            //添加分割线
            addItemDecoration(LinearDivider(DensityUtils.dp(10f), 0))
            //加载中屏蔽列表触摸
            setOnTouchListener { _, _ -> refreshing }
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshing = true
                // A refresh always starts over from the first page, so a later success replaces
                // the data instead of appending to it.
                pageIndex = 1
                couponViewModel.loadList(pageIndex, 5)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The history footer is dropped before the next page loads; updateEmptyState or
                // the failure branch puts it back.
                adapter.removeAllFooterView()
                refreshing = true
                pageIndex++
                couponViewModel.loadList(pageIndex, 5)
            }
        })

        val inflaterHistoryView = LayoutInflater.from(this)
        // Inflated against the RecyclerView with attachToRoot false, so it gets the list's layout
        // params but is only attached when it is added as a footer.
        historyView = inflaterHistoryView.inflate(R.layout.layout_coupon_history, binding.rvListCoupon, false)
        historyView?.findViewById<TextView>(R.id.tv_coupon_history)?.setOnClickListener {
            ARouter.getInstance().build("/coupon/history").navigation()
        }
        // The "no more" text lives inside the history footer, so it is only visible while that
        // footer is attached.
        noMoreText = historyView?.findViewById(R.id.tv_no_more)


        val inflaterEmptyView = LayoutInflater.from(this)
        // Shown through setEmptyView when there are no items, with its own link to the history
        // route.
        emptyView = inflaterEmptyView.inflate(R.layout.layout_coupon_empty, binding.rvListCoupon, false)
        emptyView?.findViewById<TextView>(R.id.tv_coupon_history)?.setOnClickListener {
            ARouter.getInstance().build("/coupon/history").navigation()
        }

    }

    override fun initListener() {
        // Requests the first page before the observer is registered; the result is delivered
        // through listLiveData either way.
        couponViewModel.loadList(pageIndex, 5)
        couponViewModel.listLiveData.observe(this, Observer {
            // On failure both finish calls run and the touch block is lifted; a failed next page
            // steps pageIndex back so the same page is requested again, and gets its footer back.
            if (!it.success){
                ToastUtils.show(it.msg)
                if (binding.refreshLayout.state == RefreshState.Loading && pageIndex > 1) {
                    pageIndex--
                    historyView?.let { adapter.addFooterView(it) }
                }
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                refreshing = false
            }else{
                adapter.run {
                    // The state is read before finishLoadMore and finishRefresh below reset it, so
                    // Loading still tells a load-more result (append) apart from a first or
                    // refreshed page (replace).
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        addData(it.data)
                    } else {
                        setNewInstance(it.data.toMutableList())
                    }
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // it.pages is the total page count from the response, used together with
                    // pageIndex to decide whether more pages exist.
                    updateEmptyState(totalPages = it.pages)
                }
                refreshing = false
            }
        })
    }

    /**
     * With items present, the history footer is reattached as the only footer; with none, it is
     * removed and the empty view is set. For example, pages 3 with pageIndex 1 keeps load-more on
     * with the no-more text hidden, while pageIndex 3 turns load-more off and shows the text.
     * Pages 0 turns load-more off and hides the text.
     */
    private fun updateEmptyState(totalPages: Int) {
        if (adapter.itemCount > 0) {
            historyView?.let {
                adapter.removeAllFooterView()
                (adapter as? BaseQuickAdapter<*, *>)?.addFooterView(it)
            }
        } else {
            historyView?.let {
                (adapter as? BaseQuickAdapter<*, *>)?.removeFooterView(it)
            }
            emptyView?.let {
                (adapter as? BaseQuickAdapter<*, *>)?.setEmptyView(it)
            }
        }
        if (totalPages == 0) {
            binding.refreshLayout.setEnableLoadMore(false)
            noMoreText?.visibility = View.GONE
        } else if (pageIndex < totalPages) {
            binding.refreshLayout.setEnableLoadMore(true)
            noMoreText?.visibility = View.GONE
        } else {
            binding.refreshLayout.setEnableLoadMore(false)
            noMoreText?.visibility = View.VISIBLE
        }
    }

    override fun initObserver() {
        binding.toolbar.ivToolbarBack.setOnClickListener {
            finish()
        }

        adapter.addChildClickViewIds(
            R.id.tv_item_coupon_use
        )

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_item_coupon_use ->{
                    val item = (adapter.data[position] as CouponBean)
                    // A positive spuId opens that product's detail page, whose URL is built from
                    // the H5 base URL plus the spuId.
                    if (item.spuId > 0){
                        ARouter.getInstance().build("/app/goodsDetail")
                            .withString(
                                "url",
                                DataContext.getInstance().getH5BaseUrl() + "m-shop/goods-detail-new/" + item.spuId
                            ).navigation()
                    }else{
                        // Without a product id, this opens the main route and posts 0 on the
                        // "main" event channel for whoever listens there.
                        ARouter.getInstance().build("/app/main").navigation()
                        LiveEventBus.get("main", Int::class.java).post(0)
                    }
                }
            }
        }
    }
}
