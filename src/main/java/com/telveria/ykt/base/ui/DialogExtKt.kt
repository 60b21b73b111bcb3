package com.telveria.ykt.base.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 *  show the dialogFragment safely
 *
 *  @param manager 宿主[FragmentManager]
 * */
fun DialogFragment.show(manager: FragmentManager?) {
    // A null manager makes this a no-op; the tag is the dialog's class simple name.
    manager?.also {
        this.show(it, this::class.simpleName)
    }
}
