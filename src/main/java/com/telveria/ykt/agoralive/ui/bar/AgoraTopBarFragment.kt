/*
 * A title bar fragment that shows a title passed in through its arguments and turns taps on its
 * views into signals. Taps on the bar, back and more views post fixed values to the
 * activity-scoped LiveViewModel. Refresh instead broadcasts a string on an event bus channel. The
 * fragment keeps no state of its own.
 */
package com.telveria.ykt.agoralive.ui.bar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraTopBarBinding
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AgoraTopBarFragment : Hilt_AgoraTopBarFragment<AgoraFragmentAgoraTopBarBinding>(
    AgoraFragmentAgoraTopBarBinding::inflate
), View.OnClickListener {

    private val viewModel: LiveViewModel by activityViewModels()

    companion object AgoraTopBarFragmentFactory {
        private val TITLE_KEY = "title"
        fun getTitleKey(): String {
            return TITLE_KEY
        }

        fun newInstance(title: String): AgoraTopBarFragment {
            val args = Bundle()
            val fragment = AgoraTopBarFragment()
            // newInstance and initData both read the key from TITLE_KEY, so they always match.
            args.putString(getTitleKey(), title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
    }

    override fun initData() {
        val title = arguments?.getString(TITLE_KEY)
        // If the fragment was created without newInstance, the title is null and the text is left
        // empty.
        binding?.tvAgoraTopBarTitle?.text = title

        binding?.clAgoreTopBar?.setOnClickListener(this)
        binding?.ivAgoraTopBarBack?.setOnClickListener(this)
        binding?.ivAgoraTopBarMore?.setOnClickListener(this)
        binding?.ivAgoraRefresh?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // LiveData notifies observers on every post, even when the value repeats, so posting 1
            // again still signals each tap; repeated posts made before the main thread runs
            // collapse into one.
            R.id.cl_agore_top_bar, -> viewModel.position.postValue(1)
            R.id.iv_agora_top_bar_back -> viewModel.total.postValue(1)
            R.id.iv_agora_top_bar_more -> {
                viewModel.position.postValue(1)
                viewModel.progress.postValue(1)
            }
            // The string is posted on the "live" channel with a String type, so only subscribers
            // to that key and type receive "refresh".
            R.id.iv_agora_refresh -> LiveEventBus.get("live",String::class.java).post("refresh")
        }

    }

    override fun initListeners() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
