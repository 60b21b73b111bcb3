/*
 * Plain holder for a keyed entry with value, label, description and display fields; it has no
 * logic beyond field access.
 */
package com.telveria.ykt.common.bean;

public class KeyValueBean {
    private String key;
    private String value;
    private String label;
    private String description;
    /**
     * url, title, text and imageUrl have getters but no setters, and nothing in this class assigns
     * them, so they read as null unless they are filled from outside.
     */
    private String url;
    private String title;
    private String text;
    private String imageUrl;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
