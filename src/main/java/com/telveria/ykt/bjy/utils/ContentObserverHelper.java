/*
 * Observes the system auto-rotate setting through the given ContentResolver and forwards each
 * change to one listener, which can be set or replaced at any time. Changes that arrive with no
 * listener are dropped. Nothing is watched until register, and unregister stops it; onChange runs
 * on the Handler given to the constructor.
 */
package com.telveria.ykt.bjy.utils;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches the system's auto-rotate setting and tells the listener when it changes.
 */
public class ContentObserverHelper extends ContentObserver {

    public interface Listener {
        void onAutoRotateChanged();
    }

    private final ContentResolver resolver;
    private Listener listener;

    public ContentObserverHelper(Handler handler, ContentResolver resolver) {
        super(handler);
        this.resolver = resolver;
    }

    public void register() {
        resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
    }

    public void unregister() {
        resolver.unregisterContentObserver(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (listener != null) {
            listener.onAutoRotateChanged();
        }
    }
}
