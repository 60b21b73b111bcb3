/*
 * Takes an integer event code with a Bundle, the same shape as OnReceiverEventListener.
 */
package com.telveria.ykt.playback.ui.listener;

import android.os.Bundle;

public interface PlaybackRoomListener {
	void onReceiverEvent(int eventCode, Bundle bundle);
}
