/*
 * Reads resultStatus, memo and result from the auth map, then splits result on & into key=value
 * pairs and keeps auth_code and user_id. A null map or result leaves both at their defaults.
 */
package com.telveria.ykt.cashout.alipay

/**
 * 支付宝授权结果：AuthTask.authV2 返回的 map（resultStatus、result、memo），
 * result 为 key=value&key=value 形式，其中带授权码与用户标识
 */
class AlipayAuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {

    var resultStatus: String? = rawResult?.get("resultStatus")
    var memo: String? = rawResult?.get("memo")
    var result: String? = rawResult?.get("result")
    var authCode: String = ""
    var userId: String = ""

    init {
        result?.split("&")?.forEach {
            // limit = 2 keeps any = inside the value, so a=b=c gives key a and value b=c; entries
            // without = are skipped.
            val pair = it.split("=", limit = 2)
            if (pair.size == 2) {
                val value = if (removeBrackets) pair[1].removePrefix("\"").removeSuffix("\"") else pair[1]
                when (pair[0]) {
                    "auth_code" -> authCode = value
                    "user_id" -> userId = value
                }
            }
        }
    }

    override fun toString() = "authCode={$authCode}; resultStatus={$resultStatus}; memo={$memo}; result={$result}"
}
