package com.telveria.ykt.framework.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes images to files: a bitmap as a JPEG with a time-stamped name in a given folder, or a
 * reduced copy of an image file.
 */
public class BitmapSaver {

    /** The saved file's path, or null when the folder or the file can't be written. */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir) {
        File folder = new File(dir);
        // && binds tighter than ||, so this fails only when bitmap is null, or when the folder is
        // missing and can't be created.
        if (bitmap == null || !folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        // The name comes from the save time in milliseconds.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100. On false the method returns null, and whatever was written to the
            // file stays on disk.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * A reduced copy of the image at path, at most 1280 px on its longer side, as a JPEG in the
     * app's cache; the original path when the image can't be read or the copy written.
     */
    public static String save(Context context, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Integer halving until the longer side fits. Example: 4000x3000 gives 4000, 2000, then
        // 1000, so the size is 4 and the image decodes at 1000x750. An unreadable file leaves the
        // bounds at -1, so the loop is skipped, the decode yields null and the original path is
        // returned.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        String saved = saveBitmap(context, bitmap, new File(context.getCacheDir(), "images").getAbsolutePath());
        return saved == null ? path : saved;
    }

    /** Whether a file with content stands at path. */
    public static boolean isFileSaved(Context context, String path) {
        // length() is 0 for a missing file, so a missing file and an empty one both give false.
        return path != null && new File(path).length() > 0;
    }
}
