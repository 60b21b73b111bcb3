/*
 * Stub source that answers every call at once with a freshly built default BaseEntity, without
 * touching the network or reading its arguments. It fits wherever a CashoutDataSource is required
 * but no request should be sent.
 */
package com.telveria.ykt.cashout.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.cashout.data.entity.CapitalAccountEntity

object EmptyCashoutDataSource : CashoutDataSource {

    override suspend fun getAccountList(): BaseEntity<List<CapitalAccountEntity>> {
        // A new instance is built per call, so results are never shared between calls.
        return BaseEntity()
    }

    override suspend fun getAliInfoStr(): BaseEntity<String> {
        return BaseEntity()
    }

    override suspend fun bindAliAccount(aliUserId: String, authCode: String): BaseEntity<String> {
        return BaseEntity()
    }

    override suspend fun bindWxAccount(wxOpenId: String, wxUserName: String): BaseEntity<String> {
        return BaseEntity()
    }

    override suspend fun getSmsCode(mobile: String): BaseEntity<String> {
        return BaseEntity()
    }

    override suspend fun applyWithdraw(
        mobile: String,
        verifyCode: String,
        shareRecordIds: IntArray,
        userBindCapitalAccountId: Int
    ): BaseEntity<Any> {
        return BaseEntity()
    }
}
