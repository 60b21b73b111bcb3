package com.telveria.ykt.agoralive.ui.bar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telveria.ykt.base.fragment.BaseFragment

/**
 * Base of the live-class bars: the view setup, the live-time observer and the click listeners run
 * in BaseFragment's init order.
 */
abstract class BaseLiveFragment<T : ViewBinding>(
    setBinding: (LayoutInflater, ViewGroup?, Boolean) -> T
) : BaseFragment<T>(setBinding) {

    /**
     * Reads binding on each access, so it is null whenever BaseFragment's binding is.
     */
    protected val viewBinding: T? get() = binding

    abstract fun setupViews()
    abstract fun observeLiveTime()
    abstract fun bindClickListeners()

    /**
     * Each hook only forwards. Subclasses implement the three abstract methods instead of
     * overriding BaseFragment's.
     */
    override fun initView() = setupViews()
    override fun initData() = observeLiveTime()
    override fun initListeners() = bindClickListeners()
}
