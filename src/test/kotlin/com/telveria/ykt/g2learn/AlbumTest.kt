/*
 * Robolectric tests of the album picker and the image pager. Four JPEGs in the app's files folder
 * serve as the device's images, listed by a content provider registered under the media store's
 * authority. The picker is driven by opening a folder from its list, ticking grid cells and
 * confirming; result waits for the picker to finish and parses the picks from its result intent as
 * GalleryImage JSON. The pager tests check the start page and the position label.
 */
package com.telveria.ykt.g2learn

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.GridView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telveria.ykt.R
import com.telveria.ykt.framework.gallery.GalleryImage
import com.telveria.ykt.framework.widget.recycler.LoadMoreSwipeRefreshLayout
import com.telveria.ykt.ui.album.Activity_Photo
import com.telveria.ykt.ui.album.ImagePagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The album: the picker lists the device's image folders (the media store, played here by a
 * provider over files in the app's folder), picks up to its limit across folders and returns the
 * picks, reduced unless "original" is ticked; the pager pages through the images it is given.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumTest {

    /** The device's media store: one row per image file of [images]. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets the same one-column cursor holding the DATA path of each file, whatever
         * the URI, projection or selection.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { images.forEach { addRow(arrayOf(it.absolutePath)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * Set before each test and kept in the companion, because Robolectric creates the provider
         * instance, which has no other link to the test.
         */
        var images: List<File> = emptyList()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun deviceImages() {
        // Each image is a blank 2000x1500 JPEG under filesDir/<folder>.
        fun image(folder: String, name: String) = File(app.filesDir, "$folder/$name").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Three images go in Camera and one in Screenshots; the tests take folder 0 as Camera and
        // folder 1 as Screenshots.
        images = listOf(image("Camera", "a.jpg"), image("Camera", "b.jpg"), image("Camera", "c.jpg"), image("Screenshots", "s.jpg"))
        // Registered under MediaStore.AUTHORITY, so the picker's image queries reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openFolder(activity: Activity_Photo, index: Int) {
        val list = activity.findViewById<LoadMoreSwipeRefreshLayout>(R.id.rv_photo).recyclerView
        // A layout pass makes the folder rows' view holders exist before one is clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    private fun tick(activity: Activity_Photo, index: Int): CheckBox {
        val grid = activity.findViewById<GridView>(R.id.gv_image)
        // Exact specs give the grid a real size, so its cells are created and can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        val box = grid.getChildAt(index).findViewById<CheckBox>(R.id.cb_gallery_image)
        box.performClick()
        idle()
        return box
    }

    private fun confirm(activity: Activity_Photo): List<GalleryImage> {
        activity.findViewById<View>(R.id.confirm_text).performClick()
        return result(activity)
    }

    /** Runs the main looper until the picker, saving on its own thread, finishes, and reads the picks it returned. */
    private fun result(activity: Activity_Photo): List<GalleryImage> {
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) { Thread.sleep(10); idle() }
        assertTrue(activity.isFinishing)
        // The picks come back as a JSON list under BUNDLE_KEY_GALLERY_RESULT.
        val result = shadowOf(activity).resultIntent.getStringExtra(Activity_Photo.BUNDLE_KEY_GALLERY_RESULT)
        return Gson().fromJson(result, object : TypeToken<List<GalleryImage>>() {}.type)
    }

    @Test
    fun picksUpToTheLimitAcrossFoldersAndReturnsReducedCopies() {
        // The picker is opened with a limit of 2.
        val activity = Robolectric.buildActivity(Activity_Photo::class.java, Activity_Photo.getIntent(app, 2)).setup().get()
        idle()
        openFolder(activity, 1) // Screenshots
        tick(activity, 0)
        activity.onBackPressed() // back to the folder list, the pick kept
        idle()
        openFolder(activity, 0) // Camera
        tick(activity, 0)
        tick(activity, 1) // over the limit: refused

        // The label counts the picks against the limit: one from each folder, with the second
        // Camera pick refused.
        assertEquals("确定(2/2)", activity.findViewById<TextView>(R.id.confirm_text).text.toString())
        val picked = confirm(activity)
        assertEquals(Activity_Photo.GALLERY_RESULT_CODE, shadowOf(activity).resultCode)
        assertEquals(2, picked.size)
        // Without original ticked, each pick is a reduced copy written under cacheDir/images.
        picked.forEach { assertTrue(it.path, it.path.startsWith(File(app.cacheDir, "images").path) && File(it.path).length() > 0) }
    }

    @Test
    fun reducedCopiesAreSavedWhileTheMainThreadIsFree() {
        val activity = Robolectric.buildActivity(Activity_Photo::class.java, Activity_Photo.getIntent(app, 9)).setup().get()
        idle()
        openFolder(activity, 0)
        tick(activity, 0)
        val saved = File(app.cacheDir, "images")
        // Files already in the folder are counted, so only the new copy is looked for.
        val before = saved.list()?.size ?: 0
        activity.findViewById<View>(R.id.confirm_text).performClick()

        // The main looper is not run while waiting: the copy is written only if saving left the UI thread.
        val end = System.currentTimeMillis() + 10_000
        while ((saved.list()?.size ?: 0) == before && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(before + 1, saved.list()?.size ?: 0)
        // Then lets the picker finish.
        result(activity)
    }

    @Test
    fun originalTickedReturnsTheFilesThemselves() {
        val activity = Robolectric.buildActivity(Activity_Photo::class.java, Activity_Photo.getIntent(app, 9)).setup().get()
        idle()
        openFolder(activity, 0)
        tick(activity, 2)
        // Ticking original makes the picked file's own path come back, with no copy.
        activity.findViewById<View>(R.id.original_size_text).performClick()

        assertEquals(listOf(images[2].absolutePath), confirm(activity).map { it.path })
    }

    @Test
    fun originalTickedReturnsThePicksOfEveryFolder() {
        val activity = Robolectric.buildActivity(Activity_Photo::class.java, Activity_Photo.getIntent(app, 9)).setup().get()
        idle()
        openFolder(activity, 1) // Screenshots
        tick(activity, 0)
        activity.onBackPressed()
        idle()
        openFolder(activity, 0) // Camera
        tick(activity, 2)
        activity.findViewById<View>(R.id.original_size_text).performClick()

        // The picks of both folders are returned; they are compared as a set because their order
        // is not checked.
        assertEquals(setOf(images[3].absolutePath, images[2].absolutePath), confirm(activity).map { it.path }.toSet())
    }

    @Test
    fun pagerStartsAtTheGivenImageAndCountsThePages() {
        val urls = arrayListOf(images[0].path, images[1].path, images[2].path)
        // The pager starts at index 1 of three.
        val activity = Robolectric.buildActivity(ImagePagerActivity::class.java, ImagePagerActivity.getIntent(app, urls, 1)).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        val indicator = activity.findViewById<TextView>(R.id.indicator)
        assertEquals(1, pager.currentItem)
        // The label is one-based, so position 1 of 3 shows as 2/3.
        assertEquals("2/3", indicator.text.toString())

        pager.currentItem = 2
        assertEquals("3/3", indicator.text.toString())

        // With a single image, the position label is hidden.
        val single = Robolectric.buildActivity(ImagePagerActivity::class.java, ImagePagerActivity.getIntent(app, images[3].path)).setup().get()
        assertEquals(View.GONE, single.findViewById<View>(R.id.indicator).visibility)
    }
}
