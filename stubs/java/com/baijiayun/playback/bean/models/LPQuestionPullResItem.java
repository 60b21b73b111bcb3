/*
 * Stand-in for the Baijiayun replay SDK's question with its replies (the SDK is not served):
 * itemList holds the question first, then the answers.
 */
package com.baijiayun.playback.bean.models;

import java.util.ArrayList;
import java.util.List;

public class LPQuestionPullResItem {
    public String id;
    public List<Item> itemList = new ArrayList<>();

    public static class Item {
        public LPUserModel from;
        public String content;
        /** Seconds since the epoch. */
        public long time;
    }
}
