package com.telveria.ykt.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.util.Locale

/**
 * Files on the device: where images go, opening a downloaded file in another app, installing an
 * update, deleting.
 */
object FileUtils2 {

    /** The folder for saved images, ending with a separator. */
    @JvmStatic
    fun getImageDir(context: Context): String {
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        // Unlike ImageCachePaths, this path ends with a separator, so a file name can be appended
        // directly.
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
        // fileType wins over the file name's extension. Lowercasing lets "PDF" match "pdf".
        val ext = (if (fileType.isNullOrEmpty()) file.extension else fileType).lowercase(Locale.ROOT)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*/*"
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context.applicationContext, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK allows starting from a non-activity context. The read grant lets the receiving
        // app open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, mime)
        return intent
    }

    @JvmStatic
    fun openFile(context: Context, path: String, fileType: String?): Intent =
        getOpenFileIntent(context, path, fileType)

    @JvmStatic
    fun fileOf(path: String?): File? = if (path.isNullOrEmpty()) null else File(path)

    /**
     * Gives false for null, for a missing file, and for a failed delete.
     */
    @JvmStatic
    fun deleteFile(file: File?): Boolean = file != null && file.exists() && file.delete()

    /** Deletes a folder and all in it. */
    @JvmStatic
    fun deleteDir(path: String?) = CommonUtils.deletePath(path)
}
