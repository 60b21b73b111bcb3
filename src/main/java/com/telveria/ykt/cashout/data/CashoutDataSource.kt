package com.telveria.ykt.cashout.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.cashout.data.entity.CapitalAccountEntity

interface CashoutDataSource {
    suspend fun getAccountList(): BaseEntity<List<CapitalAccountEntity>>
    suspend fun getAliInfoStr(): BaseEntity<String>
    suspend fun bindAliAccount(account: String, code: String): BaseEntity<String>
    suspend fun bindWxAccount(headImg: String, nickName: String): BaseEntity<String>
    suspend fun getSmsCode(mobile: String): BaseEntity<String>
    suspend fun applyWithdraw(
        amount: String,
        accountNo: String,
        ids: IntArray,
        capitalId: Int
    ): BaseEntity<Any>
}
