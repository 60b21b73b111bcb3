package com.telveria.ykt.cashout.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.cashout.data.entity.CapitalAccountEntity

object EmptyCashoutDataSource : CashoutDataSource {

    override suspend fun getAccountList(): BaseEntity<List<CapitalAccountEntity>> {
        return BaseEntity()
    }

    override suspend fun getAliInfoStr(): BaseEntity<String> {
        return BaseEntity()
    }

    override suspend fun bindAliAccount(account: String, code: String): BaseEntity<String> {
        return BaseEntity()
    }

    override suspend fun bindWxAccount(headImg: String, nickName: String): BaseEntity<String> {
        return BaseEntity()
    }

    override suspend fun getSmsCode(mobile: String): BaseEntity<String> {
        return BaseEntity()
    }

    override suspend fun applyWithdraw(
        amount: String,
        accountNo: String,
        ids: IntArray,
        capitalId: Int
    ): BaseEntity<Any> {
        return BaseEntity()
    }
}
