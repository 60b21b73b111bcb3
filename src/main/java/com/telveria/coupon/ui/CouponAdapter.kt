/*
 * Fills one list row per coupon relation: the coupon name, the end date followed by 到期, an amount
 * whose format depends on the coupon type, and a hint about the spending threshold.
 */
package com.telveria.coupon.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.coupon.R
import com.telveria.coupon.data.bean.CouponPromotionRelationBean
import com.telveria.ykt.framework.utils.NumberFormatUtils
import com.telveria.ykt.framework.utils.TextStyleUtils

class CouponAdapter(layoutResId:Int, data:MutableList<CouponPromotionRelationBean>):BaseQuickAdapter<CouponPromotionRelationBean,BaseViewHolder>(layoutResId,data) {
    override fun convert(helper: BaseViewHolder, item: CouponPromotionRelationBean) {
        helper.setText(R.id.tv_item_coupon_name,item.coupon.name)
        helper.setText(R.id.tv_item_coupon_date,item.coupon.endDate+"到期")
        // Any type other than these two leaves tv_coupon_amount as it already was.
        when(item.coupon.type){
            "满减"->{
                // faceValue is in hundredths, so 1050 becomes 10.5 before formatting. The range
                // 0..1 passed to setSpanSize covers only the leading ¥.
                val value = NumberFormatUtils.format((item.coupon.faceValue / 100f).toString())
                TextStyleUtils.setSpanSize(helper.getView(R.id.tv_coupon_amount),"¥$value",0,1,13)

            }
            "满折"->{
                val value = NumberFormatUtils.format((item.coupon.faceValue / 100f).toString())
                // The span runs from value.length to the full length, so it covers only the
                // trailing 折. For example, a value of "8.5" gives the range 3..4.
                TextStyleUtils.setSpanSize(helper.getView(R.id.tv_coupon_amount),"$value"+"折",value.length,("$value"+"折").length,13)
            }
        }
        // A threshold of 0 means there is no minimum. Otherwise it is also in hundredths, so 10000
        // becomes 100.0 before formatting.
        if (item.coupon.threshold!=0){
            val value = NumberFormatUtils.format((item.coupon.threshold / 100f).toString())
            helper.setText(R.id.tv_coupon_tips,"满$value"+"元可用")
        }else{
            helper.setText(R.id.tv_coupon_tips,"无门槛")
        }
    }
}
