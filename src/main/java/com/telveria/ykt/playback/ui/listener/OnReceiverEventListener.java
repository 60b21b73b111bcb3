/*
 * Callback that a Receiver reports its events to, as an integer code plus a Bundle.
 */
package com.telveria.ykt.playback.ui.listener;

import android.os.Bundle;

public interface OnReceiverEventListener {

    void onReceiverEvent(int eventCode, Bundle bundle);
}
