package com.chad.library.adapter.base.g

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class a_2<T> {
    /**
     * Both lists are created on first use without locking, so they must be touched from one
     * thread.
     */
    private val c: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    private val d: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    /**
     * Held weakly so this provider does not keep its adapter alive; set through the adapter
     * overload of a.
     */
    private var b: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * Must be assigned before its first read, or lateinit throws.
     */
    @get:JvmName("a")
    @set:JvmName("a")
    lateinit var context: Context

    fun a(adapter: BaseProviderMultiAdapter<T>) {
        this.b = WeakReference(adapter)
    }

    /**
     * Null until a(adapter) is called, and again once the adapter has been collected.
     */
    open fun b(): BaseProviderMultiAdapter<T>? {
        return b?.get()
    }

    /**
     * Inflates the layout given by [d] into a new holder.
     */
    open fun a(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(com.chad.library.adapter.base.h.a_2.a(parent, d()))
    }

    /**
     * Layout resource id inflated for this provider's items.
     */
    abstract fun d(): Int

    abstract fun c(): Int

    /**
     * Collects view ids, returned by [e].
     */
    fun a(vararg ids: Int) {
        // Ids are appended in the order given; duplicates are kept and nothing removes them.
        ids.forEach(c::add)
    }

    fun e(): ArrayList<Int> {
        return c
    }

    /**
     * Collects view ids, returned by [f].
     */
    fun b(vararg ids: Int) {
        ids.forEach(d::add)
    }

    fun f(): ArrayList<Int> {
        return d
    }

    open fun a(viewHolder: BaseViewHolder, viewType: Int) {

    }

    abstract fun a(helper: BaseViewHolder, item: T)

    open fun a(helper: BaseViewHolder, item: T, payloads: List<Any>) {

    }

    open fun a(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    /**
     * @return true for consumed event, otherwise return false
     */
    open fun b(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun c(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    /**
     * @return true for consumed event, otherwise return false
     */
    open fun d(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }
}
