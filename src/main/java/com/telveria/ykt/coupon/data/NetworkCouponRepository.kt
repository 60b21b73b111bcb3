/*
 * Implements CouponRepository over HTTP. Each method builds a CouponApis proxy through
 * NetWork.create, passing the interface class and a reference to the one method it will call, then
 * invokes that method. The BaseEntity from Retrofit is returned as is, and exceptions are not
 * caught here, so they reach the caller.
 */
package com.telveria.ykt.coupon.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.coupon.api.CouponApis
import com.telveria.ykt.coupon.data.bean.CouponBean
import com.telveria.ykt.coupon.data.bean.CouponPromotionBean
import com.telveria.ykt.coupon.data.bean.CouponPromotionBody
import com.telveria.ykt.network.NetWork

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 优惠券数据接口的网络实现
 */
object NetworkCouponRepository : CouponRepository {
    /**
     * Each call switches to the Dispatchers.IO context for the request and returns to the caller's context
     * afterward.
     */
    override suspend fun fetchMyCoupons(current: Int, size: Int): BaseEntity<BaseListEntity<CouponBean>> =
        withContext(Dispatchers.IO) {
            // NetWork.create is called again on every request; the proxy is not kept in a field.
            NetWork.create(
                CouponApis::class.java,
                CouponApis::getMyCouponList
            ).getMyCouponList(current, size)
        }

    override suspend fun fetchHistoryCoupons(current: Int, size: Int): BaseEntity<BaseListEntity<CouponBean>> =
        withContext(Dispatchers.IO) {
            NetWork.create(
                CouponApis::class.java,
                CouponApis::getHistoryCouponList
            ).getHistoryCouponList(current, size)
        }

    /**
     * The body is sent as given, with no defaults or checks added here.
     */
    override suspend fun fetchPromotionCoupons(body: CouponPromotionBody): BaseEntity<List<CouponPromotionBean>> =
        withContext(Dispatchers.IO) {
            NetWork.create(
                CouponApis::class.java,
                CouponApis::getCouponListAll
            ).getCouponListAll(body)
        }
}
