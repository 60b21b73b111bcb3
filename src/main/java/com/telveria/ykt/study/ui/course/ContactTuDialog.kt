/*
 * Shows a dialog with a course tutor's name, avatar, phone number and QR code, built from a
 * CourseInfoBean passed in its arguments. initData reads that bean, shows the QR code at once and
 * looks up the tutor by tutorId in a coroutine, which fills the name, avatar and phone later. The
 * phone listener reads whatever the lookup has stored in phone by the time it is tapped.
 */
package com.telveria.ykt.study.ui.course

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.core.graphics.drawable.toBitmap

import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.data.ImageUtils
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.common.bean.dto.AssistTeacherDTO
import com.telveria.ykt.common.provider2.AssistTeacherDao
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.CourseInfoBean
import com.telveria.ykt.study.databinding.StudyDialogContactTuBinding

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContactTuDialog : Hilt_ContactTuDialog<StudyDialogContactTuBinding>(StudyDialogContactTuBinding::inflate) {

  companion object {
    const val ARG_COURSE_INFO = "course_info"

    /**
     * Create the dialog through this method; initData casts the argument back without a null
     * check.
     */
    fun newInstance(bean: CourseInfoBean): ContactTuDialog {
      return ContactTuDialog().apply {
        arguments = Bundle().apply {
          putSerializable(ARG_COURSE_INFO, bean)
        }
      }
    }
  }
  private var courseInfo: CourseInfoBean? = null
  private var assistTeacher: AssistTeacherDTO? = null
  /**
   * Stays empty until the tutor lookup succeeds, so an earlier tap dials "tel:" with no number.
   */
  private var phone = ""

  @Inject
  lateinit var mAssistTeacherProvide: AssistTeacherDao

  override fun initViews() {

  }

  override fun initData() {
    courseInfo = arguments?.getSerializable(ARG_COURSE_INFO) as CourseInfoBean

    launch {
      // toLong throws on non-numeric tutorId text; a null result leaves the views unchanged.
      val result = mAssistTeacherProvide.getAssistTeacherById(courseInfo!!.tutorId.toLong())
      assistTeacher = result
      if (result == null) {
        return@launch
      }
      viewBinding?.tvTuName?.text = result.realname
      ImageLoader.load(
        requireActivity(),
        result.avatar,
        R.drawable.study_pic_avatar_default,
        R.drawable.study_pic_avatar_default,
        viewBinding?.ivTuHeader
      )
      phone = result.phone ?: ""
      viewBinding?.tvTuPhone?.text = phone
    }

    ImageLoader.load(requireActivity(), courseInfo?.tutorQrCode, viewBinding?.ivTuQrcode)
  }

  override fun initListeners() {
    viewBinding?.ivClose?.setClickDelay {
      this.dismiss()
    }
    viewBinding?.tvTuPhone?.setClickDelay {
      // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
      val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      startActivity(intent)
      dismiss()
    }
    // Checked only when listeners are set up; with no QR code, tvSave gets no click handler.
    if (courseInfo?.tutorQrCode != null) {
      viewBinding?.tvSave?.setClickDelay {
        // Save the QR code image to the pictures folder and let the media scanner pick it up
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/teacher"
        val dir = File(directory)
        dir.mkdirs()
        // Uses the image currently shown, so the QR code must have finished loading.
        val bitmap = viewBinding?.ivTuQrcode?.drawable?.toBitmap()
        val saveBitmap = ImageUtils.saveBitmap(requireContext(), bitmap, dir.absolutePath)
        // Tells the media scanner about the new file so it appears in the gallery.
        BaseApplication.getInstance().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(saveBitmap))))
        OpenWeichatQrcodeScannerDialog.newInstance().show(parentFragmentManager, "OpenWeichatQrcodeScannerDialog")

        ToastUtils.show("二维码已保存到系统相册")
        dismiss()
      }
    }
  }
}
