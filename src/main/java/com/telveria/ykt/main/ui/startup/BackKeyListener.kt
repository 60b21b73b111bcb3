/*
 * Consumes every back-key event, both press and release, so a dialog using this listener cannot be
 * closed with back.
 */
package com.telveria.ykt.main.ui.startup

import android.content.DialogInterface
import android.view.KeyEvent

internal object BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
