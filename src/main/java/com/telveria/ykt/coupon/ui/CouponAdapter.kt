/*
 * Binds each coupon-promotion relation to a list row: name, expiry text, an amount whose symbol is
 * sized separately, and a threshold hint. Every money or discount value arrives in hundredths.
 * Each value is divided by 100 and passed through DecimalUtils.trimTrailingZeros before display.
 */
package com.telveria.ykt.coupon.ui

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.utils.DecimalUtils
import com.telveria.ykt.base.utils.SpanUtils
import com.telveria.ykt.coupon.R
import com.telveria.ykt.coupon.data.bean.CouponPromotionRelationBean

class CouponAdapter(layoutResId: Int, data: MutableList<CouponPromotionRelationBean>) :
    BaseQuickAdapter<CouponPromotionRelationBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: CouponPromotionRelationBean) {
        holder.setText(R.id.tv_item_coupon_name, item.coupon.name)
        holder.setText(R.id.tv_item_coupon_date, "${item.coupon.endDate}到期")
        // Only these two type labels set the amount view; any other type leaves it as it was.
        when (item.coupon.type) {
            "满减" -> {
                SpanUtils.setAbsoluteSizeSpan(
                    holder.getView<TextView>(R.id.tv_coupon_amount),
                    "¥${DecimalUtils.trimTrailingZeros((item.coupon.faceValue / 100f).toString())}",
                    0, 1, 13
                )
            }
            "满折" -> {
                // A faceValue of 850 gives 8.5, so "8.5折" gets its span from index 3 to 4, which
                // covers only the 折 character.
                val discount = DecimalUtils.trimTrailingZeros((item.coupon.faceValue / 100f).toString())
                SpanUtils.setAbsoluteSizeSpan(
                    holder.getView<TextView>(R.id.tv_coupon_amount),
                    "${discount}折",
                    discount.length,
                    "${discount}折".length,13
                )
            }
        }
        // Zero means the coupon has no spending threshold; otherwise 10000 becomes 100.0 and feeds
        // the 满…元可用 text.
        if (item.coupon.threshold != 0) {
            val threshold = DecimalUtils.trimTrailingZeros((item.coupon.threshold / 100f).toString())
            holder.setText(R.id.tv_coupon_tips, "满${threshold}元可用")
        } else {
            holder.setText(R.id.tv_coupon_tips, "无门槛")
        }
    }


}
