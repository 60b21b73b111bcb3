package com.telveria.ykt.framework.gallery;

/**
 * One image of the device's gallery, and whether the album has it selected.
 */
public class GalleryImage {

    private String path;
    /**
     * False on creation; loadImages always builds images unselected.
     */
    private boolean selected;

    public GalleryImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
