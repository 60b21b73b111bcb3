/*
 * Gives fragments a view binding built by the constructor's inflate function, a main-thread
 * coroutine scope tied to the view's lifetime, and a per-view lookup cache. onCreateView inflates,
 * onViewCreated posts the three init hooks to the root, and onDestroyView cancels coroutines and
 * drops the binding and cache so neither outlives the view.
 */
package com.telveria.ykt.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

abstract class BaseFragment<T : ViewBinding>(
    private val setBinding: (LayoutInflater, ViewGroup?, Boolean) -> T
) : Fragment(), CoroutineScope {

    var binding: T? = null
    protected open val bindingOrNull: T? get() = binding

    private var scope: CoroutineScope = MainScope()
    override val coroutineContext: kotlin.coroutines.CoroutineContext get() = scope.coroutineContext

    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        // onDestroyView cancels the scope, so a view recreated from the back stack needs a fresh
        // one before subclasses launch work.
        if (!scope.isActive) scope = MainScope()
        binding = setBinding(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the hooks to a later main-thread message, after this callback has
        // returned.
        binding?.root?.post {
            initView()
            initData()
            initListeners()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancel()
        binding = null
        clearViewCache()
    }

    abstract fun initView()
    abstract fun initData()
    abstract fun initListeners()

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var v = viewCache!![id]
        // A lookup that found nothing is cached as null and searched again on the next call.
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
}
