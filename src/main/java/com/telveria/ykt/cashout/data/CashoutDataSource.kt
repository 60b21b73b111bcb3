/*
 * Puts the cashout calls behind suspend methods that take plain values instead of request bodies,
 * so callers can swap the network source for a stub.
 */
package com.telveria.ykt.cashout.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.cashout.data.entity.CapitalAccountEntity

interface CashoutDataSource {
    suspend fun getAccountList(): BaseEntity<List<CapitalAccountEntity>>
    suspend fun getAliInfoStr(): BaseEntity<String>
    suspend fun bindAliAccount(aliUserId: String, authCode: String): BaseEntity<String>
    suspend fun bindWxAccount(wxOpenId: String, wxUserName: String): BaseEntity<String>
    suspend fun getSmsCode(mobile: String): BaseEntity<String>
    /**
     * The record ids and the bound account id are sent together with the mobile number and SMS
     * code in one call.
     */
    suspend fun applyWithdraw(
        mobile: String,
        verifyCode: String,
        shareRecordIds: IntArray,
        userBindCapitalAccountId: Int
    ): BaseEntity<Any>
}
