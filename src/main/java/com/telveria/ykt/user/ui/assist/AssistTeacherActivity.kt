/*
 * Shows a pull-to-refresh list of assist teachers and lets the user save a teacher's QR code to
 * the gallery or dial a teacher's phone number. initView builds the list, adapter and permission
 * helper. initData starts a refresh and observes teacherLiveData. initAction links the refresh
 * listener to viewModel.loadAssistTeachers and builds the save dialog. initAction relies on the
 * adapter created in initView. A long press in the adapter reaches onSaveImage, which checks
 * permissions, stores the URL in mQrUrl and opens the dialog; confirming the dialog runs
 * saveQrImage.
 */
package com.telveria.ykt.user.ui.assist

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telveria.ykt.base.ImageCachePaths
import com.telveria.ykt.base.data.ImageUtils
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.dialog.BottomDialog
import com.telveria.ykt.user.R
import com.telveria.ykt.user.databinding.UserActivityAssistTeacherBinding
import com.telveria.ykt.user.ui.personal.PersonalAvatarActivity
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint

/** 辅导老师
 */
@AndroidEntryPoint
class AssistTeacherActivity: Hilt_AssistTeacherActivity<UserActivityAssistTeacherBinding>(UserActivityAssistTeacherBinding::inflate),
    AssistTeacherAdapter.OnItemActionListener {
    /**
     * Created in initView with an empty list; the teacherLiveData observer replaces its contents
     * on each result.
     */
    private lateinit var mAssistTeacherAdapter: AssistTeacherAdapter
    /**
     * Built in initAction; onSaveImage shows it only after storage permissions are granted, and
     * saveQrImage dismisses it once a bitmap loads.
     */
    private lateinit var mSaveImageDialog: BottomDialog
    private lateinit var mPermissions: RxPermissions
    private val viewModel: AssistTeacherViewModel by viewModels()
    /**
     * Carries the QR image URL from onSaveImage to saveQrImage; it is set just before the dialog
     * opens, so confirming saves the code that was last long-pressed.
     */
    var mQrUrl: String? = null
    override fun initView() {
        val textHeader = binding.refreshLayout.refreshHeader as MaterialHeader
        textHeader.setColorSchemeColors(-0xc35c08)
        binding.assistTeacherList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.assistTeacherList.itemAnimator = DefaultItemAnimator()
        mAssistTeacherAdapter = AssistTeacherAdapter(R.layout.user_item_assist_teacher, ArrayList())
        binding.assistTeacherList.adapter = mAssistTeacherAdapter

        // Only pull-down refresh is used, and each result replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        mPermissions = RxPermissions(this)
    }

    override fun initData() {
        // Starts the first load through the same refresh listener that a pull-down triggers.
        binding.refreshLayout.autoRefresh()
        viewModel.teacherLiveData.observe(this, {
            // Each emission stops the refresh animation and replaces the adapter list, so an empty
            // list clears the screen.
            binding.refreshLayout.finishRefresh()
            mAssistTeacherAdapter.setList(it)
        })


    }

    override fun initAction() {
        binding.ivToolbarBack.setOnClickListener {
            finish()
        }

        mAssistTeacherAdapter.setListener(this)
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                viewModel.loadAssistTeachers()
            }

        })
        // Confirming shows the loading overlay before saving, and saveQrImage hides it in both
        // load callbacks; cancelling does nothing.
        mSaveImageDialog = BottomDialog.newInstance()
            .setTexts("保存到相册", "取消")
            .setListener(object : BottomDialog.Listener {
                override fun onConfirm() {
                    showLoading()
                    saveQrImage()
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Loads mQrUrl as a bitmap, writes it into the image save directory, inserts that file into
     * the gallery and then scans it. The success toast appears only when both the insert and the
     * scan return true; every other outcome shows the failure toast.
     */
    private fun saveQrImage() {
       ImageLoader.loadBitmap(this, mQrUrl, object: SimpleTarget<Bitmap>() {
           override fun onLoadFailed(drawable: Drawable?) {
               super.onLoadFailed(drawable)
               ToastUtils.show("图片保存失败")
               hideLoading()
           }

           override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
               val path = ImageUtils.saveBitmap(this@AssistTeacherActivity, resource, ImageCachePaths.getImageSaveDir())
               val successInsert = ImageUtils.insertImageToGallery(this@AssistTeacherActivity, path)
               // The dialog is dismissed only when the bitmap loads; after a load failure it stays
               // open.
               mSaveImageDialog.dismiss()
               if (successInsert) {
                   val successScan = ImageUtils.scanFile(this@AssistTeacherActivity, path)
                   if (successScan) ToastUtils.show("图片保存成功")
                   else ToastUtils.show("图片保存失败")
               } else ToastUtils.show("图片保存失败")
               hideLoading()
           }
       })
    }

    fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loadingLayout.visibility = View.GONE
    }

    /**
     * Storage read and write permissions are requested on every call, and a denial shows a toast
     * asking the user to grant them. When permission is granted but the URL is null or empty,
     * nothing is shown.
     */
    override fun onSaveImage(wxQrCode: String?) {
        if (mPermissions == null) return
        mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .`as`(bindAutoDispose())
            .subscribe { result: Boolean ->
                if (result) {
                    if (mSaveImageDialog == null || TextUtils.isEmpty(wxQrCode)) return@subscribe
                    mQrUrl = wxQrCode
                    mSaveImageDialog.show(
                        supportFragmentManager,
                        PersonalAvatarActivity.javaClass.simpleName
                    )
                } else ToastUtils.show("请打开所需权限")
            }

    }

    /**
     * Opens the dialer with the number already filled in and does not place the call; the adapter
     * calls this only for a non-empty phone.
     */
    override fun onPhone(phone: String?) {
        val phoneIntent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$phone")
        )
        phoneIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(phoneIntent)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AssistTeacherActivity::class.java)
            // If this activity is already in the task, the activities above it are closed instead
            // of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

}
