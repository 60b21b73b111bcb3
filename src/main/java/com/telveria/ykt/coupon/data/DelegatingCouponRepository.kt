/*
 * Implements CouponRepository by forwarding each call unchanged to NetworkCouponRepository.
 * CouponDialogPresenter calls this object, so pointing it at another source such as
 * FakeCouponRepository means changing only the targets here.
 */
package com.telveria.ykt.coupon.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.coupon.data.bean.CouponBean
import com.telveria.ykt.coupon.data.bean.CouponPromotionBean
import com.telveria.ykt.coupon.data.bean.CouponPromotionBody

/**
 * 优惠券数据接口的委任类，转发给网络实现
 */
object DelegatingCouponRepository : CouponRepository {
    /**
     * Returns whatever the network call returns, and any exception it throws propagates to the
     * caller.
     */
    override suspend fun fetchPromotionCoupons(body: CouponPromotionBody): BaseEntity<List<CouponPromotionBean>> =
        NetworkCouponRepository.fetchPromotionCoupons(body)

    override suspend fun fetchMyCoupons(current: Int, size: Int): BaseEntity<BaseListEntity<CouponBean>> =
        NetworkCouponRepository.fetchMyCoupons(current, size)

    override suspend fun fetchHistoryCoupons(current: Int, size: Int): BaseEntity<BaseListEntity<CouponBean>> =
        NetworkCouponRepository.fetchHistoryCoupons(current, size)
}
