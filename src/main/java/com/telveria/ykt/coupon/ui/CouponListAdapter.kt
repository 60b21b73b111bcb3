/*
 * Binds each `CouponBean` into a coupon row: name, date range, scope, a face value styled by
 * coupon type, a threshold tip and a collapsible description. Amounts arrive in hundredths and are
 * divided by 100 with trailing zeros trimmed before display. The expanded or collapsed state lives
 * in the bean's `isSelect` field. Every bind reapplies that state, so recycled holders show the
 * right state, and the fold icon's click flips it in place.
 */
package com.telveria.ykt.coupon.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.utils.DecimalUtils
import com.telveria.ykt.base.utils.SpanUtils
import com.telveria.ykt.coupon.R
import com.telveria.ykt.coupon.data.bean.CouponBean
import com.telveria.ykt.coupon.widget.CouponView

class CouponListAdapter(layoutResId: Int, data: MutableList<CouponBean>) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.setText(R.id.tv_item_coupon_name, item.name)
        holder.setText(R.id.tv_item_coupon_date, item.startTime + "-" + item.endTime)
        holder.setText(R.id.tv_item_coupon_rule, item.scope)

        when (item.type) {
            "满折" -> {
                // Example: a `faceValue` of 850 becomes 8.5 and shows as "8.5折". The span from
                // `discount.length` to the end resizes only the trailing unit character to 13.
                val discount = DecimalUtils.trimTrailingZeros((item.faceValue / 100f).toString())
                val discountFinal = "${discount}折"
                SpanUtils.setAbsoluteSizeSpan(
                    holder.getView(R.id.tv_coupon_amount),
                    discountFinal,
                    discount.length,
                    discountFinal.length,
                    13
                )
            }
            "满减" -> {
                // Example: a `faceValue` of 1000 becomes "¥10" once trailing zeros are trimmed.
                // The span covering index 0 to 1 resizes only the currency sign.
                val amount = DecimalUtils.trimTrailingZeros((item.faceValue / 100f).toString())
                val amountFinal = "¥$amount"
                SpanUtils.setAbsoluteSizeSpan(
                    holder.getView(R.id.tv_coupon_amount), amountFinal, 0, 1, 13
                )
            }
        }

        val couponView = holder.getView<CouponView>(R.id.view_item_coupon)

        // A threshold of 0 means the coupon has no minimum. Otherwise, for example, 5000 reads
        // "满50元可用".
        if (item.threshold != 0) {
            val threshold = DecimalUtils.trimTrailingZeros((item.threshold / 100f).toString())
            holder.setText(R.id.tv_coupon_tips, "满${threshold}元可用")
        } else {
            holder.setText(R.id.tv_coupon_tips, "无门槛")
        }

        val ruleTips = holder.getView<TextView>(R.id.tv_item_coupon_desc)
        ruleTips.text = item.description

        val icon = holder.getView<ImageView>(R.id.iv_dialog_coupon_fold)
        // Holders are reused across rows, so the fold state must be set on every bind, not left
        // from an earlier item.
        if (item.isSelect) {
            expandViews(couponView, icon, ruleTips)
        } else {
            collapseViews(couponView, icon, ruleTips)
        }
        // The click updates the views directly and records the new state in the item, so a later
        // rebind of this row shows the same state without a notify call.
        icon.setOnClickListener {
            if (item.isSelect) {
                collapseViews(couponView, icon , ruleTips)
                item.isSelect = false
            } else {
                expandViews(couponView, icon, ruleTips)
                item.isSelect = true
            }
        }
    }

    /**
     * Collapsed state: down arrow, hidden description and the plain coupon background;
     * `expandViews` sets the opposite of each.
     */
    private fun collapseViews(view: CouponView, icon: ImageView, tips: TextView) {
        icon.setImageResource(R.drawable.icon_arrow_down)
        tips.visibility = View.GONE
        view.setBackgroundResource(R.drawable.shape_bg_coupon)
    }

    private fun expandViews(view: CouponView, icon: ImageView, tips: TextView) {
        icon.setImageResource(R.drawable.icon_arrow_up)
        tips.visibility = View.VISIBLE
        view.setBackgroundResource(R.drawable.shape_bg_coupon_fold)
    }
}
