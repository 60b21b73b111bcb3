/*
 * Holds an amount string and ids; equality compares ids by array reference.
 */
package com.telveria.ykt.framework.entity

data class WithDrawEntity(val amount: String, val ids: IntArray)
