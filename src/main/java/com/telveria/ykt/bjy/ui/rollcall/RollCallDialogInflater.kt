/*
 * Adapts the generated roll-call binding's inflate call to the function type that
 * BaseDialogFragment takes, so RollCallDialog can build its view binding.
 */
package com.telveria.ykt.bjy.ui.rollcall

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telveria.ykt.bjy.databinding.LiveDialogRollcallBinding

internal object RollCallDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> LiveDialogRollcallBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LiveDialogRollcallBinding {
        return LiveDialogRollcallBinding.inflate(inflater, parent, attachToParent)
    }
}
