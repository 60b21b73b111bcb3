/*
 * Passes each per-permission result to the two-argument block by casting the emitted item to
 * Permission and handing over its name and granted flag.
 */
package com.telveria.ykt.framework.activity

import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer

internal class PermissionEachCallback<T>(
    private val block: (name: String, grant: Boolean) -> Unit
) : Consumer<T> {
    override fun accept(o: T) {
        handlePermission(o as Permission)
    }

    private fun handlePermission(permission: Permission) {
        block.invoke(permission.name, permission.granted )
    }
}
