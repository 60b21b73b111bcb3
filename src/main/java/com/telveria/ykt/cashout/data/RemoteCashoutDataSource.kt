package com.telveria.ykt.cashout.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.cashout.data.entity.CapitalAccountEntity

object RemoteCashoutDataSource : CashoutDataSource {

    override suspend fun getAccountList(): BaseEntity<List<CapitalAccountEntity>> =
        CashoutRepository.getAccountList()

    override suspend fun getAliInfoStr(): BaseEntity<String> =
        CashoutRepository.getAliInfoStr()

    override suspend fun bindAliAccount(
        account: String,
        code: String
    ) = CashoutRepository.bindAliAccount(account, code)

    override suspend fun bindWxAccount(
        headImg: String,
        nickName: String
    ) = CashoutRepository.bindWxAccount(headImg, nickName)

    override suspend fun getSmsCode(mobile: String): BaseEntity<String> =
        CashoutRepository.getSmsCode(mobile)

    override suspend fun applyWithdraw(
        amount: String,
        accountNo: String,
        ids: IntArray,
        capitalId: Int
    ): BaseEntity<Any> = CashoutRepository.applyWithdraw(amount, accountNo, ids, capitalId)
}
