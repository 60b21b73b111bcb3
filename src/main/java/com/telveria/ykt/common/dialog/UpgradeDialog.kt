/*
 * Shows an app update prompt and runs the APK download inside the same dialog. setData must be
 * called before initData runs, because initData reads versionInfo to choose between forced and
 * optional wording and builds the download listener at that point. Tapping upgrade only notifies
 * onConfirm. The download starts when startDownload is called. From then on the listener callbacks
 * switch to the progress layout, move the progress bar and label, and pass the finished file to
 * the system installer. A forced update (forceUpdate == 1) keeps the dialog open after the
 * download and reports a cancel or an error through onForceExit.
 */
package com.telveria.ykt.common.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.text.method.ScrollingMovementMethod
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.telveria.ykt.base.ImageCachePaths
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.FileUtils
import com.telveria.ykt.base.utils.MediaPlayerManager
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.common.bean.AppVersionInfo
import com.telveria.ykt.common.databinding.DialogUpgradeBinding
import java.io.File
import java.text.DecimalFormat

class UpgradeDialog : BaseDialogFragment<DialogUpgradeBinding>(DialogUpgradeBinding::inflate) {

    companion object{

        @JvmStatic
        fun newInstance(): UpgradeDialog {
            return UpgradeDialog().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Set only through setData. If it is null, every forceUpdate == 1 check is false, so the
     * dialog behaves as an optional update.
     */
    private var versionInfo : AppVersionInfo? = null
    private var listener : UpgradeListener? = null
    /**
     * Created in initData. Until then, the safe calls in startDownload and in the cancel-download
     * button do nothing.
     */
    private var downloader : MediaPlayerManager? = null
    private var downloadListener : MediaPlayerManager.DownloadListener? = null

    override fun initViews() {
        // Touching outside the dialog does not close it, so the user has to choose one of the
        // buttons.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        if(versionInfo?.forceUpdate == 1){
            binding?.cancelText?.text = "安全退出"
            // The forced message is a short fixed line, so its margins and text size are reset and
            // the title is hidden.
            val layoutParams : ConstraintLayout.LayoutParams = binding?.infoText?.layoutParams as ConstraintLayout.LayoutParams
            binding?.infoText?.text = "您当前使用的APP版本过低，请立即升级！"
            binding?.infoText?.setTextSize(13f)
            layoutParams.setMargins(pxToDp(25f),pxToDp(6f),pxToDp(25f),0)
            binding?.infoText?.layoutParams = layoutParams
            binding?.titleText?.visibility = View.GONE
        }else{
            binding?.cancelText?.text = "暂时跳过"
            binding?.infoText?.text = versionInfo?.description
        }
        // Lets a long description scroll inside its TextView.
        binding?.infoText?.movementMethod = ScrollingMovementMethod.getInstance()

        downloader = MediaPlayerManager.create()
        downloadListener = object : MediaPlayerManager.DownloadListener{
            override fun onStart() {
                showProgressLayout()
            }

            override fun onProgress(progress: Int, speed: String, timeLeft: String, downloaded: Int, total: Int) {
                updateProgress(progress,downloaded,total)
            }

            override fun onDownloadComplete(filePath: String) {
                // An optional update closes the dialog before installing. A forced update leaves
                // it open while the installer starts.
                if(versionInfo?.forceUpdate != 1) dismiss()
                openInstaller(filePath)
            }

            override fun onCancel() {
                // Cancelling and failing both close the dialog. For a forced update they also tell
                // the caller through onForceExit, because the old version is not meant to keep
                // running.
                dismiss()
                if(versionInfo?.forceUpdate == 1){
                    listener?.onForceExit()
                }
            }

            override fun onError(error: Exception) {
                dismiss()
                ToastUtils.show("更新下载失败")
                if(versionInfo?.forceUpdate == 1){
                    listener?.onForceExit()
                }
            }

        }
    }

    override fun initListeners() {
        // This only notifies the caller. The download itself starts when startDownload is called.
        binding?.upgradeNowText?.setOnClickListener {
            listener?.onConfirm()
        }

        binding?.cancelText?.setOnClickListener {
            dismiss()
            listener?.onSkip()
        }

        binding?.downloadCancelText?.setOnClickListener {
            downloader?.cancelDownload(false)
        }
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.gravity = Gravity.CENTER
        // A value of 0 turns off the window's enter and exit animation.
        windowParams.windowAnimations = 0
    }

    fun setData(info : AppVersionInfo?,listener: UpgradeListener?){
        this.versionInfo = info
        this.listener = listener
    }

    /**
     * Replaces the button row with the progress views and hides the skip/exit text, so it cannot
     * be tapped during a download.
     */
    fun showProgressLayout(){
        binding?.downloadMenuLayout?.visibility = View.GONE
        binding?.downloadProgressLayout?.visibility = View.VISIBLE
        binding?.cancelText?.visibility = View.GONE
    }

    @SuppressLint("DefaultLocale")
    fun updateProgress(progress : Int,downloaded: Int,total: Int){
        binding?.downloadProgressBar?.progress = progress
        binding?.downloadProgressText?.text = "${progress}%"
        binding?.downloadSizeText?.text = "${formatSize(downloaded)}/${formatSize(total)}"

        binding?.downloadProgressText?.text = "$progress%"
        // Moves the percentage label so that it ends at the current progress position
        val textWidth = binding?.downloadProgressText?.width
        val barWidth = binding?.downloadProgressBar?.progressDrawable?.bounds?.width()
        val containerStart = binding?.downloadProgressText
        containerStart?.apply {
            // The label's right edge is placed at the progress point. For example, a 400-pixel bar
            // at 25% gives an offset of 100, so x = left + 100 + paddingLeft - textWidth.
            val progress: Float = barWidth!! * progress / 100f
            val position: Float = left + progress
            val finalX: Float = position + paddingLeft
            x = finalX - textWidth!!
        }
        // The label is only shown once it has moved past the start of the bar
        if(binding?.downloadProgressText?.x!! > (binding?.downloadProgressBar?.x!!+7.5)){
            binding?.downloadProgressText?.visibility = View.VISIBLE
        }else{
            binding?.downloadProgressText?.visibility = View.GONE
        }
    }

    /**
     * The download runs only when external storage reports MEDIA_MOUNTED. The cache directory is
     * created if needed, and the file is named from the calibrated server time in milliseconds
     * with an .apk suffix.
     */
    fun startDownload(){
        val cardState = Environment.getExternalStorageState()
        if(cardState == Environment.MEDIA_MOUNTED){
            val file = ImageCachePaths.cachePath()
            val fileDir = File(file)
            if(!fileDir.exists()){
                fileDir.mkdirs()
            }
            downloader?.download(versionInfo?.url,file,"${ServerTime.getCalibratedTimeMillis()}.apk",downloadListener)
        }else{
            ToastUtils.show("请插入sd卡后更新…")
        }
    }

    /**
     * Divides a byte count by 1024 twice and prints one decimal place. For example, 1572864
     * becomes "1.5M".
     */
    private fun formatSize(size: Int): String {
        val df = DecimalFormat("0.0")
        val fileS = (size / (1024.0f * 1024.0f))
        return df.format(fileS) + "M"
    }

    /**
     * Picks one of two FileUtils intent builders depending on whether the SDK level is N or
     * higher. A null intent does nothing, and any exception, including one from requireActivity
     * when the fragment is detached, is only printed.
     */
    private fun openInstaller(path: String) {
        try {
            val intent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.getInstallIntent(requireActivity(), path)
            } else {
                FileUtils.getLegacyInstallIntent(path)
            }
            if (intent == null) return

            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callbacks for the caller: onConfirm for the upgrade tap, onSkip after the dialog closes on
     * skip, and onForceExit when a forced update is cancelled or fails.
     */
    interface UpgradeListener{
        fun onConfirm()
        fun onSkip()
        fun onForceExit()
    }

}
