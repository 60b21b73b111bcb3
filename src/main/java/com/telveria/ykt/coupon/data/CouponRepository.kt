/*
 * Defines the coupon data contract that the delegating, fake and network objects in this package
 * implement.
 */
package com.telveria.ykt.coupon.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.coupon.data.bean.CouponBean
import com.telveria.ykt.coupon.data.bean.CouponPromotionBean
import com.telveria.ykt.coupon.data.bean.CouponPromotionBody

/**
 * 优惠券数据操作接口
 */
interface CouponRepository {
    suspend fun fetchPromotionCoupons(body: CouponPromotionBody): BaseEntity<List<CouponPromotionBean>>
    /**
     * In the network implementation, current and size pass through unchanged as the page query
     * values.
     */
    suspend fun fetchMyCoupons(current: Int, size: Int): BaseEntity<BaseListEntity<CouponBean>>
    suspend fun fetchHistoryCoupons(current: Int, size: Int): BaseEntity<BaseListEntity<CouponBean>>
}
