/*
 * Gson-mapped bean that ties a nested coupon to a promotion through three integer ids. It can be
 * passed between Android components as a Parcelable. Its creator and writeToParcel work as a pair
 * over one shared parcel layout.
 */
package com.telveria.ykt.coupon.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponPromotionRelationBean(
    @SerializedName("coupon")
    var coupon: CouponBean = CouponBean(),
    @SerializedName("couponId")
    var couponId: Int = 0,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("promotionId")
    var promotionId: Int = 0
) : Parcelable {
    // Written by hand: this build runs no Parcelize compiler plugin. Reads follow writeToParcel's
    // order: coupon first, then couponId, id, promotionId.
    companion object CREATOR : Parcelable.Creator<CouponPromotionRelationBean> {
        override fun createFromParcel(parcel: Parcel) = CouponPromotionRelationBean(
            CouponBean.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<CouponPromotionRelationBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any field added here needs a matching read at the same position in createFromParcel;
        // otherwise every later readInt takes the wrong slot.
        coupon.writeToParcel(parcel, 0)
        parcel.writeInt(couponId)
        parcel.writeInt(id)
        parcel.writeInt(promotionId)
    }
}
