/*
 * Shows the live session's bottom bar, with an elapsed-time counter and two tappable areas.
 * Tapping the main bar posts position 1 to the activity-scoped LiveViewModel, so other screens
 * sharing that model can react. observeLiveTime subscribes to ServerTime ticks and redraws the
 * counter on each one. The observer it stores is removed again in onDestroyView.
 */
package com.telveria.ykt.agoralive.ui.bar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraBottomBarBinding
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AgoraBottomBarFragment :
    Hilt_AgoraBottomBarFragment<AgoraFragmentAgoraBottomBarBinding>(AgoraFragmentAgoraBottomBarBinding::inflate),
    View.OnClickListener {

    /**
     * Set only by observeLiveTime, so that method must run before onDestroyView reads it, or the
     * lateinit access throws.
     */
    private lateinit var time: Observer<Long>

    private val liveViewModel: LiveViewModel by activityViewModels()
    private val socketViewModel: SocketViewModel by activityViewModels()

    companion object {
        val startTimeKey = "start_time"

        // The start time should be a "yyyy-MM-dd HH:mm:ss" string, because observeLiveTime parses
        // it with that pattern.
        fun newInstance(startTime: String): AgoraBottomBarFragment {
            return AgoraBottomBarFragment().apply { arguments = Bundle().apply { putString(startTimeKey, startTime) } }
        }
    }

    override fun setupViews() {
    }

    override fun bindClickListeners() {
        viewBinding?.containerLayout?.setOnClickListener(this)
        viewBinding?.questionAnswerContainer?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the tick observer so that later ticks no longer write to this fragment's
        // views once they are gone.
        ServerTime.removeObserver2(time)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_fragment_bottom_bar -> {
                liveViewModel.position.postValue(1)
            }
            R.id.rl_agora_question_answer_container -> {
                ToastUtils.show("")
            }
        }
    }

    override fun observeLiveTime() {
        // Dividing by 1000 turns milliseconds into seconds, so the tick value is compared with the
        // start in seconds.
        val startInt = DateUtils.parseToMillis(arguments?.getString(startTimeKey), "yyyy-MM-dd HH:mm:ss") / 1000
        time = ServerTime.observeTick(requireActivity()) { time ->
            val interval = (time - startInt)
            // Before the start time the difference is negative and the counter is cleared. Ninety
            // seconds after the start, the interval is 90 and it goes to formatClock.
            if (interval >= 0) {
                viewBinding?.timerCounts?.text =
                    String.format(requireActivity().resources.getString(R.string.live_time), DateUtils.formatClock(interval.toInt()))
            } else {
                viewBinding?.timerCounts?.text = ""
            }
        }
    }
}
