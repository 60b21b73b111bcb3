package com.telveria.ykt.base.widget.recycler;

/**
 * Direction to swipe the list item
 */
public enum SwipeDirection {
    /**
     * Allow swiping the item from the edge over the items
     */
    OverItems,
    UnderItems,
}
