/*
 * Device file helpers: moving a file into a folder, extracting a zip while keeping every entry
 * inside the target folder, building open and install intents, and deleting. From Android N
 * onward, the open intent exposes the file through the app's FileProvider content URI rather than
 * a file URI. unzip catches its own exceptions and reports the outcome only through ZipCallback.
 */
package com.telveria.ykt.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.zip.ZipFile

/**
 * 文件工具：移动文件、解压 zip
 *
 * Files on the device: where images go, opening a downloaded file in another app, installing an
 * update, deleting.
 */
object FileUtils {

    /**
     * onSuccess runs after all entries are written and onFailure when any step throws; entries
     * already written stay on disk.
     */
    interface ZipCallback {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * 把文件移到目标文件夹下（文件名不变）；已在该文件夹时不动
     */
    @JvmStatic
    fun moveFile(srcPath: String?, destDir: String?): Boolean {
        // Null or empty arguments give false without touching the disk.
        if (srcPath.isNullOrEmpty() || destDir.isNullOrEmpty()) return false
        val src = File(srcPath)
        val target = File(destDir, src.name)
        if (!src.exists()) return false
        // Compared as absolute files, so a relative and an absolute form of one path match; for
        // example, moving /a/x.txt into /a returns true with no rename.
        if (src.absoluteFile == target.absoluteFile) return true
        // Creates the target folder if missing; renameTo can still fail, for example across
        // storage volumes, and then false is returned.
        target.parentFile?.mkdirs()
        return src.renameTo(target)
    }

    /**
     * 把 zip 解压到目标文件夹，完成后回调
     */
    @JvmStatic
    fun unzip(zipPath: String, destDir: String, callback: ZipCallback?) {
        try {
            // The canonical form resolves ".." and links, so the containment check below compares
            // real paths.
            val root = File(destDir).canonicalFile
            ZipFile(zipPath).use { zip ->
                for (entry in zip.entries()) {
                    // For example, an entry named ../x.txt resolves beside root, fails the prefix
                    // check and is skipped.
                    val out = File(root, entry.name).canonicalFile
                    // Entries that would land outside the target folder are skipped.
                    if (out != root && !out.path.startsWith(root.path + File.separator)) continue
                    // Directory entries only create folders; file entries create their own
                    // parents, since a zip need not list a folder before its files.
                    if (entry.isDirectory) {
                        out.mkdirs()
                        continue
                    }
                    out.parentFile?.mkdirs()
                    // An existing file at the same path is overwritten.
                    zip.getInputStream(entry).use { input ->
                        FileOutputStream(out).use { input.copyTo(it) }
                    }
                }
            }
            callback?.onSuccess()
        } catch (e: Exception) {
            callback?.onFailure()
        }
    }

    /** The folder for saved images, ending with a separator. */
    @JvmStatic
    fun getImageDir(context: Context): String {
        // Falls back to internal storage when external storage is unavailable.
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        // The trailing separator lets callers append a file name directly, unlike the
        // ImageCachePaths folders.
        return File(root, "images").absolutePath + File.separator
    }

    @JvmStatic
    fun getInstallIntent(context: Context, path: String): Intent? =
        CommonUtils.createInstallIntentWithProvider(context, path)

    @JvmStatic
    fun getLegacyInstallIntent(path: String): Intent? = CommonUtils.createInstallIntent(path)

    /**
     * A VIEW intent for a downloaded file; [fileType] is its extension ("pdf", "mp3", ...), else
     * the file name's is used.
     */
    @JvmStatic
    fun getOpenFileIntent(context: Context, path: String, fileType: String?): Intent {
        val file = File(path)
        val ext = (if (fileType.isNullOrEmpty()) file.extension else fileType).lowercase(Locale.ROOT)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*/*"
        // From Android N, a file URI handed to another app throws FileUriExposedException. A
        // content URI from the provider registered as package name plus ".fileprovider" is used
        // instead; it throws if the file lies outside that provider's paths.
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context.applicationContext, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets a non-activity context start the intent; the read grant lets the receiving
        // app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, mime)
        return intent
    }

    @JvmStatic
    fun openFile(context: Context, path: String, fileType: String?): Intent =
        getOpenFileIntent(context, path, fileType)

    /**
     * Null or empty paths give null instead of a File.
     */
    @JvmStatic
    fun fileOf(path: String?): File? = if (path.isNullOrEmpty()) null else File(path)

    /**
     * False for null, missing files and failed deletes; File.delete does not remove a non-empty
     * folder.
     */
    @JvmStatic
    fun deleteFile(file: File?): Boolean = file != null && file.exists() && file.delete()

    /** Deletes a folder and all in it. */
    @JvmStatic
    fun deleteDir(path: String?) = CommonUtils.deletePath(path)
}
