/*
 * Small centered loading dialog built on BaseDialogFragment, with no view or data setup. Like its
 * base, it swallows the back key. It keeps its own view cache. The base onDestroyView calls the
 * overridden clearViewCache, so this cache is cleared there and then again in this class's
 * onDestroyView.
 */
package com.telveria.ykt.base.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.telveria.ykt.base.databinding.DialogLoadingBinding
import com.telveria.ykt.base.utils.DensityUtils

class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>(DialogLoadingBinding::inflate) {

    private var loadingViewCache: HashMap<Int, View?>? = null

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // Width and height are both 95 dp converted to pixels. This replaces the base bottom,
        // match-parent layout, while onStart still applies the dim and the transparent background.
        windowParams.height = DensityUtils.dpToPx(requireActivity(), 95f)
        windowParams.width = DensityUtils.dpToPx(requireActivity(), 95f)
        windowParams.gravity = Gravity.CENTER
    }

    /**
     * Runs after onCreateView, so this listener replaces the base one; both consume the back key.
     */
    override fun initListeners() {
        //        处理物理键back
        dialog?.setOnKeyListener(LoadingBackKeyListener)
    }

    private object LoadingBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(di: DialogInterface?, i: Int, ev: KeyEvent?): Boolean {
            return i == KeyEvent.KEYCODE_BACK
        }
    }

    override fun getCachedView(viewId: Int): View? {
        if (loadingViewCache == null) {
            loadingViewCache = HashMap()
        }
        var view: View? = loadingViewCache!![viewId]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById<View>(viewId)
            loadingViewCache!![viewId] = view
        }
        return view
    }

    override fun clearViewCache() {
        loadingViewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
