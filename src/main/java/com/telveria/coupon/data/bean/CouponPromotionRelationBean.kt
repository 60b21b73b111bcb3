/*
 * Pairs a coupon with the ids that link it to a promotion and makes the pair Parcelable. The
 * parcel is read back in exactly the order it was written: the nested coupon first, then couponId,
 * id and promotionId.
 */
package com.telveria.coupon.data.bean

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
):Parcelable{
    companion object CREATOR : Parcelable.Creator<CouponPromotionRelationBean> {
        override fun createFromParcel(parcel: Parcel): CouponPromotionRelationBean {
            // The parcel is handed to CouponBean.CREATOR before the three ints are read. If
            // writeToParcel changed its order, every later read would take the wrong value.
            return CouponPromotionRelationBean(
                CouponBean.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Array slots start as null, as the Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<CouponPromotionRelationBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        coupon.writeToParcel(parcel, 0)
        parcel.writeInt(couponId)
        parcel.writeInt(id)
        parcel.writeInt(promotionId)
    }

}
