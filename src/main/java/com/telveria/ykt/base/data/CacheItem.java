/*
 * Mutable record pairing a key and a string value with a path, a cached flag and a timestamp. It
 * is read and written only through getters and setters, with no validation.
 */
package com.telveria.ykt.base.data;

public class CacheItem {

    private String key;
    private String value;
    private String path;
    /**
     * Starts false, so a new item reads as not cached until setCached(true) is called.
     */
    private boolean cached = false;
    private long timestamp;


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
