/*
 * Lets the user replace their profile avatar: it shows the current image, then offers a camera or
 * gallery choice in a bottom dialog, with each choice gated by a runtime permission request. A
 * camera shot is written to photoFile and sent to personalInfoViewModel.validateField. The
 * validityLiveData observer then passes that file's URI to the clip screen. A gallery pick goes to
 * the clip screen directly. The clipped URI is shown in ivAvatar, and the clip result's JSON is
 * kept until onDestroy posts part of it on the "score" LiveEventBus channel.
 */
package com.telveria.ykt.user.ui.personal

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.ImageCachePaths
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.dialog.BottomDialog
import com.telveria.ykt.common.provider.VideoPlayerControl
import com.telveria.ykt.user.R
import com.telveria.ykt.user.databinding.UserActivityPersonalAvatarBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import javax.inject.Inject
import org.json.JSONObject

/**
 * Hilt injects mAppProvide into this activity, whose base class inflates the binding from
 * UserActivityPersonalAvatarBinding.
 */
@AndroidEntryPoint
class PersonalAvatarActivity : Hilt_PersonalAvatarActivity<UserActivityPersonalAvatarBinding>(UserActivityPersonalAvatarBinding::inflate) {
    /**
     * Only its getCurrentUrl() is used, as an argument to CommonUtils.getFileUri whenever a file
     * URI is built for the camera or the clip screen.
     */
    @Inject
    lateinit var mAppProvide: VideoPlayerControl

    /**
     * Created in initView. takePhoto and pickFromGallery dereference it with !!, so they rely on
     * initView having run before the dialog is used.
     */
    private var permissions: RxPermissions? = null

    /**
     * The camera's output file. It is assigned in takePhoto, saved and restored under
     * KEY_PHOTO_FILE, and read again after the capture result returns.
     */
    private var photoFile: File? = null

    /**
     * Holds the last URI returned by the clip screen, or null if that result had no data.
     */
    private var avatarUri: Uri? = null
    /**
     * Raw JSON from the clip result's "data" extra. Each clip result overwrites it, and it is only
     * read in onDestroy.
     */
    private var resultJson: String? = null

    private val viewModel by viewModels<PersonalInfoEditViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera target path, so a capture result that arrives after recreation still
        // finds its file.
        savedInstanceState?.getString(KEY_PHOTO_FILE)?.let { photoFile = File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoFile?.let { outState.putString(KEY_PHOTO_FILE, it.absolutePath) }
    }

    override fun initView() {
        permissions = RxPermissions(this)
    }

    override fun initData() {
        // The avatar extra may be null. The same drawable is passed as both placeholder and
        // fallback.
        val avatar = intent.getStringExtra("avatar")
        ImageLoader.load(this, avatar, R.drawable.personal_center_user_avatar, R.drawable.personal_center_user_avatar, binding.ivAvatar)
        // Each validity emission opens the clip screen for the current photoFile, so this runs
        // after a camera capture has been validated.
        personalInfoViewModel.validityLiveData.observe(this) {
            startClipActivity(CommonUtils.getFileUri(this, photoFile, mAppProvide.getCurrentUrl()))
        }
    }

    override fun initAction() {
        binding.ivToolbarBack.setOnClickListener {   finish() }
        // The dialog's confirm callback opens the camera and its cancel callback opens the
        // gallery.
        binding.ivMore.setOnClickListener {
            BottomDialog.newInstance().setTexts("拍照", "从手机相册选择")
                .setListener(object : BottomDialog.Listener {
                    override fun onConfirm() {
                        takePhoto()
                    }

                    override fun onCancel() {
                        pickFromGallery()
                    }
                })
                .show(supportFragmentManager, Companion.javaClass.simpleName)
        }
    }

    private fun takePhoto() {
        // With RxPermissions request, the subscriber gets a single Boolean that is true only when
        // every listed permission is granted.
        permissions!!.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .`as`(this.bindAutoDispose())
            .subscribe {
                if(!it) {
                    ToastUtils.show("请打开所需权限")
                } else {
                    if (Environment.getExternalStorageState() ==
                        Environment.MEDIA_MOUNTED) {
                        // The file name is the calibrated time in milliseconds plus ".jpg", which
                        // keeps shots taken at different moments apart.
                        photoFile = File(
                            ImageCachePaths.getPhotoDir(),
                            ServerTime.getCalibratedTimeMillis().toString() + ".jpg"
                        )
                        val photoUri = CommonUtils.getFileUri(this, photoFile, mAppProvide.getCurrentUrl())
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra("orientation", 0)
                        // With EXTRA_OUTPUT the camera writes into photoUri, so the
                        // REQUEST_CAPTURE handler reads photoFile instead of the result Intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        startActivityForResult(intent, REQUEST_CAPTURE)
                    } else {
                        ToastUtils.show("请确认已经插入SD卡")
                    }
                }
            }
    }

    private fun pickFromGallery() {
        permissions!!.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .`as`(this.bindAutoDispose())
            .subscribe {
                if(!it) {
                    ToastUtils.show("请打开所需权限")
                } else {
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(intent, REQUEST_PICK)
                    } else {
                        ToastUtils.show("请确认已经插入SD卡")
                    }
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CAPTURE -> {
                // return from camera
                if (resultCode == RESULT_OK) {
                    // photoFile is kept in the instance state, so it survives the activity being
                    // recreated while the camera was open.
                    personalInfoViewModel.validateField(this, photoFile?.absolutePath)
                }
            }
            REQUEST_PICK -> {
                if (resultCode == RESULT_OK) {
                    // A gallery pick skips validation and goes straight to clipping.
                    startClipActivity(data!!.data)
                }
            }
            REQUEST_CLIP -> {
                if (resultCode == RESULT_OK) {
                    try {
                        // The JSON is stored before the avatar is loaded.
                        resultJson = data?.getStringExtra("data")
                        loadAvatarFromIntent(data!!)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * A null data URI clears avatarUri but leaves the previously shown image in place.
     */
    private fun loadAvatarFromIntent(intent: Intent) {
        val headImageUri = intent.data
        avatarUri = headImageUri
        if (headImageUri == null) {
            return
        }
        ImageLoader.load(this, headImageUri,
            R.drawable.personal_center_user_avatar,
            R.drawable.personal_center_user_avatar, binding.ivAvatar)
    }

    private fun startClipActivity(headImageUri: Uri?) {
        // A null URI does nothing, for example when getFileUri yields null.
        headImageUri ?: return
        // The clip screen receives the clipheader_radius dimension in pixels, and its result
        // returns under REQUEST_CLIP.
        startActivityForResult(ClipHeaderActivity.start(this, headImageUri, resources.getDimensionPixelOffset(R.dimen.clipheader_radius)), REQUEST_CLIP)
    }

    companion object {
        /**
         * These three distinct codes route each result in onActivityResult.
         */
        private const val REQUEST_CAPTURE = 301
        private const val REQUEST_PICK = 302
        private const val REQUEST_CLIP = 303
        private const val KEY_PHOTO_FILE = "key_photo_file"

        fun start(context: Context, avatar: String?) {
            val intent = Intent(context, PersonalAvatarActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward by clearing the
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("avatar", avatar)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A post happens only after a clip result was received. optString gives an empty string if
        // "saltScoreInfo" is absent, and the JSONObject constructor throws JSONException on
        // malformed text.
        resultJson?.let { LiveEventBus.get<String>("score").post(JSONObject(it).optString("saltScoreInfo")) }
    }

    private val personalInfoViewModel: PersonalInfoEditViewModel
        get() = viewModel

}
