/*
 * Declares the suspending Retrofit calls for cashing out: requesting an SMS code, listing bound
 * capital accounts, binding a WeChat or Alipay account, fetching an Alipay info string and
 * applying for a withdrawal. All six are marked AuthRequired and return their payload wrapped in
 * BaseEntity.
 */
package com.telveria.ykt.cashout.api

import com.telveria.ykt.cashout.data.entity.AliAccountBody
import com.telveria.ykt.cashout.data.entity.CapitalAccountEntity
import com.telveria.ykt.cashout.data.entity.WithdrawApplyBody
import com.telveria.ykt.cashout.data.entity.WxAccountBody
import com.telveria.ykt.framework.entity.BaseEntity
import com.telveria.ykt.framework.network.annotation.AuthRequired
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths with a leading slash resolve from the base URL's host root and drop any path it has, while
 * paths without one are appended to the base URL's path.
 */
interface Apis {
    // 获取验证码
    @AuthRequired
    @GET("/shop/mobileverifycode/smsCode")
    suspend fun getSmsCode(@Query("mobile") mobile: String): BaseEntity<String>

    // 获取账户列表
    @AuthRequired
    @GET("shop/userbindcapitalaccount/accountList")
    suspend fun getAccountList(): BaseEntity<List<CapitalAccountEntity>>

    // 绑定微信
    @AuthRequired
    @POST("/shop/userbindcapitalaccount/wx-bind")
    suspend fun bindWX(@Body body: WxAccountBody): BaseEntity<String>

    // 绑定支付宝
    @AuthRequired
    @POST("/shop/userbindcapitalaccount/ali-bind-app")
    suspend fun bindAliPay(@Body body: AliAccountBody): BaseEntity<String>

    // 发起提现申请
    @AuthRequired
    @POST("/shop/sharewithdraw/apply")
    suspend fun shareWithDraw(@Body body: WithdrawApplyBody): BaseEntity<Boolean>

    // 获取支付宝信息签字
    @AuthRequired
    @GET("pay/withdraw/getAliInfoStr")
    suspend fun getAliInfoStr(): BaseEntity<String>
}
