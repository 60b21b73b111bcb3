package com.telveria.ykt.framework.network

import com.telveria.ykt.network.TokenRefreshResult

/**
 * Token 刷新结果事件：result 为空表示刷新失败，需要退出登录
 */
class TokenRefreshEvent(val result: TokenRefreshResult? = null)
