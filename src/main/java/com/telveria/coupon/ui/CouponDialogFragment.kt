/*
 * Shows a promotion's coupons in a centered dialog, filled from a CouponPromotionBean passed under
 * the "data" argument. initData fills the list, toggles the rule link, and applies the header
 * image and page color. It also stores the promotion id that the rule link reads later. Each
 * action button navigates through ARouter and posts true on the "coupon" LiveEventBus channel. The
 * dialog observes that channel and dismisses itself on any post, so these taps also close it.
 */
package com.telveria.coupon.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.coupon.R
import com.telveria.coupon.data.bean.CouponPromotionBean
import com.telveria.coupon.data.bean.CouponPromotionRelationBean
import com.telveria.coupon.databinding.DialogCouponBinding
import com.telveria.ykt.framework.data.DataContext
import com.telveria.ykt.framework.dialog.BaseDialogFragment
import com.telveria.ykt.framework.utils.DensityUtils3
import com.telveria.ykt.framework.webview.UrlHelper
import com.telveria.ykt.framework.widget.ImageLoader
import com.telveria.ykt.framework.widget.divider.LinearDivider

class CouponDialogFragment:BaseDialogFragment(){

    /**
     * This list is the adapter's backing data, so the adapter and the fragment share the same
     * instance.
     */
    private val relationList by lazy {
        ArrayList<CouponPromotionRelationBean>()
    }

    private val couponAdapter by lazy {
        CouponAdapter(R.layout.item_dialog_coupon,relationList)
    }

    /**
     * Stays 0 until initData copies bean.id into it.
     */
    private var promotionId : Int = 0

    override fun getLayoutId() = R.layout.dialog_coupon

    /**
     * Null until bindView runs, so every access below uses ?. calls.
     */
    private var binding: DialogCouponBinding? = null

    override fun bindView(view: View) {
        binding = DataBindingUtil.bind(requireView())
    }

    override fun initView() {
        // If the binding or the recycler is null, all setup is skipped.
        with(binding?.couponRecycler){
            this?.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = couponAdapter
                addItemDecoration(LinearDivider(DensityUtils3.dp2px(10f)))
            }
        }
    }

    override fun initData() {
        // The `as` cast throws if the "data" argument is missing, so callers must supply a
        // CouponPromotionBean under that key.
        val bean = arguments?.getParcelable<CouponPromotionBean>("data") as CouponPromotionBean
        couponAdapter.a(bean.couponPromotionRelationVos.toMutableList())
        binding?.ruleLayout?.visibility = if (bean.hasPageRuleDescription) View.VISIBLE else View.GONE
        if (bean.pageHeadImg.isNotEmpty()){
            ImageLoader.load(requireActivity(),bean.pageHeadImg,binding?.headerIcon)
        }
        if (bean.pageColor.isNotEmpty()){
            // Color.parseColor throws on a string it cannot parse. When that happens, the catch
            // skips the page color and the bottom shape, and the defaults stay.
            try {
                binding?.couponRecycler?.setBackgroundColor(Color.parseColor(bean.pageColor))
                val drawable = GradientDrawable()
                drawable.setColor(Color.parseColor(bean.pageColor));
                //左上、右上为直角，右下、左下为圆角
                val radius = floatArrayOf(0f, 0f,
                    0f, 0f, 30f, 30f,
                    30f, 30f)
                drawable.cornerRadii = radius

                binding?.bottomView?.background = drawable

            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        promotionId = bean.id
        // The observer is tied to this fragment's lifecycle. Any post on "coupon", including one
        // from this dialog's own buttons, dismisses the dialog.
        LiveEventBus.get("coupon",Boolean::class.java).observe(this@CouponDialogFragment, Observer {
           dismiss()
        })
    }

    override fun initListeners() {
        binding?.closeIcon?.setOnClickListener {
            dismiss()
        }
        binding?.buttonText?.setOnClickListener {
            ARouter.getInstance().build("/coupon/list").navigation()
            LiveEventBus.get("coupon",Boolean::class.java).post(true)
        }
        binding?.ruleLayout?.setOnClickListener {
            // The URL is baseUrl plus the rule path plus promotionId; for example, an id of 42
            // ends with ruleExplain?id=42.
            ARouter.getInstance()
                .build("/framework/webviewActivity")
                .withString("url",UrlHelper.normalize(
                    DataContext.getInstance().baseUrl +"m-shop/ruleExplain?id="+promotionId))
                .navigation()
        }
        // The click listener below only receives taps on views whose ids are registered here.
        couponAdapter.addChildClickViewIds(R.id.tv_item_coupon_use)
        couponAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_item_coupon_use){
                val bean = adapter.data[position] as CouponPromotionRelationBean
                // A positive spuId opens that product's detail page. Otherwise the main screen
                // opens, and 0 is posted on the "main" channel.
                if (bean.coupon.spuId>0){
                    ARouter.getInstance()
                        .build("/app/goodsDetail")
                        .withString("url",DataContext.getInstance().baseUrl+"m-shop/goods-detail-new/"+bean.coupon.spuId)
                        .navigation()
                }else{
                    ARouter.getInstance().build("/app/main").navigation()
                    LiveEventBus.get("main",Int::class.java).post(0);

                }
                // This runs after either navigation and closes the dialog through the observer set
                // in initData.
                LiveEventBus.get("coupon",Boolean::class.java).post(true)


            }
        }
    }

    override fun configureWindow(windowParams: WindowManager.LayoutParams) {
        // The width is a fixed 300dp, the height wraps the content, and the dialog is centered.
        windowParams.width = DensityUtils3.dp2px(300f)
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
