/*
 * Pairs an offline zip download URL with an MD5 string for it.
 */
package com.telveria.ykt.network.entity

data class OfflineZipInfo(
    val offlineZipUrl: String,
    val offlineZipMd5: String
)
