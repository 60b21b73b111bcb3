package com.telveria.ykt.playback.ui.listener;

/**
 * 重新进入房间监听
 */
public interface RetryEnterRoomListener {
	
	/**
	 * 重新进入房间
	 */
	void retryEnterRoom();
}
