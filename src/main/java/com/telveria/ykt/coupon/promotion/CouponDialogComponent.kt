/*
 * Dagger module that makes an injected DialogShower resolve to a CouponDialogPresenter, built
 * through its @Inject constructor.
 */
package com.telveria.ykt.coupon.promotion

import com.telveria.ykt.common.provider.DialogShower

import dagger.Binds
import dagger.Module

@Module
abstract class CouponDialogComponent{

    /**
     * 将优惠券弹窗实现绑定到弹窗接口
     */
    @Binds
    abstract fun providePresenter(presenter: CouponDialogPresenter): DialogShower

}
