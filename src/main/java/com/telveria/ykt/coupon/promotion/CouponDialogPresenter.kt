/*
 * Shows promotion coupon dialogs when asked through DialogShower. It fetches promotions through
 * DelegatingCouponRepository inside CoroutineHelper.launch and opens one routed dialog for each
 * returned coupon. If BaseEntity reports a failure, its msg is shown as a toast. The trailing
 * lambda given to launch toasts the message of the error it receives.
 */
package com.telveria.ykt.coupon.promotion

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.CoroutineHelper
import com.telveria.ykt.common.provider.DialogShower
import com.telveria.ykt.coupon.data.DelegatingCouponRepository
import com.telveria.ykt.coupon.data.bean.CouponPromotionBody

import javax.inject.Inject

/**
 * 优惠券弹窗实现
 */
class CouponDialogPresenter @Inject constructor() : CoroutineHelper(), DialogShower {

    override fun showDialogFrament(fragmentManager: FragmentManager) {
        launch({
            DelegatingCouponRepository.fetchPromotionCoupons(CouponPromotionBody(1, 1, 1)).run {
                if (isSuccess()) {
                    data!!.let {
                        if (it.size > 0) {
                            for (bean in it) {
                                // Each bean goes to the /coupon/dialog route as the Parcelable
                                // extra data, and the result is cast to DialogFragment. All
                                // dialogs share the tag couponDialog, so a reply with three
                                // coupons shows three dialogs in a row.
                                val dialog = ARouter.getInstance().build("/coupon/dialog")
                                    .withParcelable("data", bean)
                                    .navigation() as DialogFragment
                                dialog.show(fragmentManager, "couponDialog")
                            }
                        }
                    }
                } else ToastUtils.showToast(msg)
            }
        }) { ToastUtils.showToast(it.message) }
    }

}
