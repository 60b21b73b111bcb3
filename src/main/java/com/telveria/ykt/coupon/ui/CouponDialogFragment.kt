/*
 * Centered 300dp dialog that lists a promotion's coupons, taken from a Parcelable
 * CouponPromotionBean stored under the "data" argument. initData fills the adapter and applies the
 * optional rule link, header image and page colour. It also keeps the promotion id for the rule
 * URL. Both listener objects navigate through ARouter and then post true on the "coupon"
 * LiveEventBus channel. The dialog observes that channel and dismisses itself, so it closes after
 * navigation from a coupon's use button or the bottom button.
 */
package com.telveria.ykt.coupon.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.dp
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.base.widget.divider.LinearDivider
import com.telveria.ykt.coupon.R
import com.telveria.ykt.coupon.data.bean.CouponPromotionBean
import com.telveria.ykt.coupon.data.bean.CouponPromotionRelationBean
import com.telveria.ykt.coupon.databinding.DialogCouponBinding

class CouponDialogFragment : BaseDialogFragment<DialogCouponBinding>(DialogCouponBinding::inflate) {

    //奖励数据
    private val couponList: MutableList<CouponPromotionRelationBean> by lazy { mutableListOf() }

    //奖励适配器
    private val adapter: CouponAdapter by lazy { CouponAdapter(R.layout.item_dialog_coupon, couponList) }

    /**
     * Promotion id used in the rule-explanation URL; it stays 0 until initData runs.
     */
    private var couponId: Int = 0

    override fun initViews() {
        viewBinding?.couponList?.let {
            it.layoutManager = LinearLayoutManager(requireActivity())
            it.adapter = adapter
            //设置分割线
            it.addItemDecoration(
                LinearDivider(
                    10f.dp()
                )
            )
        }
    }

    override fun initData() {
        // A missing "data" argument turns into a NullPointerException through the non-null
        // assertion.
        val data: CouponPromotionBean = arguments?.getParcelable("data")!!
        adapter.setNewInstance(data.couponPromotionRelationVos.toMutableList())
        viewBinding?.ruleLayout?.visibility=if (data.hasPageRuleDescription) View.VISIBLE else View.GONE
        if (data.pageHeadImg.isNotEmpty()) ImageLoader.load(
            requireActivity(),
            data.pageHeadImg, viewBinding?.headerImage
        )
        // If Color.parseColor rejects the string, the first call throws before anything is set,
        // and the catch leaves both views with their default backgrounds.
        if (data.pageColor.isNotEmpty()) {
            try {
                viewBinding?.couponList?.setBackgroundColor(Color.parseColor(data.pageColor))
                val drawable = GradientDrawable()
                val colorInt = Color.parseColor(data.pageColor)
                drawable.setColor(colorInt)
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the bottom corners are rounded, by 30 pixels.
                drawable.cornerRadii =
                    floatArrayOf(0f, 0f, 0f, 0f, 30f, 30f, 30f, 30f)
                viewBinding?.bottomView?.background = drawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        couponId = data.id
        // The observer is bound to this fragment's lifecycle and ignores the posted value, so any
        // post on "coupon" closes the dialog.
        LiveEventBus.get("coupon", Boolean::class.java).observe(this) {
            dismiss()
        }
    }
    /**
     * Stateless singleton: it opens the coupon list screen and then signals the dialog to close.
     */
    object CouponListClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            ARouter.getInstance().build("/coupon/list").navigation()
            LiveEventBus.get("coupon", Boolean::class.java).post(true)
        }

    }

    object UseButtonClickListener : OnItemChildClickListener {
        /**
         * The position indexes the adapter's own data, which is cast to the relation bean this
         * adapter holds.
         */
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (view.id == R.id.tv_item_coupon_use) {
                val data: CouponPromotionRelationBean = adapter.data[position] as CouponPromotionRelationBean
                // A positive spuId opens the goods detail web page with the id appended to h5Url.
                // Otherwise the main screen opens and 0 is posted on the "main" channel.
                if (data.coupon.spuId > 0) {
                    ARouter.getInstance().build("/web/webviewActivity")
                        .withString(
                            "url",
                            DataContext.getInstance().h5Url + "m-shop/goods-detail-new/" + data.coupon.spuId
                        )
                        .navigation()
                }else{
                    ARouter.getInstance().build("/main/main").navigation()
                    LiveEventBus.get("main", Int::class.java).post(0)
                }
                LiveEventBus.get("coupon", Boolean::class.java).post(true)
            }
        }
    }

    override fun initListeners() {
        viewBinding?.closeButton?.setOnClickListener {
            dismiss()
        }
        viewBinding?.buttonText?.setOnClickListener(CouponListClickListener)
        viewBinding?.ruleLayout?.setOnClickListener {
            ARouter.getInstance()
                .build("/web/webviewActivity")
                .withString("url", DataContext.getInstance().h5Url+"m-shop/ruleExplain?id=${couponId}")
                .navigation()
        }
        // onItemChildClick fires only for child ids registered here, so the use button needs this
        // call.
        adapter.addChildClickViewIds(R.id.tv_item_coupon_use)
        adapter.setOnItemChildClickListener(UseButtonClickListener)
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = 300f.dp()
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
