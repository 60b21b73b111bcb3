/*
 * Declares the Retrofit suspend calls for coupons. Two GET endpoints are paged by the current and
 * size query parameters, and one POST sends a CouponPromotionBody as the request body. Each reply
 * comes wrapped in BaseEntity. NetworkCouponRepository builds an instance through NetWork.create
 * and calls these methods on Dispatchers.IO.
 */
package com.telveria.ykt.coupon.api

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.coupon.data.bean.CouponBean
import com.telveria.ykt.coupon.data.bean.CouponPromotionBean
import com.telveria.ykt.coupon.data.bean.CouponPromotionBody
import com.telveria.ykt.network.interceptor.Interceptors

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The two paged endpoints return a BaseListEntity page inside BaseEntity, while the promotion
 * endpoint returns a plain list, so callers handle two result shapes.
 */
interface CouponApis {

    /**
     * 分页查询我的优惠券
     */
    @Interceptors(value = ["token"])
    @GET("api/shop/couponuser/myCoupon")
    suspend fun getMyCouponList(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): BaseEntity<BaseListEntity<CouponBean>>

    /**
     * 查询所有促销优惠券
     */
    @Interceptors(value = ["token"])
    @POST("api/shop/zccouponpromotion/listAll")
    suspend fun getCouponListAll(@Body body: CouponPromotionBody): BaseEntity<List<CouponPromotionBean>>

    /**
     * 分页查询历史优惠券
     */
    @Interceptors(value = ["token"])
    @GET("api/shop/couponuser/historyCoupon")
    suspend fun getHistoryCouponList(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): BaseEntity<BaseListEntity<CouponBean>>
}
