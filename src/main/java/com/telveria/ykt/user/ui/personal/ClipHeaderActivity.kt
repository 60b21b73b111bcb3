/*
 * Shows the picked image from the intent's data URI and, on submit, draws the image area into a
 * bitmap, crops the square under the circular frame, writes it as a JPEG in the cache directory
 * and starts the avatar upload. When the view model reports a saved user result, the activity
 * returns the cropped file's URI, plus the result's ext as a string extra, with RESULT_OK and
 * finishes. Each new avatar URL is also posted on the event bus under the avatar key.
 */
package com.telveria.ykt.user.ui.personal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.common.provider.VideoPlayerControl
import com.telveria.ykt.user.databinding.UserActivityClipHeaderBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * 头像裁剪：取圆形框内的图像，上传并保存为头像，返回裁剪后的图片与保存结果
 */
@AndroidEntryPoint
class ClipHeaderActivity :
    Hilt_ClipHeaderActivity<UserActivityClipHeaderBinding>(UserActivityClipHeaderBinding::inflate) {

    @Inject
    lateinit var mAppProvide: VideoPlayerControl

    private val viewModel by viewModels<PersonalInfoEditViewModel>()
    private var clipFile: File? = null

    override fun initView() {}

    override fun initData() {
        ImageLoader.loadImage(this, intent.data, binding.srcPic)
        viewModel.userSaveResultLiveData.observe(this) { result ->
            val file = clipFile ?: return@observe
            val data = Intent().setData(CommonUtils.getFileUri(this, file, mAppProvide.getCurrentUrl()))
            result.ext?.let { data.putExtra("data", it.toString()) }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        viewModel.avatarLiveData.observe(this) { LiveEventBus.get<String>("avatar").post(it) }
    }

    override fun initAction() {
        binding.ivToolbarBack.setOnClickListener { finish() }
        binding.ivClipHeaderSubmit.setOnClickListener {
            val file = File(cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
            // Quality 90 of 100; use closes the stream after compressing, so the file is complete
            // before the upload starts.
            FileOutputStream(file).use { clip().compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // Stored before the upload so the result observer can return this file.
            clipFile = file
            viewModel.uploadAvatar(file)
        }
    }

    /** 把图片区域绘制下来，截取圆形框所在的正方形 */
    private fun clip(): Bitmap {
        val container = binding.rlContainer
        // Sizes are kept at least 1 because createBitmap rejects a zero width or height, as before
        // layout.
        val whole = Bitmap.createBitmap(container.width.coerceAtLeast(1), container.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Hidden during the draw and shown again after, keeping the frame out of the captured
        // pixels.
        binding.clipView.visibility = android.view.View.INVISIBLE
        container.draw(Canvas(whole))
        binding.clipView.visibility = android.view.View.VISIBLE
        val rect = binding.clipView.clipRect
        // The crop is clamped into the capture: with a 1080x1200 bitmap and a frame at left 140,
        // top 300, width 800, size is min(800, 940, 900) = 800; a frame past an edge shrinks to
        // fit.
        val left = rect.left.coerceIn(0, whole.width - 1)
        val top = rect.top.coerceIn(0, whole.height - 1)
        val size = minOf(rect.width(), whole.width - left, whole.height - top).coerceAtLeast(1)
        return Bitmap.createBitmap(whole, left, top, size, size)
    }

    companion object {
        /** [radius] 为裁剪框半径（像素），裁剪框按视图宽度比例绘制 */
        fun start(context: Context, uri: Uri, radius: Int): Intent =
            Intent(context, ClipHeaderActivity::class.java).setData(uri).putExtra("radius", radius)
    }
}
