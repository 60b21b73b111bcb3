package com.telveria.ykt.login.data

import javax.inject.Inject

/**
 * 登录模块本地数据源（登录信息由 AppPreferences 保存，仓库目前不从这里读取）
 */
class LocalDataSource @Inject constructor()
