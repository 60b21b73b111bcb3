/*
 * Receives the stages of a touch gesture, from the initial press through scrolls, long presses or
 * taps, ending with onGestureEnd.
 */
package com.telveria.ykt.playback.ui.listener;

import android.view.MotionEvent;

public interface GestureListener {
    void onDown(MotionEvent event);
    
    void onScroll(MotionEvent downEvent, MotionEvent event, float distanceX, float distanceY);
    
    void onLongPress(MotionEvent event);
    
    void onSingleTapUp(MotionEvent event);
    
    void onGestureEnd();

}
