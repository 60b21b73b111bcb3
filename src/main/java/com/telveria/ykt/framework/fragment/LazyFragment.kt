/*
 * Holds back loadData until both onActivityCreated and the first setUserVisibleHint(true) have
 * happened, and the second of the two triggers it. Later visibility hints and resume/pause calls
 * while user-visible route to onVisible and onInvisible, with the first resume and the first hide
 * handled apart. Like its parent, it caches view lookups by id, here in its own map.
 */
package com.telveria.ykt.framework.fragment

import android.os.Bundle
import android.view.View
import java.util.HashMap

abstract class LazyFragment : BaseFragment() {
    /**
     * 是否已经加载过
     */
    private var isLoaded = false

    private var lazyViewCache: HashMap<Int, View?>? = null

    /**
     * 首次可见
     */
    private var isFirstVisible = true

    /**
     * 首次不可见
     */
    private var isFirstHidden = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lazyLoadOnce()
    }

    override fun onResume() {
        super.onResume()

        // 首次 resume 不触发 onVisible
        if (isFirstResume) {
            isFirstResume = false
            return
        }
        if (userVisibleHint) {
            onVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            onInvisible()
        }
    }

    /**
     * 首次 resume 标记位
     */
    private var isFirstResume = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false
                lazyLoadOnce()
            } else {
                onVisible()
            }
        } else {
            if (isFirstHidden) {
                isFirstHidden = false
                onFirstInvisible()
            } else {
                onInvisible()
            }
        }

    }


    /**
     * 首次调用只做标记，之后的调用加载数据
     */
    @Synchronized
    private fun lazyLoadOnce() {
        // For example, if onActivityCreated runs first it only sets isLoaded, and the later
        // setUserVisibleHint(true) then finds the flag set and calls loadData. Synchronized so the
        // two callers see one flag.
        if (isLoaded) {
            loadData()
        } else {
            isLoaded = true
        }
    }

    /**
     * 可见
     */
    private fun onVisible() {

    }

    /**
     * 不可见
     */
    private fun onInvisible() {

    }

    /**
     * 首次不可见
     */
    private fun onFirstInvisible() {

    }

    override fun findViewById(id: Int): View? {
        if (lazyViewCache == null) {
            lazyViewCache = HashMap()
        }

        var view = lazyViewCache!![id]
        if (view == null) {
            // Same rules as the parent lookup: with no view the result is null and uncached, and
            // cached nulls are looked up again.
            view = (this.view ?: return null).findViewById<View>(id)
            lazyViewCache!![id] = view
        }

        return view
    }

    /**
     * 加载数据
     */
    abstract fun loadData()

    override fun clearViewCache() {
        lazyViewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
