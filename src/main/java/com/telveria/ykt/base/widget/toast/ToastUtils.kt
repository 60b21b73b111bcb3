/*
 * All public names end in the private show: six use the short duration and showLong the long one.
 * The toast is built on the application context, and a call from another thread is posted to the
 * main looper instead of shown at once.
 */
package com.telveria.ykt.base.widget.toast

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.telveria.ykt.base.app.BaseApplication

/**
 * Shows short messages to the user; an empty message shows nothing.
 */
object ToastUtils {
    /**
     * The handler is bound to the main looper, so posted toasts run there.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(message: CharSequence?) {
        show(message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToast(message: CharSequence?) {
        show(message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showMessage(message: CharSequence?) {
        show(message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showError(message: CharSequence?) {
        show(message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showErrorMessage(message: CharSequence?) {
        show(message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showTip(message: CharSequence?) {
        show(message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showLong(message: CharSequence?) {
        show(message, Toast.LENGTH_LONG)
    }

    private fun show(message: CharSequence?, duration: Int) {
        // Null and empty text both return here.
        if (TextUtils.isEmpty(message)) {
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.context, message, duration).show()
        } else {
            mainHandler.post { Toast.makeText(BaseApplication.context, message, duration).show() }
        }
    }
}
