/*
 * Collects URL paths. The relative paths have no leading slash, and some end with one so a segment
 * can be appended directly.
 */
package com.telveria.ykt.common.constant

/**
 * App URL path constants
 */
object UrlPaths {
    // Customer service
    const val CUSTOMER_SERVICE_URL = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID"
    
    // Base URL paths
    const val CART_PATH = "m-shop/cartNew"
    const val USER_ORDER_PATH = "m-shop/userOrderNew"
    const val RECOMMEND = "recommend"
    const val YANZHI = "yanzhi"
    const val REFUND = "refund"
    /**
     * Built at compile time from REFUND, giving "refund/record".
     */
    const val REFUND_RECORD = "$REFUND/record"
    const val ADDRESS_PATH = "m-shop/userAddressNew"
    const val PUBLIC_ACCOUNT = "publicAccount"

    // Homework and tutor paths
    const val HOMEWORK_PATH = "homework/"
    const val TUTOR = "tutor"
    const val PLAYER_HTML_PATH = "html/player/"
    const val PERFORMANCE_PATH = "api/cc/performance/pub/"
}
