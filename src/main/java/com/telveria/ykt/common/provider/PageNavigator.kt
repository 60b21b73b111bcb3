/*
 * Navigates to a page chosen by section and item IDs using a FragmentManager.
 */
package com.telveria.ykt.common.provider

import androidx.fragment.app.FragmentManager

interface PageNavigator {
    fun navigateTo(sectionId: Int, itemId: Int, manager: FragmentManager)
}
