package com.telveria.ykt.coupon.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so it can travel inside the parcelled promotion passed to the coupon dialog in its
 * arguments.
 */
@Parcelize
data class CouponPromotionRelationBean(
    @SerializedName("coupon")
    var coupon: CouponBean = CouponBean(),
    @SerializedName("couponId")
    var couponId: Int = 0,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("promotionId")
    var promotionId: Int = 0
) : Parcelable
