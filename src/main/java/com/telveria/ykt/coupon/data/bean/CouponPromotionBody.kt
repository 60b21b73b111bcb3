/*
 * Gson request body with three integer fields, serialized under their own names, each defaulting
 * to zero when left unset.
 */
package com.telveria.ykt.coupon.data.bean

import com.google.gson.annotations.SerializedName

data class CouponPromotionBody(
    @SerializedName("distributionMode")
    var distributionMode: Int = 0,
    @SerializedName("distributionNode")
    var distributionNode: Int = 0,
    //系统类型
    @SerializedName("systemType")
    var systemType: Int = 0
)
