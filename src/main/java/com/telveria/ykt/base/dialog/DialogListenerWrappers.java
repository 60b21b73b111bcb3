/*
 * Wraps dialog cancel, dismiss and show listeners so the dialog holds them only through weak
 * references. Each wrapper forwards a callback to its listener while that listener is still
 * reachable elsewhere. Once the listener has been garbage collected, or if null was wrapped, the
 * callback is dropped silently. The three static factories just build the matching wrapper, so a
 * caller that wants callbacks to keep arriving must keep its own strong reference to the listener.
 */
package com.telveria.ykt.base.dialog;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class DialogListenerWrappers {
    public static class WeakCancelListener implements DialogInterface.OnCancelListener {
        /**
         * Weak, so the wrapper does not keep the listener, or anything it captures, alive.
         */
        private WeakReference<DialogInterface.OnCancelListener> listenerRef;

        public WeakCancelListener(DialogInterface.OnCancelListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }
        @Override
        public void onCancel(DialogInterface dialog) {
            // Read once into a local so the referent cannot be cleared between the null check and
            // the call.
            DialogInterface.OnCancelListener listener = listenerRef.get();
            if (listener != null) {
                listener.onCancel(dialog);
            }
        }
    }

    public static class WeakDismissListener implements DialogInterface.OnDismissListener {
        private WeakReference<DialogInterface.OnDismissListener> listenerRef;

        public WeakDismissListener(DialogInterface.OnDismissListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }
        @Override
        public void onDismiss(DialogInterface dialog) {
            DialogInterface.OnDismissListener listener = listenerRef.get();
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        }
    }

    public static class WeakShowListener implements DialogInterface.OnShowListener {
        private WeakReference<DialogInterface.OnShowListener> listenerRef;

        public WeakShowListener(DialogInterface.OnShowListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onShow(DialogInterface dialog) {
            DialogInterface.OnShowListener listener = listenerRef.get();
            if (listener != null) {
                listener.onShow(dialog);
            }
        }
    }
    public static DialogInterface.OnCancelListener wrapCancelListener(DialogInterface.OnCancelListener listener) {
        return new WeakCancelListener(listener);
    }
    
    public static DialogInterface.OnDismissListener wrapDismissListener(DialogInterface.OnDismissListener listener) {
        return new WeakDismissListener(listener);
    }
    
    public static DialogInterface.OnShowListener wrapShowListener(DialogInterface.OnShowListener listener) {
        return new WeakShowListener(listener);
    }
}
