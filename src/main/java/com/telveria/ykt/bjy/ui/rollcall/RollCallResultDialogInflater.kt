/*
 * Adapts the generated result-popup binding's inflate call to the function type that
 * BaseDialogFragment takes, so RollCallResultDialog can build its view binding.
 */
package com.telveria.ykt.bjy.ui.rollcall

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telveria.ykt.bjy.databinding.RollCallResultPopBinding

internal object RollCallResultDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> RollCallResultPopBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RollCallResultPopBinding {
        return RollCallResultPopBinding.inflate(inflater, parent, attachToParent)
    }
}
