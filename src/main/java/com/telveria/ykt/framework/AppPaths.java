package com.telveria.ykt.framework;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on the shared storage.
 */
public class AppPaths {

    private static final String ROOT = "ykt";

    /** Where images the user saves from the app go: the app's folder under the shared Pictures. */
    public static String getImageSavePath() {
        // This only builds the path, for example <shared Pictures>/ykt. The folder is not created
        // here.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ROOT).getAbsolutePath();
    }
}
