/*
 * Casts the combined permission result to Boolean, then runs grantAction when it is true or
 * denyAction when it is false. A null action is skipped.
 */
package com.telveria.ykt.framework.activity

import io.reactivex.functions.Consumer

internal class PermissionResultCallback<T>(
    private val grantAction: (() -> Unit)?,
    private val denyAction: (() -> Unit)?
) : Consumer<T> {
    override fun accept(o: T) {
        handleGrant(o as Boolean)
    }

    private fun handleGrant(grant: Boolean) {
        if (grant) {
            grantAction?.invoke()
        } else {
            denyAction?.invoke()
        }
    }

}
