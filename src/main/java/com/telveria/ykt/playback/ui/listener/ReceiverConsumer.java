/*
 * Callback invoked with one Receiver, for visiting receivers one by one.
 */
package com.telveria.ykt.playback.ui.listener;

public interface ReceiverConsumer {
    void onEach(Receiver receiver);
}
