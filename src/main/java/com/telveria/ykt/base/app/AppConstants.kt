/*
 * Holds fixed request settings: a base host, platform and OS names, a signing key, and relative
 * page paths. The three clause addresses are not compile-time constants. They are built once, when
 * this object is first accessed, from DataContext's h5Url, so that value must be set by then.
 */
package com.telveria.ykt.base.app

import com.telveria.ykt.base.context.DataContext

/**
 * 应用程序常量
 *
 */
object AppConstants {
    const val BASE_URL = "http://www.school-site.example"

    /**
     * 平台
     */
    const val PLATFORM = "android"

    /**
     * 下载路径
     */
    const val DOWNLOAD_PATH = "/ykt_video_downloaded/"

    /**
     * 购物车
     */
    const val CART_PATH = "m-shop/cartNew"

    /**
     * 地址
     */
    const val ADDRESS_PATH = "m-shop/userAddressNew"

    /**
     * 公众账号
     */
    const val PUBLIC_ACCOUNT_PATH = "publicAccount"

    /**
     * 我的訂單
     */
    const val ORDER_PATH = "m-shop/userOrderNew"

    /**
     * 首页
     */
    const val INDEX_PATH = "m-shop/indexNew"

    /**
     * 助教
     */
    const val TUTOR_PATH = "tutor"

    /**
     * 提分系统
     */
    const val HOMEWORK_PATH = "homework/"

    /**
     * cc学习进度
     */
    const val PERFORMANCE_PATH = "cc/performance/pub/"

    /**
     * 操作系统名称
     */
    const val OS_NAME = "android"

    /**
     * 键 签名
     */
    const val SIGN_KEY = "SIGN_KEY_PLACEHOLDER"

    /**
     * 隐私条款，用户协议 相关H5
     */
    @JvmField
    val PRIVACY_CLAUSE_URL: String = DataContext.getInstance().h5Url + "clause/privacy"
    @JvmField
    val CUSTOM_CLAUSE_URL: String = DataContext.getInstance().h5Url + "clause/custom"
    @JvmField
    val CHILDREN_PRIVACY_URL: String = DataContext.getInstance().h5Url + "clause/childrenPrivacy"
}
