/*
 * Binds one coupon record into a list row: name, date range, scope, a formatted amount, a usage
 * threshold, a status stamp and a foldable description. The item's isSelect flag holds whether the
 * row is open, so convert applies that state on every bind. The fold icon's click handler then
 * flips both the views and the flag. collapseItem and expandItem are the only places that change
 * the icon, the description's visibility and the card background, and they set those three views
 * to opposite states.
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

class CouponListHistoryAdapter(
    layoutResId: Int,
    data: MutableList<CouponBean>
) : BaseQuickAdapter<CouponBean, BaseViewHolder>(
    layoutResId, data
) {
    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.setText(R.id.tv_item_coupon_name, item.name)
        holder.setText(
            R.id.tv_item_coupon_date,
            item.startTime + "-" + item.endTime
        )
        holder.setText(R.id.tv_item_coupon_rule, item.scope)

        when (item.type) {
            "满减" -> {
                // Amounts are stored in hundredths, so a faceValue of 1050 becomes 10.5 before
                // formatting. The range 0 to 1 passed next covers only the leading ¥ sign.
                val amount = NumberFormatUtils.formatNumber((item.faceValue / 100f).toString())
                TextStyleUtils.setPartTextSize(
                    holder.getView(R.id.tv_coupon_amount),
                    "¥$amount",
                    0,
                    1, 13
                )
            }
            "满折" -> {
                // The same division by 100 applies here, but the size range starts at
                // amount.length so that it covers only the trailing 折 character.
                val amount = NumberFormatUtils.formatNumber((item.faceValue / 100f).toString())
                TextStyleUtils.setPartTextSize(
                    holder.getView(R.id.tv_coupon_amount),
                    "${amount}折",
                    amount.length,
                    ("${amount}折").length,
                    13
                )
            }
        }

        val mCouponView: CouponView = holder.getView(R.id.view_item_coupon)

        // A threshold of 0 means no minimum spend. Any other value is shown divided by 100, so
        // 5000 becomes 50.0 before formatting.
        if (item.threshold != 0) {
            holder.setText(
                R.id.tv_coupon_tips,
                "满" + NumberFormatUtils.formatNumber((item.threshold / 100f).toString()) + "元可用"
            )
        } else {
            holder.setText(R.id.tv_coupon_tips, "无门槛")
        }

        val descText = holder.getView<TextView>(R.id.tv_item_coupon_desc)
        descText.text = item.description
        val foldIcon = holder.getView<ImageView>(R.id.iv_dialog_coupon_fold)

        // Row views are recycled, so the fold state must be set from the item on each bind rather
        // than kept from the previous row.
        if (item.isSelect) {
            expandItem(mCouponView, foldIcon, descText)
        }else {
            collapseItem(mCouponView, foldIcon, descText)
        }
        // Toggles the description and remembers the state on the item
        foldIcon.setOnClickListener {
            // The listener is replaced on each bind and reads the flag of the item captured here,
            // so a tap always toggles the record now shown in this row.
            if (item.isSelect) {
                collapseItem(mCouponView, foldIcon, descText)
                item.isSelect = false
            } else {
                expandItem(mCouponView, foldIcon, descText)
                item.isSelect = true
            }
        }

        // Only these two status values set a stamp image. Any other status leaves the image view
        // as it is.
        when (item.status) {
            "已过期" -> holder.setImageResource(R.id.iv_item_coupon_status, R.drawable.icon_pic_ygq)
            "已使用" -> holder.setImageResource(R.id.iv_item_coupon_status, R.drawable.icon_pic_ysy)
        }

    }

    /**
     * The folded look. expandItem sets the same three views, so any change here needs a matching
     * change there to keep toggling consistent.
     */
    private fun collapseItem(
        couponView: CouponView,
        foldIcon: ImageView,
        descText: TextView
    ) {
        foldIcon.setImageResource(R.drawable.icon_arrow_down)
        descText.visibility = View.GONE
        couponView.setBackgroundResource(R.drawable.shape_bg_coupon)
    }

    private fun expandItem(
        couponView: CouponView,
        foldIcon: ImageView,
        descText: TextView
    ) {
        foldIcon.setImageResource(R.drawable.icon_arrow_up)
        descText.visibility = View.VISIBLE
        couponView.setBackgroundResource(R.drawable.shape_bg_coupon_fold)
    }

}
