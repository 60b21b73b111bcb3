/*
 * Declares the Retrofit endpoints for listing bound payout accounts, fetching the Alipay auth info
 * string, binding Alipay or WeChat accounts, requesting an SMS code and applying for a withdrawal.
 * Each is a suspend function returning a BaseEntity, and all six carry the same token interceptor
 * tag.
 */
package com.telveria.ykt.cashout.api

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.cashout.data.entity.AliAccountBody
import com.telveria.ykt.cashout.data.entity.CapitalAccountEntity
import com.telveria.ykt.cashout.data.entity.WithdrawApplyBody
import com.telveria.ykt.cashout.data.entity.WxAccountBody
import com.telveria.ykt.network.interceptor.Interceptors
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CashoutApis {

    @Interceptors("token")
    @GET("api/shop/userbindcapitalaccount/accountList")
    suspend fun getAccountList(): BaseEntity<List<CapitalAccountEntity>>

    @Interceptors("token")
    @GET("api/pay/withdraw/getAliInfoStr")
    suspend fun getAliInfoStr(): BaseEntity<String>

    @Interceptors("token")
    @POST("api/shop/userbindcapitalaccount/ali-bind-app")
    suspend fun bindAliPay(@Body body: AliAccountBody): BaseEntity<String>

    @Interceptors("token")
    @POST("api/shop/userbindcapitalaccount/wx-bind")
    suspend fun bindWX(@Body body: WxAccountBody): BaseEntity<String>

    /**
     * The mobile number travels as a query parameter on a GET request.
     */
    @Interceptors("token")
    @GET("api/shop/mobileverifycode/smsCode")
    suspend fun getSmsCode(@Query("mobile") mobile: String): BaseEntity<String>

    /**
     * The payload type is Any, so callers get no typed data back from a withdrawal.
     */
    @Interceptors("token")
    @POST("api/shop/sharewithdraw/applyWithNewResCode")
    suspend fun shareWithDraw(@Body body: WithdrawApplyBody): BaseEntity<Any>
}
