/*
 * Implements CouponRepository without any I/O: each method ignores its arguments and returns a
 * freshly constructed default BaseEntity.
 */
package com.telveria.ykt.coupon.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.coupon.data.bean.CouponBean
import com.telveria.ykt.coupon.data.bean.CouponPromotionBean
import com.telveria.ykt.coupon.data.bean.CouponPromotionBody

/**
 * 优惠券实现接口的fake类
 */
object FakeCouponRepository : CouponRepository {
    /**
     * Callers such as CouponDialogPresenter check isSuccess and then read data!!, so they get
     * whatever a default-constructed BaseEntity holds.
     */
    override suspend fun fetchPromotionCoupons(body: CouponPromotionBody): BaseEntity<List<CouponPromotionBean>> =
        BaseEntity()

    override suspend fun fetchMyCoupons(current: Int, size: Int): BaseEntity<BaseListEntity<CouponBean>> = BaseEntity()

    override suspend fun fetchHistoryCoupons(current: Int, size: Int): BaseEntity<BaseListEntity<CouponBean>> =
        BaseEntity()

}
