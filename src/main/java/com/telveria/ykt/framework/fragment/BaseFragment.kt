/*
 * Defines a fragment template where onCreateView inflates the layout from getLayoutId, then
 * onViewCreated runs initView, initData, initListener and initObserver in that fixed order, so
 * later steps can use views set up earlier. A lazily created map caches findViewById results by id
 * until onDestroyView clears it, so a recreated view never gets stale references.
 */
package com.telveria.ykt.framework.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.HashMap

abstract class BaseFragment : Fragment() {
    protected abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Passing false for attachToRoot returns the view unattached, leaving it to the fragment
        // manager to add it to the container.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
        initListener()
        initObserver()
    }

    /**
     * 初始化布局
     */
    protected abstract fun initView(view: View)

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 初始化监听
     */
    protected abstract fun initListener()

    /**
     * 初始化观察者
     */
    protected abstract fun initObserver()


    private var viewCache: HashMap<Int, View?>? = null

    open fun findViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        if (view == null) {
            // Before the view exists this returns null and caches nothing; a null result is stored
            // but counts as a miss, so it is looked up again next time.
            view = (this.view ?: return null).findViewById<View>(id)
            viewCache!![id] = view
        }

        return view
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
