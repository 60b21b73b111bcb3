/*
 * Queries a video player's playback state and current URL, and releases the player.
 */
package com.telveria.ykt.common.provider

interface VideoPlayerControl {
    fun release()
    
    fun isPlaying(): Boolean
    
    fun isPaused(): Boolean
    
    fun isCompleted(): Boolean
    
    fun getCurrentUrl(): String
}
