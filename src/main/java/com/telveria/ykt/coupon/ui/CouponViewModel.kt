/*
 * Loads paged lists of current and historical coupons from DelegatingCouponRepository and
 * publishes each outcome to its own LiveData. Both loaders follow one pattern. They run the fetch
 * through launch and map a successful response with records into a success result carrying the
 * page count. A failed response or thrown error becomes a failure result with an empty list and
 * one page. Observers always get a result object and check success before using the items or
 * message.
 */
package com.telveria.ykt.coupon.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.coupon.data.DelegatingCouponRepository
import com.telveria.ykt.coupon.data.bean.CouponBean

class CouponViewModel : ViewModel() {
    /**
     * Created lazily on first access. Current and history loads post to separate LiveData, so
     * neither overwrites the other's result.
     */
    val listLiveData: MutableLiveData<CouponBeanListResult> by lazy { MutableLiveData<CouponBeanListResult>() }

    val historyLiveData: MutableLiveData<CouponBeanHistoryListResult> by lazy {
        MutableLiveData<CouponBeanHistoryListResult>()
    }

    /**
     * page and pageSize go unchanged to fetchMyCoupons.
     */
    fun loadCouponList(page: Int, pageSize: Int) {
        // The first lambda does the fetch; the second receives the thrown error and posts its
        // message, or an empty string if it has none.
        launch({
            val response = DelegatingCouponRepository.fetchMyCoupons(page, pageSize)
            val couponList = response.data?.records
            val message = response.msg ?: ""
            // Non-null records imply non-null data, which is what lets the !! on data below hold.
            if (response.isSuccess() && couponList != null) {//请求成功，并且返回的数据不为空
                // postValue can be called from any thread, and LiveData delivers the value on the
                // main thread.
                listLiveData.postValue(CouponBeanListResult(true, "", couponList.toMutableList(), response.data!!.pages))
            } else {
                // A failure still reports one page, so a paging observer sees a single empty page.
                listLiveData.postValue(CouponBeanListResult(false, message, emptyList(), 1))
            }
        }, {
            listLiveData.postValue(CouponBeanListResult(false, it.message ?: "", emptyList(), 1))
        })
    }

    /**
     * Same flow as loadCouponList, but it calls fetchHistoryCoupons and posts to historyLiveData.
     */
    fun loadCouponHistory(page: Int, pageSize: Int) {
        launch({
            val response = DelegatingCouponRepository.fetchHistoryCoupons(page, pageSize)
            val couponList = response.data?.records
            val message = response.msg ?: ""
            if (response.isSuccess() && couponList != null) {//请求成功，并且返回的数据不为空
                historyLiveData.postValue(
                    CouponBeanHistoryListResult(true, "", couponList.toMutableList(), response.data!!.pages)
                )
            } else {
                historyLiveData.postValue(CouponBeanHistoryListResult(false, message, emptyList(), 1))
            }
        }, {
            historyLiveData.postValue(
                CouponBeanHistoryListResult(false, it.message ?: "", emptyList(), 1)
            )
        })
    }

    /**
     * Immutable snapshot of one load; the getters just return the constructor properties.
     */
    data class CouponBeanListResult(
        val success: Boolean,
        val msg: String,
        val data: List<CouponBean>,
        val pages: Int
    ) {
        fun isSuccess() = success
        fun getMsgText() = msg
        fun getItems() = data
        fun getPageCount() = pages
    }

    /**
     * Same shape as CouponBeanListResult, kept as a separate type for the history list.
     */
    data class CouponBeanHistoryListResult(
        val success: Boolean,
        val msg: String,
        val data: List<CouponBean>,
        val pages: Int
    ) {
        fun isSuccess() = success
        fun getMsgText() = msg
        fun getItems() = data
        fun getPageCount() = pages
    }
}
