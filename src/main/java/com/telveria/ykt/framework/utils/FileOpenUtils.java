package com.telveria.ykt.framework.utils;

import com.telveria.ykt.base.app.BaseApplication;

import java.io.File;

/**
 * The folder where speaking-test recordings wait for their upload, and their removal.
 */
public class FileOpenUtils {

    /** The recordings folder in the app's cache, ending with a separator. */
    public static String getRecordDir() {
        // The trailing separator lets callers append a file name directly, as getRecordDir() +
        // name.
        return new File(BaseApplication.getContext().getCacheDir(), "record").getAbsolutePath() + File.separator;
    }

    /** Deletes the file at the path, if there is one. */
    public static void deleteFile(String path) {
        File file = new File(path);
        // A missing path or a folder is left alone; a failed delete is ignored.
        if (file.isFile()) file.delete();
    }
}
