/*
 * Network-backed source that forwards every call unchanged to CashoutRepository, in the same
 * argument order, and returns whatever it returns. It adds no caching, error handling or mapping,
 * so failures surface from the repository as they are.
 */
package com.telveria.ykt.cashout.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.cashout.data.entity.CapitalAccountEntity

object RemoteCashoutDataSource : CashoutDataSource {

    override suspend fun getAccountList(): BaseEntity<List<CapitalAccountEntity>> =
        CashoutRepository.getAccountList()

    override suspend fun getAliInfoStr(): BaseEntity<String> =
        CashoutRepository.getAliInfoStr()

    /**
     * The return type is inferred from the repository method, so that method must keep returning
     * BaseEntity<String> for this override to match the interface.
     */
    override suspend fun bindAliAccount(
        aliUserId: String,
        authCode: String
    ) = CashoutRepository.bindAliAccount(aliUserId, authCode)

    override suspend fun bindWxAccount(
        wxOpenId: String,
        wxUserName: String
    ) = CashoutRepository.bindWxAccount(wxOpenId, wxUserName)

    override suspend fun getSmsCode(mobile: String): BaseEntity<String> =
        CashoutRepository.getSmsCode(mobile)

    /**
     * Arguments pass positionally: mobile, verifyCode, record ids, then the account id.
     */
    override suspend fun applyWithdraw(
        mobile: String,
        verifyCode: String,
        shareRecordIds: IntArray,
        userBindCapitalAccountId: Int
    ): BaseEntity<Any> = CashoutRepository.applyWithdraw(mobile, verifyCode, shareRecordIds, userBindCapitalAccountId)
}
