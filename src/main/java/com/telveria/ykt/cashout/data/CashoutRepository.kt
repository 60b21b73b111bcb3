/*
 * Wraps the cash-out endpoints of CashoutApis in suspend functions that fulfil CashoutDataSource.
 * Each function gets a CashoutApis instance from NetWork.create and calls the matching endpoint
 * with the caller's arguments, packing them into a request body where one is needed. It returns
 * the resulting BaseEntity unchanged, and no call order between the functions is required.
 */
package com.telveria.ykt.cashout.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.cashout.api.CashoutApis
import com.telveria.ykt.cashout.data.entity.AliAccountBody
import com.telveria.ykt.cashout.data.entity.CapitalAccountEntity
import com.telveria.ykt.cashout.data.entity.WithdrawApplyBody
import com.telveria.ykt.cashout.data.entity.WxAccountBody
import com.telveria.ykt.network.NetWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A single shared instance with no fields, so concurrent calls share no state here.
 */
object CashoutRepository : CashoutDataSource {


    /**
     * Each request runs on the context from Dispatchers.IO, not on the caller's, so callers may invoke
     * these from the main thread.
     */
    override suspend fun getAccountList(): BaseEntity<List<CapitalAccountEntity>> = withContext(Dispatchers.IO) {
        // The method reference passed with the interface class names the endpoint that is called
        // on the next line.
        val post =
                NetWork.create(CashoutApis::class.java, CashoutApis::getAccountList)
        post.getAccountList()
    }

    override suspend fun getAliInfoStr(): BaseEntity<String> = withContext(Dispatchers.IO) {
        val post =
                NetWork.create(CashoutApis::class.java, CashoutApis::getAliInfoStr)
        post.getAliInfoStr()
    }

    override suspend fun bindAliAccount(aliUserId: String, authCode: String): BaseEntity<String> = withContext(Dispatchers.IO) {
        val post =
                NetWork.create(CashoutApis::class.java, CashoutApis::bindAliPay)
        // The body takes authCode first and aliUserId second, the reverse of this function's
        // parameter order.
        post.bindAliPay(AliAccountBody(authCode, aliUserId))
    }

    override suspend fun bindWxAccount(wxOpenId: String, wxUserName: String): BaseEntity<String> = withContext(Dispatchers.IO) {
        val post =
                NetWork.create(CashoutApis::class.java, CashoutApis::bindWX)
        post.bindWX(WxAccountBody(wxOpenId, wxUserName))
    }

    override suspend fun getSmsCode(mobile: String): BaseEntity<String> = withContext(Dispatchers.IO) {
        val post =
                NetWork.create(CashoutApis::class.java, CashoutApis::getSmsCode)
        post.getSmsCode(mobile)
    }

    override suspend fun applyWithdraw(mobile: String, verifyCode: String, shareRecordIds: IntArray, userBindCapitalAccountId: Int): BaseEntity<Any> = withContext(Dispatchers.IO) {
        val post =
                NetWork.create(CashoutApis::class.java, CashoutApis::shareWithDraw)
        // verifyCode goes last in the body, after the share record ids and the bound capital
        // account id.
        post.shareWithDraw(WithdrawApplyBody(mobile, shareRecordIds, userBindCapitalAccountId, verifyCode))
    }

}
