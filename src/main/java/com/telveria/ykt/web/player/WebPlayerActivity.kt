/*
 * Full-screen activity that plays one URL in CustomVideoPlayer and starts from the position, mute
 * state and play state passed in the intent. The back key, the back button and the full-screen
 * button all go through handler, which posts the current mute state, play state and position in
 * seconds on the "webPlayer" LiveEventBus channel and finishes. The activity lifecycle pauses,
 * resumes and releases the player. When playback completes, the player is rewound to 0 and left
 * paused.
 */
package com.telveria.ykt.web.player

import android.os.Build
import android.view.KeyEvent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.web.R
import com.telveria.ykt.web.bean.WebPlayerBean
import com.telveria.ykt.web.databinding.WebActivityPlayerBinding
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class WebPlayerActivity : BaseActivity<WebActivityPlayerBinding>(WebActivityPlayerBinding::inflate) {

    companion object{
        const val URL_KEY = "url"
        const val TIME_KEY = "time"
        const val VOICE_STATE_KEY = "voiceState"
        const val PLAY_STATE_KEY = "playState"
    }
    private var voiceState:Boolean? = false
    private var playState:Boolean? = false
    private var time:Int? = 0

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus gain, so the bars stay hidden after dialogs or app switches.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            val decorView: View = getWindow().getDecorView()
            decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }

    
    override fun initView() {
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume; onDestroy releases the player after both.
        binding.player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        // State 6 is left alone on resume, so a finished video is not resumed by onVideoResume().
        if (binding.player.currentState != 6) {
            binding.player.onVideoResume()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding.player.release();
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun initData() {
        val url = intent?.getStringExtra(URL_KEY)
        // Time arrives in whole seconds and is multiplied by 1000 below, so 12 seeks to 12000 ms.
        time = intent?.getIntExtra(TIME_KEY, 0)
        voiceState = intent?.getBooleanExtra(VOICE_STATE_KEY, false)
        playState = intent?.getBooleanExtra(PLAY_STATE_KEY, false)
        if (url != null) {
            binding.player.loadCover(url,R.drawable.web_ic_video_play)
            // loadCover runs before setUp so the cover frame appears while the player prepares.
            binding.player.setUp(url, true, "")
        }
        binding.player.setSeekOnStart(
            if (time != null) {
                time!!.toLong() * 1000
            }else{
                (0).toLong()
            }
        )
        // Playback always starts; a false play state pauses it straight after, so the seek
        // position still loads.
        binding.player.startPlayLogic()
        if (!playState!!){
            binding.player.onVideoPause()
        }
        // Round trip: voiceState true gives onMute false, which unmutes, and the getter then reads
        // true, so handler posts the same voiceState back.
        binding.player.onMute = !voiceState!!
    }

    override fun initAction() {
        // 设置返回与全屏按钮事件
        binding.player.backButton?.apply {
            setClickDelay{
                handler()
            }
        }
        binding.player.ivFull?.apply {
            setClickDelay {
                handler()
            }
        }

        //监听播放完成
        binding.player.setVideoAllCallBack(object :GSYSampleCallBack(){
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                // Rewinds to the start and pauses, so a finished video sits at 0 instead of in its
                // completed state.
                binding.player.setSeekOnStart((0).toLong())
                binding.player.startPlayLogic()
                binding.player.onVideoPause()
            }
        })

    }

    private fun handler(){
        val playerBean = WebPlayerBean()
        //音量
        playerBean.voiceState = binding.player.onMute
        //播放状态
        playerBean.playState = binding.player.playState
        val currentPositionWhenPlaying = binding.player.currentPositionWhenPlaying
        //播放时间
        playerBean.time = if (currentPositionWhenPlaying > 0) currentPositionWhenPlaying / 1000 else currentPositionWhenPlaying
        // The caller's subscriber on "webPlayer" receives the state before the activity closes.
        LiveEventBus.get("webPlayer", WebPlayerBean::class.java).post(playerBean)
        finish()
    }

    /**
     * 限制返回事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the key-down event runs handler and is consumed. The key-up event still goes to
            // super.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                handler()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
