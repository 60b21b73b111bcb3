/*
 * Adds one-time lazy loading to a binding-backed, coroutine-scoped fragment: lazyLoad runs only
 * after both onActivityCreated has happened and the user-visible hint is true, whichever comes
 * last. Both callbacks funnel into dispatchVisibility, and the loaded flag keeps the load from
 * repeating. onDestroyView clears loaded and activityCreated, so a recreated view loads again, and
 * cancels only child coroutines so the single scope stays usable.
 */
package com.telveria.ykt.base.fragment

import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren

abstract class LazyFragment<T : androidx.viewbinding.ViewBinding>(
    private val setBinding: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> T
) : Fragment(), CoroutineScope {

    var binding: T? = null
    protected open val bindingOrNull: T? get() = binding

    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: kotlin.coroutines.CoroutineContext get() = scope.coroutineContext

    protected var loaded: Boolean = false
    private var activityCreated: Boolean = false
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        binding = setBinding(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.post {
            initView()
            initData()
            initListeners()
        }
    }

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
        dispatchVisibility()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A false hint is ignored here, so after loading, onInvisibleAfterLoad is reached only
        // from onActivityCreated or a hint turning true.
        if (isVisibleToUser) dispatchVisibility()
    }

    // Loads once when visible with the activity created; otherwise notifies if already loaded.
    private fun dispatchVisibility() {
        if (userVisibleHint && activityCreated && !loaded) {
            showFirstLoadingDialog()
            lazyLoad()
            // Set only after lazyLoad returns; work it launches asynchronously may still be
            // running.
            loaded = true
        } else if (loaded) {
            onInvisibleAfterLoad()
        }
    }

    private fun onPreloadHook() {}
    private fun onPostloadHook() {}
    private fun onReservedHook() {}

    /**
     * Runs on every later dispatch once loaded, including each time the hint becomes true again.
     */
    protected open fun onInvisibleAfterLoad() {}

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
        activityCreated = false
        // Unlike cancel, cancelChildren leaves the scope's job active, so coroutines launched
        // after the view is recreated still run.
        coroutineContext.cancelChildren()
        binding = null
        clearViewCache()
    }

    abstract fun initView()
    abstract fun initData()
    abstract fun initListeners()
    abstract fun lazyLoad()

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        // Null entries, including earlier misses, are searched again on each call.
        var v = viewCache!![id]
        if (v == null) {
            val root = view ?: return null
            v = root.findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    protected fun showFirstLoadingDialog() {
        Log.i("", "第一次可见时show全局loading")
    }
}
