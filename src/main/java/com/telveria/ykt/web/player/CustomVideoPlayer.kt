/*
 * Extends the GSY standard player with a mute button, a full-screen button, a bottom bar and a
 * cover image loaded from a URL or a drawable. The init step sets an accurate-seek option on the
 * shared GSYVideoManager, finds the extra views and wires the mute click. Each state-change hook
 * calls the parent first and then shows or hides every control through showControls or
 * hideControls. setViewShowState refuses to hide the cover layout, so only the surface callbacks
 * hide it, by writing its visibility directly. startWindowFullscreen copies the stored cover
 * source onto the new full-screen player.
 */
package com.telveria.ykt.web.player

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telveria.ykt.web.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * 自定义视频播放控制组件：
 * - 增加音量控制按钮
 * - 支持网络或本地封面图
 */
class CustomVideoPlayer : StandardGSYVideoPlayer {
    // 音量控制按钮
    private var ivVoice: ImageView? = null
    // 全屏按钮
    var ivFull: ImageView? = null
    // 底部控制区域
    var viewBottom: View? = null
    // 记录静音状态
    private var isMute: Boolean = false
    // 原始缩略图资源
    var mCoverOriginUrl: String? = null
    // 本地封面图资源
    var mCoverOriginId:Int = 0

     // 默认图资源
    var mDefaultRes:Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)


    override fun init(context: Context) {
        super.init(context)

        // 开启精准跳转
        val timeOption = VideoOptionModel(4, "enable-accurate-seek", 1)
        val options = ArrayList<VideoOptionModel>()
        options.add(timeOption)
        // The option list goes on the GSYVideoManager singleton, so it affects every player in the
        // process, not just this view.
        val videoManager = GSYVideoManager.instance()
        videoManager.setOptionModelList(options)
        IjkPlayerManager.setLogLevel(8)
        initViews()
        bindVoiceClick()

    }

    /**
     * Runs inside init, after super.init has inflated getLayoutId(), so these ids must exist in
     * web_layout_player or the fields stay null.
     */
    private fun initViews(){
        ivVoice = findViewById(R.id.iv_voice)
        ivFull = findViewById(R.id.iv_full)
        viewBottom = findViewById(R.id.view_bottom)
        ivThumb = findViewById(R.id.iv_thumb_image)

        // 处理初始显示逻辑
        if (mThumbImageViewLayout != null) {
            // Only these three state codes force the cover visible at start; any other state
            // leaves it as the parent set it.
            if (mCurrentState == -1 ||
                mCurrentState == 0 ||
                mCurrentState == 7) {
                mThumbImageViewLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.web_layout_player
    }

    private var ivThumb: ImageView? = null


    // 控制按钮绑定
    private fun bindVoiceClick() {
        ivVoice?.setOnClickListener {
            toggleVoice()
        }
    }
    // 音量控制
    private fun toggleVoice() {
        // Mutes the shared manager when isMute is true and unmutes it otherwise, then flips
        // isMute, so each click alternates between the two branches.
        if (isMute) {
            val videoManager = GSYVideoManager.instance()
            videoManager.setNeedMute(true)
            ivVoice?.setImageResource(R.drawable.web_ic_video_mute)
            isMute = false
        } else {
            val videoManager = GSYVideoManager.instance()
            videoManager.setNeedMute(false)
            ivVoice?.setImageResource(R.drawable.web_ic_video_voice)
            isMute = true
        }
    }

    // 更新播放/暂停图标
    override fun updateStartImage() {
        val controller = mStartButton
        if (controller !is ImageView) return
        // State 2 shows the pause drawable, state 3 leaves the current icon alone, and every other
        // state shows the play drawable.
        when (mCurrentState) {
            2 -> controller.setImageResource(R.drawable.web_ic_video_pause)
            3 -> {}
            5 -> controller.setImageResource(R.drawable.web_ic_video_play)
            else -> controller.setImageResource(R.drawable.web_ic_video_play)
        }
    }
    /**
     * 音量状态
     */
    var onMute: Boolean
        get() = !GSYVideoManager.instance().isNeedMute()
        set(value) {
            // 记录状态后切换
            isMute = value
            // The getter reports the negation of the manager's mute flag, while the setter seeds
            // isMute and lets toggleVoice act on it, so true mutes and false unmutes whichever
            // branch runs.
            if (value) {
                toggleVoice()
            } else {
                toggleVoice()
            }
        }

    /**
     * 播放状态
     */
    val playState: Boolean
        get() = GSYVideoManager.instance().isPlaying()

    /**
     * Stores the URL and default so startWindowFullscreen can repeat the load on the full-screen
     * copy.
     */
    fun loadCover(url: String, defaultRes: Int) {
        // 获取上下文
        val context = getContext()
        mCoverOriginUrl = url
        mDefaultRes = defaultRes
        // 配置Glide请求（使用可空安全调用）
        ivThumb?.scaleType = ImageView.ScaleType.CENTER_CROP

        // Glide's frame option is in microseconds, so a video URL yields the frame at one second,
        // cropped to fill the view.
        val requestBuilder = Glide.with(context.applicationContext)
            .setDefaultRequestOptions(RequestOptions()
                .frame(1_000_000L)
                .centerCrop()
            )
            .load(url)

        // 加载图片（ivThumb需非空）
        requestBuilder.into(ivThumb!!)
    }

    /**
     * The id is kept in mCoverOriginId because startWindowFullscreen treats a nonzero value as a
     * local cover to copy.
     */
    fun setCoverResource(coverResId: Int,defaultRes: Int) {
        mCoverOriginId = coverResId
        mDefaultRes = defaultRes
        ivThumb!!.setImageResource(mCoverOriginId)
    }

    /**
     * The cast assumes the parent builds the full-screen player from this same class. A non-null
     * URL wins over the resource id, and an id of 0 means no cover is copied.
     */
    override fun startWindowFullscreen(context: Context?, fullFlag: Boolean, showFlag: Boolean): GSYBaseVideoPlayer? {
        val player = super.startWindowFullscreen(context, fullFlag, showFlag)
        val customVideoPlayer = player as CustomVideoPlayer

        //1从网络加载
        val onlineCover = mCoverOriginUrl
        if (onlineCover != null) {
            customVideoPlayer.loadCover(onlineCover, mDefaultRes)
        } else {
            //2本地资源图片
            val localCover = mCoverOriginId
            if (localCover != 0) {
                customVideoPlayer.setCoverResource(localCover,mDefaultRes)
            }
        }
        return player
    }

    // 状态变化处理
    override fun onClickUiToggle() {
        // After the parent's own toggle, the custom controls are forced visible, so a tap always
        // brings them back.
        super.onClickUiToggle()
        showControls()
    }
    override fun hideAllWidget() {
        super.hideAllWidget()
        hideControls()
    }


    // 显示控制组件
    fun showControls() {
         // Every control goes through the overridden setViewShowState, which only lets the cover
         // layout change when it is being made visible.
         setViewShowState(backButton, VISIBLE)
         setViewShowState(mStartButton, VISIBLE)
         setViewShowState(titleTextView, VISIBLE)
        setViewShowState(mProgressBar, VISIBLE)
        setViewShowState(mCurrentTimeTextView, VISIBLE)
        setViewShowState(mTotalTimeTextView, VISIBLE)
         setViewShowState(ivVoice, VISIBLE)
         setViewShowState(ivFull, VISIBLE)
        setViewShowState(viewBottom, VISIBLE)
        // Refreshes the play/pause icon because the state may have changed while the button was
        // hidden.
        updateStartImage()
    }

    // 隐藏控制组件
    fun hideControls() {
        setViewShowState(backButton, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(titleTextView, INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mCurrentTimeTextView, INVISIBLE)
        setViewShowState(mTotalTimeTextView, INVISIBLE)


        setViewShowState(ivVoice, INVISIBLE)
        setViewShowState(ivFull, INVISIBLE)
        setViewShowState(viewBottom, INVISIBLE)
    }

    // 状态处理方法
    override fun changeUiToNormal() {
        // This calls super.changeUiToClear() rather than super.changeUiToNormal(), so the parent's
        // changeUiToNormal() logic never runs here.
        super.changeUiToClear()
        // The loading spinner is hidden here, while changeUiToPreparingShow makes it visible.
        showControls()
        setViewShowState(mLoadingProgressBar,INVISIBLE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        showControls()
        setViewShowState(mLoadingProgressBar,VISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        showControls()
        setViewShowState(mLoadingProgressBar,INVISIBLE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        showControls()
        setViewShowState(mLoadingProgressBar,INVISIBLE)
    }
    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        // Buffering is the only state hook that hides the controls instead of showing them.
        hideControls()
    }
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        showControls()
    }

    override fun changeUiToError() {
        super.changeUiToError()
        showControls()
    }
    override fun changeUiToClear() {
        super.changeUiToClear()
        showControls()
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        // 封面布局可见时将其隐藏
        if (mThumbImageViewLayout != null) {
            // The visibility is written directly because setViewShowState(view, vis) above refuses to hide the
            // cover layout.
            if (mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 封面布局只响应设为可见，其余视图交给父类处理
     * @param view
     * @param vis
     */
    override fun setViewShowState(view: View?, vis: Int) {
        // Identity check (===), so only the exact cover layout instance is filtered; every other
        // view reaches the parent unchanged.
        if (view === mThumbImageViewLayout && vis != View.VISIBLE) {
            return
        }
        super.setViewShowState(view, vis)
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        // 封面布局可见时将其隐藏
        if (GSYVideoType.getRenderType() != 0) {
            if (mThumbImageViewLayout != null) {
                if (mThumbImageViewLayout.visibility == View.VISIBLE) {
                    mThumbImageViewLayout.visibility = View.INVISIBLE
                }
            }
        }
    }
}
