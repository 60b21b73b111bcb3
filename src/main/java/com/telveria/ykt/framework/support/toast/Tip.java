/*
 * Shows a short toast, and does nothing when the context is null or the message is null or empty.
 */
package com.telveria.ykt.framework.support.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示：空内容不提示
 */
public final class Tip {

    private Tip() {
    }

    public static void toast(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The toast is built on the application context rather than on the passed context.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
