/*
 * Shows a notice in two text views, a collapsed one and an expanded one, and an icon swaps which
 * one is visible. newInstance stores the notice text and link in the arguments, initView reads
 * them into fields, and initData renders both views from those fields. setNotice replaces the
 * fields later and renders again. When the link is non-empty, the whole text becomes one clickable
 * span, and tapping either view also opens NoticeWebActivity with that link.
 */
package com.telveria.ykt.agoralive.ui.bar

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.os.Bundle
import android.view.View
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraNoticeBinding
import com.telveria.ykt.agoralive.models.NoticeEntity
import com.telveria.ykt.agoralive.ui.notice.NoticeWebActivity
import com.telveria.ykt.base.fragment.BaseFragment

/**
 * 功能描述： 公告信息View.
 */
class AgoraNoticeFragment :
  BaseFragment<AgoraFragmentAgoraNoticeBinding>(AgoraFragmentAgoraNoticeBinding::inflate) {

  private var noticeContent: String? = null
  private var noticeLink: String? = null

  /**
   * False while the collapsed view is shown; toggleExpanded flips it only after swapping
   * visibilities.
   */
  private var expanded = false

  companion object Factory {
    const val NOTICE = "notice"
    const val URL = "url"
    /**
     * The arguments keep the values across fragment recreation, and initView reads them back under
     * the same keys.
     */
    fun newInstance(notice: String, url: String): AgoraNoticeFragment {
      val fragment = AgoraNoticeFragment()
      val bundle = Bundle()
      bundle.putString(NOTICE, notice)
      bundle.putString(URL, url)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun initView() {
    // renderNotice reads only these fields, so they must be set before it runs.
    noticeContent = arguments?.getString(NOTICE)
    noticeLink = arguments?.getString(URL)
  }

  override fun initData() {
    renderNotice()
  }

  /**
   * Both views are rewritten, so a notice with an empty link replaces any earlier span with plain
   * text.
   */
  fun setNotice(noticeEntity: NoticeEntity) {
    noticeContent = noticeEntity.noticeContent
    noticeLink = noticeEntity.noticeLink
    renderNotice()
  }

  override fun initListeners() {
    binding?.noticeMessage?.setOnClickListener {
      // A null or empty link makes the tap do nothing.
      if (!noticeLink.isNullOrEmpty()) {
        noticeLink?.let {
          requireActivity().startActivity(NoticeWebActivity.newIntent(requireActivity(), it))
        }
      }
    }
    binding?.noticeMessageExpanded?.setOnClickListener {
      if (!noticeLink.isNullOrEmpty()) {
        noticeLink?.let {
          requireActivity().startActivity(NoticeWebActivity.newIntent(requireActivity(), it))
        }
      }
    }
    binding?.expandIcon?.setOnClickListener {
      toggleExpanded()
    }
  }

  private fun toggleExpanded() {
    // Starting from false, the first tap shows the expanded view, sets the collapse icon and
    // leaves expanded true.
    if (expanded) {
      //折叠
      binding?.expandIcon?.setImageResource(R.drawable.agora_ic_exhibit)
      binding?.noticeMessage?.visibility = View.VISIBLE
      binding?.noticeMessageExpanded?.visibility = View.GONE

    } else {
      //展开
      binding?.expandIcon?.setImageResource(R.drawable.agora_ic_collect)
      binding?.noticeMessage?.visibility = View.GONE
      binding?.noticeMessageExpanded?.visibility = View.VISIBLE
    }
    expanded = !expanded
  }

  private fun renderNotice() {
    // The span covers the whole text, so for "Exam at 8" (length 9) it runs 0..9.
    // LinkMovementMethod is what routes taps to the span.
    if (!TextUtils.isEmpty(noticeLink)) {
      val content = SpannableString(noticeContent)
      val clickContent =
        UrlClickableSpan(requireActivity(), noticeLink!!)
      content.setSpan(clickContent, 0, noticeContent?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      binding?.noticeMessage?.text = content
      binding?.noticeMessage?.movementMethod = LinkMovementMethod.getInstance()
    } else {
      binding?.noticeMessage?.text = noticeContent
    }

    // A separate SpannableString is built for the expanded view.
    if (!TextUtils.isEmpty(noticeLink)) {
      val content = SpannableString(noticeContent)
      val clickContent =
        UrlClickableSpan(requireActivity(), noticeLink!!)
      content.setSpan(clickContent, 0, noticeContent?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      binding?.noticeMessageExpanded?.text = content
      binding?.noticeMessageExpanded?.movementMethod = LinkMovementMethod.getInstance()
    } else {
      binding?.noticeMessageExpanded?.text = noticeContent
    }
  }

  /**
   * 高亮可点击的文本字符串
   */
  class UrlClickableSpan(
    val context: Context,
    val url: String
  ) :
    ClickableSpan() {

    override fun onClick(widget: View) {
      // Cancels input events still queued on the view before the activity starts.
      widget.cancelPendingInputEvents()
      context.startActivity(NoticeWebActivity.newIntent(context, url))
    }
  }

}
