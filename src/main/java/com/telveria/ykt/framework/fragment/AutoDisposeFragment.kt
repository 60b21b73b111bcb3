/*
 * Adds an AutoDispose scope provider tied to the fragment's destroy event and replaces the
 * inherited view lookup with its own id-keyed cache, which is emptied when the view is destroyed.
 */
package com.telveria.ykt.framework.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.util.HashMap

abstract class AutoDisposeFragment : BaseFragment() {
    /**
     * RxJava绑定
     */
    val scopeProvider by lazy{
        // Streams bound through this provider are disposed at ON_DESTROY; being lazy, the provider
        // is built on first access.
        AndroidLifecycleScopeProvider.from(
            this,
            Lifecycle.Event.ON_DESTROY
        )
    }


    private var viewCache5: HashMap<Int, View?>? = null

    override fun findViewById(id: Int): View? {
        if (viewCache5 == null) {
            viewCache5 = HashMap()
        }

        var view: View? = viewCache5!![id]
        if (view == null) {
            view = (this.view ?: return null).findViewById<View>(id)
            viewCache5!![id] = view
        }

        return view
    }

    override fun clearViewCache() {
        viewCache5?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
