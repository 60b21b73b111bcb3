/*
 * Contract for one row in SimpleAdapter: the adapter binds it with onBind, compares items through
 * isSameItem, isContentSame and getChangePayload2 while diffing, and routes clicks and recycling
 * to it.
 */
package com.telveria.ykt.base.recycler

import android.os.Bundle
import android.view.View

interface AdapterItem {
    fun getItemType(position: Int): Int = 0

    fun onItemClick(view: View, position: Int) {}

    fun onItemLongClick(view: View, position: Int): Boolean {
        return false
    }

    fun isSameItem(item: AdapterItem): Boolean = false

    fun isContentSame(item: AdapterItem): Boolean = false

    fun onBind(holder: SimpleAdapter.MyViewHolder, position: Int, payloads: Bundle?)

    fun getChangePayload2(item: AdapterItem): Bundle {
        return Bundle()
    }

    fun onRecycle(holder: SimpleAdapter.MyViewHolder) {}
}
