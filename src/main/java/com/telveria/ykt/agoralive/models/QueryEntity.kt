/*
 * Pairs a query type string with a mutable list of integer values.
 */
package com.telveria.ykt.agoralive.models

data class QueryEntity(val type: String, val value: MutableList<Int>)
