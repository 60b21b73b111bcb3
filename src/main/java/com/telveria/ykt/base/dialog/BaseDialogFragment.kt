/*
 * Dialog base that inflates a ViewBinding through the constructor lambda, runs the subclass hooks
 * once the view exists, and drops the binding, the coroutines and the view cache when the view is
 * destroyed. onCreateDialog builds a non-focusable fullscreen window that copies the activity's
 * system UI flags, then makes it focusable once it is shown. onStart adds a transparent background
 * and a half-strength dim, then lets subclasses reshape the window through applyLayoutParams
 * before writing the attributes back. A key listener swallows the back key.
 */
package com.telveria.ykt.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.telveria.ykt.base.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseDialogFragment<T : ViewBinding>(
    private val setBinding: (LayoutInflater, ViewGroup?, Boolean) -> T
) : ProxyDialogFragment(), CoroutineScope {

    /**
     * Main-thread scope behind coroutineContext; every coroutine launched from this fragment is
     * cancelled in onDestroyView.
     */
    private val coroutineScope = MainScope()

    /**
     * Non-null only between onCreateView and onDestroyView; binding and viewBinding both read it.
     */
    var _binding: T? = null
    protected open val viewBinding: T? get() = _binding
    protected val binding: T? get() = _binding
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /** 存储已找到的 view，避免重复 findViewById */
    private var viewCache: HashMap<Int, View?>? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        // Swallows the back key; initListeners runs later, so a subclass may replace this listener
        // there.
        dialog?.setOnKeyListener(BackKeyListener())
        _binding = setBinding(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the MainScope, which stops every coroutine started from this fragment.
        cancel()
        _binding = null
        //清除缓存
        clearViewCache()
    }

    private class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true marks back as handled for both the down and the up event, so it never
            // cancels the dialog.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run only if inflation produced a binding, and always in the order views, data,
        // listeners.
        _binding?.let {
            initViews()
            initData()
            initListeners()
        }
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.BaseDialogFragment)
        dialog.setCanceledOnTouchOutside(true)
        // requestFeature must come before any content is added, which holds here because the
        // dialog is still empty.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The dialog window copies the activity's system UI flags, so it shows the same state of
        // the system bars.
        dialog.window?.decorView?.systemUiVisibility = requireActivity().window.decorView.systemUiVisibility
        dialog.setOnShowListener {
            // The fragment's dialog may already be gone by the time the show callback runs.
            if (this.dialog == null) {
                return@setOnShowListener
            }
            // Clearing the flag lets the dialog take input focus; updateViewLayout then pushes the
            // changed attributes to the window once it is attached.
            this.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // only re-apply the layout once the decor view is attached
            if (this.dialog?.window?.decorView?.isAttachedToWindow == true) {
                windowManager.updateViewLayout(this.dialog?.window?.decorView, this.dialog?.window?.attributes)
            }
        }
        return dialog
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val windowParams = window.attributes ?: return
        windowParams.dimAmount = .5f
        windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

        this.applyLayoutParams(windowParams)
        // Assigning the attributes back is what applies the edited params to the window.
        window.attributes = windowParams
    }

    /**
     * 调整对话框窗口的布局参数
     * @see WindowManager.LayoutParams
     */
    protected open fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    protected abstract fun initViews()
    protected abstract fun initData()
    protected abstract fun initListeners()

    open fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry counts as a miss, so an id that was not found is searched again on the next
        // call; the method returns null before the view exists and after it is destroyed.
        var view: View? = viewCache!![viewId]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById<View>(viewId)
            viewCache!![viewId] = view
        }
        return view
    }


    open fun clearViewCache() {
        viewCache?.clear()
    }
}
