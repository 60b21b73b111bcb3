/*
 * Pairs a room id string with a map of DownloadTask entries keyed by Long. The empty map created
 * at the field is replaced by whatever the constructor receives, including null.
 */
package com.telveria.ykt.network.entity;

import com.baijiayun.download.DownloadTask;

import java.util.HashMap;

public class FinishRoomInfo {

    private String roomIds;
    private HashMap<Long, DownloadTask> task=new HashMap<>();

    public FinishRoomInfo(String roomIds, HashMap<Long, DownloadTask> task) {
        this.roomIds = roomIds;
        this.task = task;
    }

    public String getRoomIds() {
        return roomIds;
    }

    public void setRoomIds(String roomIds) {
        this.roomIds = roomIds;
    }

    public HashMap<Long, DownloadTask> getTask() {
        return task;
    }

    public void setTask(HashMap<Long, DownloadTask> task) {
        this.task = task;
    }
}
