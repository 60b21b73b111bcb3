/*
 * Binds each coupon record to a list row showing its name, validity range, scope, amount, usage
 * threshold and a status icon. The amount text gets a SpanUtils size span whose range depends on
 * the coupon type. Each row can fold or unfold its description. The fold state lives in the bean's
 * isSelect flag, so convert restores it whenever a recycled row is rebound, and the arrow's click
 * listener flips both the views and the flag.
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

class CouponListHistoryAdapter(layoutResId: Int, data: MutableList<CouponBean>) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Runs on every bind of a row, including recycled rows, so the fold state is re-derived from
     * the item each time rather than kept in the view.
     */
    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.setText(R.id.tv_item_coupon_name, item.name)
        // Start and end times are joined with a plain hyphen, exactly as the bean holds them.
        holder.setText(R.id.tv_item_coupon_date, "${item.startTime}-${item.endTime}")
        holder.setText(R.id.tv_item_coupon_rule, item.scope)
        when (item.type) {
            "满减" -> {//满减类型设置
                // faceValue is divided by 100 as a float; for example 500 gives 5.0f, whose string
                // "5.0" is passed through trimTrailingZeros before display.
                val faceValue = DecimalUtils.trimTrailingZeros((item.faceValue / 100f).toString())
                val content = "\u00a5$faceValue"
                // Characters 0 to 1 of content are just the yen sign, so only that sign gets the
                // size-13 span.
                SpanUtils.setAbsoluteSizeSpan(
                    holder.getView(R.id.tv_coupon_amount), content, 0, 1, 13
                )
            }
            "满折" -> {//满折类型设置
                val faceValue = DecimalUtils.trimTrailingZeros((item.faceValue / 100f).toString())
                val content = "${faceValue}折"
                // The span runs from the end of the number to the end of content, so it covers
                // only the trailing discount character.
                SpanUtils.setAbsoluteSizeSpan(
                    holder.getView(R.id.tv_coupon_amount), content, faceValue.length, content.length, 13
                )
            }
        }
        val couponView = holder.getView<CouponView>(R.id.view_item_coupon)
        // A threshold of 0 means no minimum spend. Otherwise it is scaled by 100 like faceValue,
        // e.g. 10000 becomes 100.0f before trimming.
        if (item.threshold != 0) {
            val content = DecimalUtils.trimTrailingZeros((item.threshold / 100f).toString())
            holder.setText(R.id.tv_coupon_tips, "满${content}元可用")
        } else {
            holder.setText(R.id.tv_coupon_tips, "无门槛")
        }
        val tvDesc = holder.getView<TextView>(R.id.tv_item_coupon_desc)
        tvDesc.text = item.description
        val ivFoldBtn = holder.getView<ImageView>(R.id.iv_dialog_coupon_fold)
        if (item.isSelect) {
            expandItem(couponView, ivFoldBtn, tvDesc)
        } else {//未选中的话，就设置成折叠状态
            collapseItem(couponView, ivFoldBtn, tvDesc)
        }
        // The listener captures this bind's item and views and writes isSelect back to the bean,
        // so the chosen state survives scrolling and rebinding. Each bind replaces the previous
        // listener.
        ivFoldBtn.setOnClickListener {
            if (item.isSelect) {//已经展开的话就点击就收起
                collapseItem(couponView, ivFoldBtn, tvDesc)
                item.isSelect = false
            } else {//收缩的话，就点击展开
                expandItem(couponView, ivFoldBtn, tvDesc)
                item.isSelect = true
            }
        }
        // Only the two statuses listed here set an icon.
        when (item.status) {
            "已使用" -> {
                holder.setImageResource(R.id.iv_item_coupon_status, R.drawable.icon_pic_ysy)
            }
            "已过期" -> {
                holder.setImageResource(R.id.iv_item_coupon_status, R.drawable.icon_pic_ygq)
            }
        }
    }

    /**
     * collapseItem and expandItem mirror each other: arrow direction, description visibility and
     * card background change together, so they never disagree.
     */
    private fun collapseItem(couponView: CouponView, arrow: ImageView, desc: TextView) {
        arrow.setImageResource(R.drawable.icon_arrow_down)
        desc.visibility = View.GONE
        couponView.setBackgroundResource(R.drawable.shape_bg_coupon)
    }

    private fun expandItem(couponView: CouponView, arrow: ImageView, desc: TextView) {
        arrow.setImageResource(R.drawable.icon_arrow_up)
        desc.visibility = View.VISIBLE
        couponView.setBackgroundResource(R.drawable.shape_bg_coupon_fold)
    }
}
