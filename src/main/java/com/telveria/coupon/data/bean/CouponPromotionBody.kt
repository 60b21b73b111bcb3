/*
 * Holds three integer settings that Gson serializes under the same names, each defaulting to 0.
 */
package com.telveria.coupon.data.bean

import com.google.gson.annotations.SerializedName

data class CouponPromotionBody(
    @SerializedName("distributionMode")
    var distributionMode: Int = 0,
    @SerializedName("distributionNode")
    var distributionNode: Int = 0,
    @SerializedName("systemType")
    var systemType: Int = 0
)
