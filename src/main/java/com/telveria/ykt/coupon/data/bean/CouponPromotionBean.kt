/*
 * Holds one coupon promotion filled from JSON through Gson's SerializedName keys, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes each field in a fixed order.
 * The nested relation list is written with its size first, and the booleans are written as ints.
 * CREATOR.createFromParcel reads the fields back in that same order to rebuild the object. The two
 * methods must change together: adding, dropping or reordering a field in only one of them shifts
 * every later read.
 */
package com.telveria.ykt.coupon.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. A JSON object
 * that lacks a key leaves that property at its default.
 */
data class CouponPromotionBean(

    /**
     * 是否激活
     */
    @SerializedName("active")
    var active: String = "",

    /**
     * 所关联的优惠卷数据
     */
    @SerializedName("couponPromotionRelationVos")
    var couponPromotionRelationVos: List<CouponPromotionRelationBean> = listOf(),

    /**
     * 单人每日领取优惠卷上线
     */
    @SerializedName("dailyLimitedCount")
    var dailyLimitedCount: Int = 0,

    /**
     * 部门
     */
    @SerializedName("dept")
    var dept: String = "",

    /**
     * 优惠卷发放模式
     */
    @SerializedName("distributionMode")
    var distributionMode: String = "",

    /**
     * 优惠卷发放节点
     */
    @SerializedName("distributionNode")
    var distributionNode: String = "",

    /**
     * 优惠卷结束日期
     */
    @SerializedName("endTime")
    var endTime: String = "",

    /**
     * 优惠卷id
     */
    @SerializedName("id")
    var id: Int = 0,

    /**
     * 优惠卷名称
     */
    @SerializedName("name")
    var name: String = "",

    /**
     * 是否需要发放页
     */
    @SerializedName("needPage")
    var needPage: Boolean = false,

    /**
     * 发放页主题色
     */
    @SerializedName("pageColor")
    var pageColor: String = "",

    /**
     * 发放页头部背景图片
     */
    @SerializedName("pageHeadImg")
    var pageHeadImg: String = "",

    @SerializedName("pageModel")
    var pageModel: Int = 0,

    /**
     * 发放页规则描述
     */
    @SerializedName("pageRuleDescription")
    var pageRuleDescription: String = "",

    /**
     * 发放页是否添加文案
     */
    @SerializedName("hasPageRuleDescription")
    var hasPageRuleDescription: Boolean = false,

    /**
     * 优惠卷分享页分享描述
     */
    @SerializedName("shareDescription")
    var shareDescription: String = "",

    /**
     * 分享图标
     */
    @SerializedName("shareIcon")
    var shareIcon: String = "",

    /**
     * 仅分享领取
     */
    @SerializedName("shareOnly")
    var shareOnly: Boolean = false,

    /**
     * 优惠卷分享页分享标题
     */
    @SerializedName("shareTitle")
    var shareTitle: String = "",

    /**
     * 优惠卷开始日期
     */
    @SerializedName("startTime")
    var startTime: String = "",

    /**
     * 优惠卷使用系统
     */
    @SerializedName("systemType")
    var systemType: String = "",

    /**
     * 优惠卷总的领取上限
     */
    @SerializedName("totalLimitedCount")
    var totalLimitedCount: Int = 0

) : Parcelable {
    // Zero means the parcel holds no special objects such as file descriptors.
    override fun describeContents() = 0

    // The write order is the wire format. For example, a promotion with two relations writes
    // active, then 2, then the two relation records, then dailyLimitedCount.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(active)
        // The count comes before the elements so the reader knows how many nested records follow;
        // an empty list writes only 0.
        writeInt(couponPromotionRelationVos.size)
        couponPromotionRelationVos.forEach {
            // Each relation writes its own fields inline into this same parcel.
            it.writeToParcel(this, 0)
        }
        writeInt(dailyLimitedCount)
        writeString(dept)
        writeString(distributionMode)
        writeString(distributionNode)
        writeString(endTime)
        writeInt(id)
        writeString(name)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        writeInt(if (needPage) 1 else 0)
        writeString(pageColor)
        writeString(pageHeadImg)
        writeInt(pageModel)
        writeString(pageRuleDescription)
        writeInt(if (hasPageRuleDescription) 1 else 0)
        writeString(shareDescription)
        writeString(shareIcon)
        writeInt(if (shareOnly) 1 else 0)
        writeString(shareTitle)
        writeString(startTime)
        writeString(systemType)
        writeInt(totalLimitedCount)
    }

    // Android looks up a Parcelable's creator through a static field named CREATOR, which this
    // named companion object provides.
    companion object CREATOR : Parcelable.Creator<CouponPromotionBean> {
        /**
         * Each readString()!! throws if the string slot read back is null.
         */
        override fun createFromParcel(parcel: Parcel): CouponPromotionBean = with(parcel) {
            CouponPromotionBean(
                active = readString()!!,
                couponPromotionRelationVos = mutableListOf<CouponPromotionRelationBean>().also { list ->
                    repeat(readInt()) {
                        // Each nested read consumes exactly what that relation's writeToParcel
                        // wrote, leaving the parcel positioned at dailyLimitedCount.
                        list.add(CouponPromotionRelationBean.CREATOR.createFromParcel(parcel))
                    }
                },
                dailyLimitedCount = readInt(),
                dept = readString()!!,
                distributionMode = readString()!!,
                distributionNode = readString()!!,
                endTime = readString()!!,
                id = readInt(),
                name = readString()!!,
                needPage = readInt() != 0,
                pageColor = readString()!!,
                pageHeadImg = readString()!!,
                pageModel = readInt(),
                pageRuleDescription = readString()!!,
                hasPageRuleDescription = readInt() != 0,
                shareDescription = readString()!!,
                shareIcon = readString()!!,
                shareOnly = readInt() != 0,
                shareTitle = readString()!!,
                startTime = readString()!!,
                systemType = readString()!!,
                totalLimitedCount = readInt()
            )
        }

        /**
         * Returns an array of null slots sized for typed-array unparcelling.
         */
        override fun newArray(size: Int): Array<CouponPromotionBean?> = arrayOfNulls(size)
    }
}
