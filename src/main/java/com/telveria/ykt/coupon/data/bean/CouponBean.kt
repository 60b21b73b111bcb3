/*
 * Holds one coupon record whose properties Gson fills from the JSON keys named in SerializedName,
 * and lets it travel between Android components as a Parcel. writeToParcel writes all 24
 * properties in constructor order, and CouponBeanCreator reads them back by position in that same
 * order, so the two lists must be edited together. Numbers go in as ints, text as strings, and the
 * two booleans as ints.
 */
package com.telveria.ykt.coupon.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponBean(
    @SerializedName("couponId")
    var couponId:Int = 0,//优惠券id
    @SerializedName("description")
    var description: String = "",
    @SerializedName("effectiveDay")
    var effectiveDay: Int = 0,
    @SerializedName("endDate")
    var endDate: String = "",
    @SerializedName("endTime")
    var endTime: String = "",
    @SerializedName("faceValue")
    var faceValue: Int = 0,
    @SerializedName("id")
    var id: Int = 0, //领取id
    @SerializedName("limitedCount")
    var limitedCount: Int = 0,
    @SerializedName("mode")
    var mode: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("promotionId")
    var promotionId: Int = 0,
    @SerializedName("scope")
    var scope: String = "",
    @SerializedName("scopeType")
    var scopeType: String = "",
    @SerializedName("shareStatus")
    var shareStatus: Boolean = false,
    @SerializedName("startDate")
    var startDate: String = "",
    @SerializedName("startTime")
    var startTime: String = "",
    @SerializedName("stock")
    var stock: Int = 0,
    @SerializedName("spuId")
    var spuId: Int = 0,
    @SerializedName("systemType")
    var systemType: String = "",
    @SerializedName("threshold")
    var threshold: Int = 0,
    @SerializedName("timeRule")
    var timeRule: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("status")
    var status: String = "",
    var isSelect: Boolean = false
) :Parcelable{
    /**
     * Android finds the static CREATOR field to rebuild parcelled objects, and JvmField exposes it
     * as a plain static field instead of a getter on the companion.
     */
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CouponBean> = CouponBeanCreator()
    }


    /**
     * Returns 0 because no property is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any property added to the constructor must also be written here at the matching position, or
     * every value after it is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(couponId)
        parcel.writeString(description)
        parcel.writeInt(effectiveDay)
        parcel.writeString(endDate)
        parcel.writeString(endTime)
        parcel.writeInt(faceValue)
        parcel.writeInt(id)
        parcel.writeInt(limitedCount)
        parcel.writeString(mode)
        parcel.writeString(name)
        parcel.writeInt(promotionId)
        parcel.writeString(scope)
        parcel.writeString(scopeType)
        // A true flag is written as 1 and false as 0, and the reader treats any nonzero int as
        // true.
        parcel.writeInt(if (shareStatus) 1 else 0)
        parcel.writeString(startDate)
        parcel.writeString(startTime)
        parcel.writeInt(stock)
        parcel.writeInt(spuId)
        parcel.writeString(systemType)
        parcel.writeInt(threshold)
        parcel.writeString(timeRule)
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    class CouponBeanCreator: Parcelable.Creator<CouponBean>{
        override fun createFromParcel(parcel: Parcel): CouponBean {
            // Arguments are read in the exact order writeToParcel wrote them, so the first readInt
            // is couponId and the last readInt is isSelect. The non-null assertions throw if a
            // string slot comes back null.
            return CouponBean(parcel.readInt(),parcel.readString()!!,parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readInt(),
                parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readInt()!=0,parcel.readString()!!,parcel.readString()!!,
                parcel.readInt(),parcel.readInt(),parcel.readString()!!,parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readInt() != 0)
        }

        /**
         * Returns an array of the given size with every slot null, so size 3 gives three null
         * entries.
         */
        override fun newArray(size: Int): Array<CouponBean?> {
            return arrayOfNulls(size)
        }
    }




}
