/*
 * Binds each coupon to a row showing its name, validity range, scope, an amount styled by coupon
 * type, a threshold tip, and a description that folds open or closed. The fold state lives in the
 * bean's isSelect rather than in the view, because rows are recycled. convert therefore redraws it
 * on every bind, and the arrow click flips both the views and the flag.
 */
package com.telveria.coupon.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.coupon.R
import com.telveria.coupon.data.bean.CouponBean
import com.telveria.coupon.widget.CouponView
import com.telveria.ykt.framework.utils.NumberFormatUtils
import com.telveria.ykt.framework.utils.TextStyleUtils

class CouponListAdapter(mLayoutResId: Int, data: MutableList<CouponBean>) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(mLayoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CouponBean) {
        item.let {
            helper.setText(R.id.tv_item_coupon_name, it.name)
            // Start and end times are shown exactly as the bean holds them, joined by a hyphen.
            helper.setText(R.id.tv_item_coupon_date, "${it.startTime}-${it.endTime}")
            helper.setText(R.id.tv_item_coupon_rule, it.scope)

            when (it.type) {
                "满折" -> {
                    // Values are stored in hundredths, so a faceValue of 850 becomes "8.5" before
                    // formatting; the highlight runs from price.length to one past it, covering
                    // only the trailing 折.
                    val price = NumberFormatUtils.formatPrice((it.faceValue / 100F).toString())
                    TextStyleUtils.highlight(
                        tv = helper.getView(R.id.tv_coupon_amount),
                        msg = "${price}折",
                        startIndex = price.length,
                        endIndex = "${price}折".length,
                        textSize = 13
                    )

                }
                "满减" -> {
                    val price = NumberFormatUtils.formatPrice((it.faceValue / 100F).toString())
                    // Here the ¥ prefix sits at index 0, so the range 0 to 1 styles just that
                    // symbol. A type that matches neither branch leaves tv_coupon_amount
                    // untouched, so it can keep a recycled row's text.
                    TextStyleUtils.highlight(
                        tv = helper.getView(R.id.tv_coupon_amount),
                        msg = "¥${price}",
                        startIndex = 0,
                        endIndex = 1,
                        textSize = 13
                    )
                }
            }

            val couponView = helper.getView<CouponView>(R.id.view_item_coupon)
            // A threshold of 0 means no minimum; otherwise, for example, 5000 is shown as "50.0"
            // before formatting, inside the minimum-spend tip.
            if(it.threshold != 0){
                val price = NumberFormatUtils.formatPrice((it.threshold / 100F).toString())
                helper.setText(R.id.tv_coupon_tips, "满${price}元可用")
            }else{
                helper.setText(R.id.tv_coupon_tips, "无门槛")
            }
            val tvDesc = helper.getView<TextView>(R.id.tv_item_coupon_desc)
            tvDesc.text = it.description

            val ivFoldIcon = helper.getView<ImageView>(R.id.iv_dialog_coupon_fold)

            // Rows are reused, so both states are applied explicitly every time; setting only one
            // of them would leave the other state from a previous item.
            if (it.isSelect) {
                expand(couponView, ivFoldIcon, tvDesc)
            } else {
                collapse(couponView, ivFoldIcon, tvDesc)
            }

            // The listener captures this item, so tapping the arrow toggles the bean's isSelect
            // along with the views, and the state survives later rebinds.
            ivFoldIcon.setOnClickListener { _ ->
                if (it.isSelect) {
                    collapse(couponView, ivFoldIcon, tvDesc)
                    it.isSelect = false
                } else {
                    expand(couponView, ivFoldIcon, tvDesc)
                    it.isSelect = true
                }
            }
        }
    }

    /**
     * Collapsed and expanded rows differ in three ways: the arrow drawable, the description's
     * visibility and the card background. expand below sets the opposite value for each.
     */
    private fun collapse(couponView: CouponView, ivFoldIcon: ImageView, tvDesc: TextView) {
        ivFoldIcon.setImageResource(R.drawable.icon_arrow_down)
        tvDesc.visibility = View.GONE
        couponView.setBackgroundResource(R.drawable.shape_bg_coupon)
    }

    private fun expand(couponView: CouponView, ivFoldIcon: ImageView, tvDesc: TextView) {
        ivFoldIcon.setImageResource(R.drawable.icon_arrow_up)
        tvDesc.visibility = View.VISIBLE
        couponView.setBackgroundResource(R.drawable.shape_bg_coupon_fold)
    }


}
