package com.telveria.ykt.share

/**
 * compressStyle: 0 scales, 1 lowers quality, and any other value scales.
 */
data class ShareInfo(
    // 分享的url
    var url: String,
    // 分享标题
    var title: String,
    // 分享描述内容
    var description: String,
    // 分享图片资源，-1 时使用应用图标
    var iconRes: Int,
    // 分享图片压缩方式
    var compressStyle: Int)
