/*
 * Stand-in for the Baijiayun replay SDK's raw signal message (the SDK is not served), as the
 * quiz start arrives.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.JsonObject;

public class LPJsonModel {
    public JsonObject data;

    public LPJsonModel(JsonObject data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
