/*
 * Predicate on a Receiver, returning true for receivers that pass the filter.
 */
package com.telveria.ykt.playback.ui.listener;

public interface ReceiverFilter {
    boolean filter(Receiver receiver);
}
