/*
 * Single-method contract for showing a dialog fragment through a given FragmentManager.
 */
package com.telveria.ykt.common.provider

import androidx.fragment.app.FragmentManager

interface DialogShower {
   fun showDialogFrament(fragmentManager: FragmentManager)
}
