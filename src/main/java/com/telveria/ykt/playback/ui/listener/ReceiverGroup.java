/*
 * Collection of Receivers that can be added and removed one at a time.
 */
package com.telveria.ykt.playback.ui.listener;

public interface ReceiverGroup {
    void addReceiver(Receiver receiver);

    void removeReceiver(Receiver receiver);
}
