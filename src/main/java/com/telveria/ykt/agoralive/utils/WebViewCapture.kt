/*
 * Captures the whole page of an X5 WebView into a Bitmap, plans bitmap sizes against the remaining
 * heap, and saves bitmaps into a named folder under the public Pictures directory. All state sits
 * in this singleton. init or the setters must supply the WebView, context and album name before
 * captureWebView or saveToAlbum run, and scaleFactor sets the share of heap headroom that
 * calculateBitmapSpec may plan for.
 */
package com.telveria.ykt.agoralive.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.View
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.widget.ToastUtils
import com.tencent.smtt.sdk.WebView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
改变缩放比例间接调整图片质量
webview 保存图片 使用
 */
object WebViewCapture {
    private var webView: WebView? = null
    private var context: Context ?=null
    private var scaleFactor = 0.5f
    private var albumName: String?=null //相册名

    fun getWebView(): WebView? {
        return webView
    }

    fun setWebView(webView: WebView?) {
        this.webView = webView
    }

    fun getScaleFactor() : Float {
        return scaleFactor
    }

    fun setScaleFactor(scaleFactor: Float) {
        this.scaleFactor = scaleFactor
    }

    fun setContext(context : Context? ) {
        this.context = context
    }

    fun getContext(): Context? {
        return context
    }

    fun setAlbumName(albumName : String? ) {
        this.albumName = albumName
    }

    fun getAlbumName(): String? {
        return albumName
    }

    /**
     * 默认缩放比0.5
     */
    fun init(context: Context, webView: WebView?,  albumName: String?) {
        setWebViewWithScale(webView, 0.5f)
        this.context = context
        this.albumName = albumName
    }

    fun setWebViewWithScale(webView: WebView?, scaleFactor: Float) {
        this.webView = webView
        // Factors outside 0.1 to 0.9 fall back to 0.5, so 1.0 becomes 0.5 while 0.3 is kept.
        // setScaleFactor does not apply this range.
        this.scaleFactor = if (scaleFactor > 0.9f || scaleFactor < 0.1f) 0.5f else scaleFactor
    }

    fun captureWebView(): Bitmap? {//截图的宽度和高度
        // Width and height are the full scrollable size rather than the visible size, so the
        // bitmap covers the whole page. A null webView throws here.
        val width = webView!!.computeHorizontalScrollRange()
        val height = webView!!.computeVerticalScrollRange()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Scales drawing by scroll range over content size on each axis, so the snapshot drawn in
        // content units fills the bitmap.
        canvas.scale(
            width.toFloat() / webView!!.contentWidth.toFloat(),
            height.toFloat() / webView!!.contentHeight.toFloat()
        )
        // Without the X5 extension, the bitmap already allocated is dropped and null is returned.
        if (webView?.x5WebViewExtension == null) return null
        webView?.x5WebViewExtension?.snapshotWholePage(canvas, false, false)

        return bitmap
    }


    fun calculateBitmapSize(v: View?): BitmapSpec {
        return calculateBitmapSpec(v!!.width, v.height)
    }

    fun calculateBitmapSpec(w: Int, h: Int): BitmapSpec {
        //调用 Runtime.getRuntime().maxMemory() 会获取最大可用内存，并且返回的结果是以字节为单位的
        val max = Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory()
        val maxMemory = (max * scaleFactor).toLong()
        var width = w
        var height = h
        var config = Bitmap.Config.ARGB_8888;
        // The second test is the stricter one, so the loop runs while an ARGB_8888 bitmap at 4
        // bytes per pixel exceeds a third of the budget. Example with a budget of 30,000,000:
        // 1080x20000 needs 43,200,000 even as RGB_565. Because 1080 is divisible by 3, it shrinks
        // to 720x13333, whose RGB_565 size of 19,199,520 fits, giving RGB_565 at 720x13333.
        while ((width * 4 * height.toLong()) > maxMemory || (width * 4 * height.toLong()) > maxMemory / 3) {
            config = Bitmap.Config.RGB_565
            if (width * 2 * height.toLong() <= maxMemory) {
                break
            }

            if (width % 3 == 0) {
                width = width * 2 / 3
                height = height * 2 / 3
                // Resetting to ARGB_8888 lets the next pass recheck the smaller size from the
                // start, and the result keeps ARGB_8888 if the loop ends on its condition.
                config = Bitmap.Config.ARGB_8888
                continue
            }
            // 图片太长,
            height = (maxMemory / 2 / width).toInt()
            height = height / 2 * 2
            break
        }

        return BitmapSpec(config, width, height, w, h)

    }

    /**
     * 保存截图到相册并通知图库刷新
     * @return 当前始终返回 null
     */
    fun saveToAlbum(bitmap: Bitmap?): Uri? {
        val rootDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + albumName
        if (bitmap == null) {
            return null
        }
        var fos: OutputStream?
        //生成jpg
        val time = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss-SSS")
        var uri4Database: File?
        val bitmapFile = File(rootDirectory, "$time.jpg")
        try {
            if (!bitmapFile.exists()) {
                bitmapFile.parentFile.mkdirs() //父目录不存在，连文件夹也建
                bitmapFile.createNewFile()
            }
            fos = FileOutputStream(bitmapFile)
            // The data written is PNG, and for PNG the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
            uri4Database = bitmapFile
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed write deletes the partial file and leaves uri4Database null, which skips
            // the scan broadcast and the toast.
            bitmapFile.delete()
            uri4Database = null
        }
        //通知图库刷新
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val albumPath = externalStorageDirectory.path
        //数据库表中加一条数据
        if (uri4Database != null) {
            // The media scanner broadcast asks the gallery to index the new file, and it is sent
            // only when a context has been set.
            context?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + uri4Database.absolutePath)))
            ToastUtils.showToast("截图已保存至相册")
        }
        return null
    }
    /**
     * The plan produced by calculateBitmapSpec: the chosen config and target size, plus the source
     * size, so callers can tell how far it was reduced.
     */
    class BitmapSpec(config: Bitmap.Config, width: Int, height: Int, sourceWidth: Int, sourceHeight: Int) {
        private var config: Bitmap.Config
        private var width = 0
        private var height = 0
        private var sourceWidth = 0
        private var sourceHeight = 0

        init {
            this.config = config
            this.width = width
            this.height = height
            this.sourceWidth = sourceWidth
            this.sourceHeight = sourceHeight
        }

        fun getConfig(): Bitmap.Config {
            return config
        }

        fun setConfig(config: Bitmap.Config) {
            this.config = config
        }

        fun getWidth(): Int {
            return width
        }

        fun setWidth(width: Int) {
            this.width = width
        }

        fun getHeight(): Int {
            return height
        }

        fun setHeight(height: Int) {
            this.height = height
        }

        fun getSourceWidth(): Int {
            return sourceWidth
        }

        fun setSourceWidth(sourceWidth: Int) {
            this.sourceWidth = sourceWidth
        }

        fun getSourceHeight(): Int {
            return sourceHeight
        }

        fun setSourceHeight(sourceHeight: Int) {
            this.sourceHeight = sourceHeight
        }
    }


}
