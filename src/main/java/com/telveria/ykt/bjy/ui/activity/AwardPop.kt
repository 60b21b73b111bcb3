/*
 * Shows a brief award dialog that plays a sound when it opens and dismisses itself after a fixed
 * delay. initViews schedules the dismissal and starts playback, and onDestroyView releases the
 * SoundPool that playback created.
 */
package com.telveria.ykt.bjy.ui.activity

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.bjy.R
import com.telveria.ykt.bjy.databinding.AwardPopBinding

class AwardPop : BaseDialogFragment<AwardPopBinding>(AwardPopBinding::inflate) {

    companion object {
        fun newInstance(): AwardPop {
            val args = Bundle()
            val fragment = AwardPop()
            fragment.arguments = args
            return fragment
        }
    }

    private var soundPool: SoundPool? = null
    private var volume = 1f

    fun setMessage(message: String) {
        viewBinding?.tvUserName?.text = message
    }

    override fun initViews() {
        // The 2500 ms timer is posted on the award image, and the dialog closes without any user
        // action.
        viewBinding?.ivAward?.postDelayed({
            dismiss()
        }, 2500)
        playAwardSound()
    }

    override fun initData() {

    }

    override fun initListeners() {
    }

    /**
     * 播放奖励的音效
     */
    fun playAwardSound() {
        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager?.apply {
            volume = getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        }

        soundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
        val soundId = soundPool?.load(context, R.raw.award, 1)!!

        // Playback waits for the load-complete callback because SoundPool cannot play a sample
        // until it has finished loading.
        soundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
            soundPool.play(soundId, volume, volume, 0, 0, 1f)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the pool once the view is gone and clears the field, so the released pool is
        // not used again.
        soundPool?.apply {
            release()
            soundPool = null
        }
    }
}
