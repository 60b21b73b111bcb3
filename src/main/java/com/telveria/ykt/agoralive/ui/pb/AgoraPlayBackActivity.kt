/*
 * Plays a recorded live session in an X5 WebView and reports viewing progress and watch time. The
 * page calls back through the "webFn" bridge with its rate and position, which drive a countdown
 * from ServerTime that adds rate-weighted ticks to viewTime. At start a PBRecordBody is submitted.
 * Each save observed from the view model either restarts the countdown or, once isFinish is set,
 * closes the screen. The position is also written to a local ReplayRecordDao on stop or shutdown,
 * and read back at the next start.
 */
package com.telveria.ykt.agoralive.ui.pb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.agoralive.databinding.AgoraActivityAgoraPlayBackBinding
import com.telveria.ykt.agoralive.models.PlaybackMemoryBody
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.utils.OrientationLocker
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.common.bean.dto.AReplayRecordDTO
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.common.dialog.SaltScoreDialog
import com.telveria.ykt.common.provider2.ReplayRecordDao
import com.telveria.ykt.network.BaseNetwork
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AgoraPlayBackActivity : Hilt_AgoraPlayBackActivity(AgoraActivityAgoraPlayBackBinding::inflate){

    /**
     * 直播间id
     */
    private var mRoomId:String?=null

    private var offeringChapterId:kotlin.Long = 0L
    private var orientationListener: OrientationEventListener? = null
    /**
     * Last position reported by the page under the "playbackTime" key, or 0 when its data is null.
     * It is sent as second and stored locally as progressTime.
     */
    var playbackTime = 0;
    /**
     * Scale each tick adds to viewTime. Only non-zero rates from the page replace it, so a pause
     * keeps the last rate.
     */
    private var playbackRate = 1f
    private var mUserId:String?=null
    private var playUrl :String?=null
    /**
     * Calibrated time taken when the start record is built. It is sent again as flag in both end
     * reports, which ties them to that start record.
     */
    private var startFlag: Long = 0
    private var elapsedMillis = 0L
    /**
     * Handles to the running countdown of each mode. Each start call first removes the stored one,
     * so restarts don't stack two countdowns.
     */
    private var playbackTickObserver: Observer<Long>? = null
    private var replayTickObserver: Observer<Long>? = null
    /**
     * Accumulated across every countdown window and never reset. It is truncated when reported, so
     * 7.5 ticks becomes 7.
     */
    private var viewTime = 0f

    private var startTime: String? = null
    /**
     * Set by finishPlayback. The recordSaved and playbackSaved observers then finish the activity
     * instead of starting a new countdown.
     */
    private var isFinish = false

    @Inject
    lateinit var mIAReplayRecordProvide: ReplayRecordDao
    /**
     * Window features must be requested before the content view is set, so they are applied here
     * rather than in initView.
     */
    override fun beforeCreate() {
        super.beforeCreate()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setFormat(PixelFormat.TRANSLUCENT)

    }
    private val viewModel by viewModels<LiveViewModel>()
    override fun onPageShown() {
        super.onPageShown()
        // Keeps the screen on while the page is shown and asks the page's play() function to
        // resume. onPause undoes both.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding?.webView?.loadUrl("javascript:play()")
    }
    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding?.webView?.loadUrl("javascript:pause()")
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.webView?.destroy()

        // Posts true on the add_evaluation and seePlayback channels to any listeners when the
        // screen is destroyed.
        LiveEventBus.get("add_evaluation", Boolean::class.java).post(true)
        LiveEventBus.get("seePlayback", Boolean::class.java).post(true)

        // The receiver is registered in initAction. Unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(shutdownBroadcastReceiver)
    }

    override fun initView() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        orientationListener = OrientationLocker(this@AgoraPlayBackActivity)
        orientationListener?.enable()

        offeringChapterId = intent.getLongExtra("offeringChapterId", 0)

        mRoomId = intent.getStringExtra("roomId_key")

        val settings = binding?.webView?.settings
        if (settings != null) {
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.domStorageEnabled = true
            settings.setAppCacheMaxSize(80L * 1024 * 1024)
            val appCachePath = applicationContext.cacheDir.absolutePath
            settings.setAppCachePath(appCachePath)
        }

        val props = Bundle()
        props.putBoolean("require", false)
        // Lets the X5 WebView start the video without a user tap, so the play() calls from
        // onPageShown can start playback.
        binding?.webView?.x5WebViewExtension?.invokeMiscMethod("setVideoPlaybackRequiresUserGesture", props)

        binding?.webView?.webViewClient = PlaybackWebViewClient(this)
        binding?.webView?.webChromeClient = PlaybackWebChromeClient()
    }

    override fun initData() {
        // The cached id must be a non-null String, or this cast throws.
        mUserId = SharedCacheUtils.getInstance(this).id as String
        playUrl = intent.getStringExtra("play_url_key")
        LogUtils.debug(playUrl)
        binding?.webView?.loadUrl(playUrl)

        // Chooses the end-report path. False uses saveRecord and the playback timer, and true uses
        // uploadPlayback and the replay timer.
        offline = intent?.getBooleanExtra("type_key", false) ?: false
        addWebInterface()
        viewModel.score.observe(this) {
            if (it != null && it.score != -1) {
                // A score of -1 means there is nothing to show, so no dialog appears.
                SaltScoreDialog.newInstance(it.message, it.score).show(supportFragmentManager, "saltScoreDialog")
            }
        }

        viewModel.saved.observe(this) {
        }

        viewModel.playbackMemory.observe(this, PlaybackMemoryObserver(this))

        // Fires after submitRecord and after each saveRecord. Outside finishing it starts a new
        // countdown, so every finished window reports and starts the next one.
        viewModel.recordSaved.observe(this) {
            if (isFinish) {
                finish()
            } else {
                startPlaybackTimer()
            }
        }

        // Same loop for the offline path, driven by uploadPlayback.
        viewModel.playbackSaved.observe(this) {
            if (isFinish) {
                finish()
            } else {
                startReplayTimer()
            }
        }

        val record = PBRecordBody().apply {
            flag = ServerTime.getCalibratedTimeMillis().also {
                startFlag = it
            }
            // Room id and a numeric user id are required here; a null room or non-numeric id
            // throws.
            this.roomId = this@AgoraPlayBackActivity.mRoomId!!
            type = 1
            this.userId = this@AgoraPlayBackActivity.mUserId?.toInt()!!
            startTime = DateUtils.formatTime(ServerTime.getCalibratedTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        }
        // Without network no start record is sent. The timer then waits for the page to report a
        // non-zero rate.
        if (BaseNetwork.isAvailable(this)) {
            viewModel.submitRecord(record)
        }

        // If the local store holds a row for this room and user, its progress and timestamp are
        // sent on as playback memory. Both fields must be non-null.
        launch{
            mIAReplayRecordProvide.getAReplayRecordById(mRoomId!!,mUserId!!)?.let {
                val dto= PlaybackMemoryBody()
                dto.userId=mUserId
                dto.roomId=it.roomId
                dto.second=it.progressTime!!
                dto.timestamp=it.timestamp!!
                viewModel.savePlaybackMemory(dto)
            }
        }


    }

    private var offline = false


    private fun addWebInterface() {
        // The page reaches WebJsInterface under the name "webFn".
        binding?.webView?.addJavascriptInterface(WebJsInterface(), "webFn")
    }

    override fun initAction() {
        registerShutdownReceiver()
        binding?.clBack?.setOnClickListener {
            finishPlayback()
        }
    }



    /**
     * Saves the current position locally each time the screen leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        recordLocal()

    }

    private fun registerShutdownReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SHUTDOWN)
        registerReceiver(shutdownBroadcastReceiver, intentFilter)
    }

    /**
     * Lazy, so registerShutdownReceiver and onDestroy use the same instance.
     */
    val shutdownBroadcastReceiver: ShutdownBroadcastReceiver by lazy {
        ShutdownBroadcastReceiver()
    }

    inner class ShutdownBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == Intent.ACTION_SHUTDOWN) {
                recordLocal()
            }
        }
    }

    /**
     * The fields are read before the coroutine starts, so the stored row holds the values from the
     * moment of the call.
     */
    fun recordLocal(){
        val bean = AReplayRecordDTO()
        bean.userId = mUserId
        bean.roomId = mRoomId
        bean.timestamp = ServerTime.getCalibratedTimeMillis()
        bean.progressTime = playbackTime
        launch {
            mIAReplayRecordProvide.insert(bean)
        }
    }

    private fun finishPlayback() {
        // Set before the save is sent, so whichever save observer fires next closes the screen
        // instead of restarting the timer.
        isFinish = true
        val body = PlaybackMemoryBody().apply {
            roomId = this@AgoraPlayBackActivity.mRoomId
            second = playbackTime
            timestamp = ServerTime.getCalibratedTimeMillis()
            userId = this@AgoraPlayBackActivity.mUserId
        }
        // The position is saved remotely in both modes, before the mode's end report is sent.
        viewModel.savePlaybackMemory(body)
        if (!offline) {
            reportRecordEnd()
        } else {
            reportPlaybackEnd()
        }
    }

    private fun reportRecordEnd() {
        // Also reached from the countdown's own onFinish. Stopping first means a report triggered
        // from the back key cancels the running window.
        stopPlaybackTimer()
        val userId = SharedCacheUtils.getInstance(this).id as String
        viewModel.saveRecord(PBRecordBody().apply {
            flag = startFlag
            roomId = this@AgoraPlayBackActivity.mRoomId!!
            type = 1
            // An empty cached id leaves userId at its default.
            if (!TextUtils.isEmpty(userId)) {
                this.userId = userId.toInt()
            }
            endTime = DateUtils.formatTime(ServerTime.getCalibratedTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            viewTime = this@AgoraPlayBackActivity.viewTime.toInt()
        })
    }

    private fun reportPlaybackEnd() {
        stopReplayTimer()
        val userId = SharedCacheUtils.getInstance(this).id as String
        viewModel.uploadPlayback(PlaybackDTO().apply {
            startTime = this@AgoraPlayBackActivity.startTime
            flag = startFlag
            roomId = this@AgoraPlayBackActivity.mRoomId!!
            type = 1
            if (!TextUtils.isEmpty(userId)) {
                this.userId = userId.toInt()
            }
            // Uses device time, whereas reportRecordEnd takes its end time from ServerTime.
            endTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            viewTime = this@AgoraPlayBackActivity.viewTime.toInt()
        })
    }

    private fun startPlaybackTimer() {
        // Rate changes call this repeatedly, and each call restarts the countdown from 120.
        stopPlaybackTimer()
        playbackTickObserver = ServerTime.observeCountDown(this,
            120,
            onTick = {
                LogUtils.debug(it)
                viewTime += 1 * playbackRate
            },
            onFinish = {
                reportRecordEnd()
            }
        )
    }

    private fun startReplayTimer() {
        stopReplayTimer()
        // The start time is taken only when the first window starts, as viewTime counts the whole
        // session. reportPlaybackEnd sends it with an end time taken from device time, not from
        // ServerTime.
        if (startTime == null) {
            startTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        }
        replayTickObserver = ServerTime.observeCountDown(this,
            120,
            onTick = {
                LogUtils.debug(it)
                viewTime += 1 * playbackRate
            },
            onFinish = {
                reportPlaybackEnd()
            }
        )
    }

    private fun stopPlaybackTimer() {
        playbackTickObserver?.let { ServerTime.removeObserver2(it) }
    }

    private fun stopReplayTimer() {
        replayTickObserver?.let { ServerTime.removeObserver2(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the down event is consumed and starts finishPlayback. The activity closes
            // later, when the resulting save is observed.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                finishPlayback()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    //js回调转到主线程处理
    inner class WebJsInterface {
        @JavascriptInterface
        fun webJSExportAs(key: String?, data: String?) {
            LogUtils.debug("key=$key,data=$data")

            runOnUiThread {
                // Bridge calls arrive with a key naming the value. Keys other than the two below
                // are ignored.
                when (key) {
                    "playbackRate" -> {
                        // Null data falls back to 1, while non-numeric data throws in toFloat.
                        val temp = data?.toFloat() ?: 1f
                        // A zero rate stops the current mode's countdown without changing
                        // playbackRate. A rate of 2 would make each later tick add 2 and restart
                        // the countdown.
                        if (temp == 0f) {
                            if (!offline) {
                                stopPlaybackTimer()
                            } else {
                                stopReplayTimer()
                            }
                        } else {
                            playbackRate = temp
                            if (!offline) {
                                startPlaybackTimer()
                            } else {
                                startReplayTimer()
                            }
                        }
                    }
                    "playbackTime" -> {
                        // The page sends whole numbers here. A null value resets the position to
                        // 0.
                        playbackTime = if (data != null) Integer.parseInt(data) else 0
                    }
                    else -> {}
                }
            }
        }
    }
}
