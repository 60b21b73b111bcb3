/*
 * Loads pages of current and history coupons from CouponRepository and publishes each outcome as a
 * result object on one of two LiveData streams. loadList and loadHistory follow the same path. A
 * successful response posts its records and page count with an empty message. A failed response
 * posts its message along with the records and pages it carries. A thrown error posts an empty
 * list with a page count of 1.
 */
package com.telveria.coupon.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.coupon.data.CouponRepository
import com.telveria.coupon.data.bean.CouponBean
import com.telveria.ykt.framework.viewmodel.launchSafely

class CouponViewModel : ViewModel() {

    data class CouponBeanListResult(
        val success: Boolean,
        val msg: String,
        val data: List<CouponBean>,
        val pages: Int
    )

    data class CouponBeanHistoryListResult(
        val success: Boolean,
        val msg: String,
        val data: List<CouponBean>,
        val pages: Int
    )

    /**
     * Each lazy holder creates its LiveData on first access, so loaders and observers share one
     * instance no matter which of them touches it first.
     */
    private val listResultLazy = lazy { MutableLiveData<CouponBeanListResult>() }
    private val historyResultLazy = lazy { MutableLiveData<CouponBeanHistoryListResult>() }

    fun loadList(current: Int, size: Int) {
        launchSafely(block = {
            val dataList = CouponRepository.fetchList(current, size)
            if (dataList.isSuccess) {
                // postValue hands the value to the main thread, so it can be called from a
                // background coroutine. If several posts arrive before that thread runs, observers
                // see only the last one.
                getListLiveData().postValue(
                    CouponBeanListResult(
                        true,
                        "",
                        dataList.data.records.toMutableList(),
                        dataList.data.pages
                    )
                )
            } else {
                // A failed response still reads data.records and data.pages, so the result carries
                // whatever the repository returned next to its message.
                getListLiveData().postValue(
                    CouponBeanListResult(
                        false,
                        dataList.msg,
                        dataList.data.records.toMutableList(),
                        dataList.data.pages
                    )
                )
            }
        }, onError = {
            getListLiveData().postValue(CouponBeanListResult(false, it.message ?: "", emptyList(), 1))
        })
    }

    fun loadHistory(current: Int, size: Int) {
        launchSafely(block = {
            val dataList = CouponRepository.fetchHistory(current, size)
            if (dataList.isSuccess) {
                getHistoryLiveData().postValue(
                    CouponBeanHistoryListResult(
                        true,
                        "",
                        dataList.data.records.toMutableList(),
                        dataList.data.pages
                    )
                )
            } else {
                getHistoryLiveData().postValue(
                    CouponBeanHistoryListResult(
                        false,
                        dataList.msg,
                        dataList.data.records.toMutableList(),
                        dataList.data.pages
                    )
                )
            }
        }, onError = {
            getHistoryLiveData().postValue(CouponBeanHistoryListResult(false, it.message ?: "", emptyList(), 1))
        })
    }

    /**
     * Each call returns the same instance, so observing it and calling loadList can happen in
     * either order.
     */
    fun getListLiveData() = listResultLazy.value
    fun getHistoryLiveData() = historyResultLazy.value
}
