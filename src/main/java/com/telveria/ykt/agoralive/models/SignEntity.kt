/*
 * An immutable record of a name, user id and action, all required non-null strings.
 */
package com.telveria.ykt.agoralive.models

data class SignEntity(
    val name: String,
    val userId: String,
    val action: String
)
