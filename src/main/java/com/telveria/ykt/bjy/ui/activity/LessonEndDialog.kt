/*
 * A centered dialog that marks the end of a lesson and closes from its finish icon or from a touch
 * outside it.
 */
package com.telveria.ykt.bjy.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.bjy.databinding.LessonEndPopBinding

class LessonEndDialog : BaseDialogFragment<LessonEndPopBinding>(LessonEndPopBinding::inflate) {

    companion object {
        @JvmStatic
        fun newInstance(): LessonEndDialog {
            val args = Bundle()
            val fragment = LessonEndDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initData() {

    }

    override fun initListeners() {
        viewBinding?.finishIcon?.setOnClickListener { dismiss() }
    }

    /**
     * Does nothing if the manager is destroyed. Otherwise it first removes this instance, so
     * showing it again does not add the same fragment twice. Any exception is only printed, and
     * the dialog then stays hidden.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed) {
            return
        } else {
            try {
                manager.beginTransaction().remove(this).commit()
                super.show(manager, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.gravity = Gravity.CENTER
        // A zero value turns off the window animation, so the dialog appears without a transition.
        windowParams.windowAnimations = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
