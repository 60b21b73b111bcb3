/*
 * A RecyclerView that, while a finger moves, asks an optional listener to close all opened items
 * once the touch lies beyond the scaled edge slop from both its left and top edges. Every event
 * still goes on to RecyclerView's own handling.
 */
package com.telveria.ykt.base.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class TouchableRecyclerView extends RecyclerView {

    private Context context;

    //判定滑动的最小距离
    int edgeSlop ;


    public TouchableRecyclerView(Context context) {
        this(context, null);
    }

    public TouchableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEdgeSlop(context);
    }

    private void initEdgeSlop(Context context) {
        this.context = context;
        // Edge slop in density-scaled pixels, taken from the platform ViewConfiguration.
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                float startX = e.getX();
                float startY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) e.getX();
                int y = (int) e.getY();
                // x and y are relative to this view, so the test asks whether the touch lies more
                // than edgeSlop from both the left and top edges. With edgeSlop 20, a move at (30,
                // 10) does not fire. The check runs on every MOVE, so one drag can call onCloseAll
                // many times.
                if(Math.abs(0 - x) > edgeSlop && Math.abs(0 - y) > edgeSlop){
                    if(closeAllListener != null){
                    closeAllListener.onCloseAll();
                    }}
                break;
            default:
                break;
        }

        return super.onTouchEvent(e);
    }

    private OnCloseAllOpenedItemListener closeAllListener;

    /**
     * Replaces any earlier listener; null turns the close-all callback off.
     */
    public void setOnCloseAllOpenedItem(OnCloseAllOpenedItemListener closeAllOpenedItemListener) {
        closeAllListener = closeAllOpenedItemListener;
    }

    public interface OnCloseAllOpenedItemListener {
        void onCloseAll();
    }

}
