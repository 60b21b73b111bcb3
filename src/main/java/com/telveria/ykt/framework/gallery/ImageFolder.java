package com.telveria.ykt.framework.gallery;

/**
 * A folder of the device's gallery: its name, path, newest image as cover, and image count.
 */
public class ImageFolder {

    private final String name;
    private final String path;
    /**
     * The first path of the folder's list, which the scan orders newest first.
     */
    private final String coverPath;
    /**
     * At least 1 for folders from loadFolders, since a folder enters the map only with an image.
     */
    private final int imageCount;

    public ImageFolder(String name, String path, String coverPath, int imageCount) {
        this.name = name;
        this.path = path;
        this.coverPath = coverPath;
        this.imageCount = imageCount;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getImageCount() {
        return imageCount;
    }
}
