package com.telveria.ykt.framework.gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images from the media store and keeps them by folder, newest first, for the
 * album screens.
 */
public class MediaScanUtils {

    /**
     * Called on the thread that called scan, after the query has finished.
     */
    public interface ScanCallback {
        void onSuccess();

        void onFailure();
    }

    /** Image paths by folder path, in the order the folders were first met. */
    private static final Map<String, List<String>> folders = new LinkedHashMap<>();

    /** Reads the media store again; the callback, when given, hears whether it could be read. */
    public static void scan(Context context, ScanCallback callback) {
        boolean read = false;
        // DATA holds the file path. DATE_MODIFIED DESC makes each folder's list newest first, so
        // index 0 is its cover.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor != null) {
                // The lock is held for the whole rebuild, so loadFolders and loadImages never see
                // a half-filled map.
                synchronized (folders) {
                    // Cleared only once a cursor exists; a null cursor keeps the previous scan's
                    // folders.
                    folders.clear();
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        File parent = path == null ? null : new File(path).getParentFile();
                        // Null paths and paths without a parent folder are skipped.
                        if (parent == null) {
                            continue;
                        }
                        List<String> images = folders.get(parent.getAbsolutePath());
                        if (images == null) {
                            images = new ArrayList<>();
                            folders.put(parent.getAbsolutePath(), images);
                        }
                        images.add(path);
                    }
                }
                read = true;
            }
        } catch (RuntimeException e) {
            read = false;
        }
        if (callback != null) {
            if (read) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        }
    }

    /** The folders found by the last scan, each with its newest image as cover. */
    public static List<ImageFolder> loadFolders() {
        List<ImageFolder> list = new ArrayList<>();
        synchronized (folders) {
            for (Map.Entry<String, List<String>> folder : folders.entrySet()) {
                List<String> images = folder.getValue();
                // get(0) can't fail, because every list holds at least one path. The folder name
                // is the last segment of its path.
                list.add(new ImageFolder(new File(folder.getKey()).getName(), folder.getKey(), images.get(0), images.size()));
            }
        }
        return list;
    }

    /** The images of one folder found by the last scan, newest first, none selected. */
    public static List<GalleryImage> loadImages(String folder) {
        List<GalleryImage> list = new ArrayList<>();
        synchronized (folders) {
            // The key must be the absolute path given by ImageFolder.getPath. An unknown folder
            // gives an empty list.
            List<String> images = folders.get(folder);
            if (images != null) {
                for (String path : images) {
                    list.add(new GalleryImage(path));
                }
            }
        }
        return list;
    }
}
