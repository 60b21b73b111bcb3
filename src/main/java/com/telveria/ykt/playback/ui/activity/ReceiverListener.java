/*
 * Single callback through which an implementer is asked to clear the screen.
 */
package com.telveria.ykt.playback.ui.activity;

public interface ReceiverListener {

  void clearScreen();
}
