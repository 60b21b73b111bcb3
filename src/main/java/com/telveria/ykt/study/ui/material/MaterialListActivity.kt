/*
 * Shows the course materials of one offering and opens a material file when it is tapped. The
 * offering id from the launch intent goes to MaterialViewModel, whose LiveData fills the adapter,
 * with an empty-state view when nothing comes back. A file click asks for storage permissions,
 * checks that external storage is mounted and downloads the file into the image cache directory
 * with FileDownloader. A loading view stays up during the download, and the saved file is then
 * opened by an intent built for its type. The fileType field carries the tapped file's type from
 * the click to the download callback.
 */
package com.telveria.ykt.study.ui.material

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telveria.ykt.base.ImageCachePaths
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.FileUtils
import com.telveria.ykt.base.utils.MediaPlayerManager
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.FileBean
import com.telveria.ykt.study.data.bean.MaterialBean
import com.telveria.ykt.study.databinding.StudyActivityMaterialListBinding
import com.telveria.ykt.study.download.FileDownloader
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.File

/**
 * 课程资料列表页
 */
class MaterialListActivity : BaseActivity<StudyActivityMaterialListBinding>(StudyActivityMaterialListBinding::inflate) {

    private val handler: MaterialViewModel by viewModels()
    /**
     * Backing list handed to the adapter at construction; setList later replaces its contents from
     * LiveData.
     */
    private val dataList: MutableList<MaterialBean> by lazy { ArrayList<MaterialBean>() }
    private val adapter: MaterialAdapter by lazy { MaterialAdapter(R.layout.study_item_list_material, dataList) }

    private var emptyLayout: View? = null

    /**
     * Written on each granted click and read in onComplete, so an open intent uses the type stored
     * by the most recent granted click.
     */
    private var fileType = ""

    private var mPermissions: RxPermissions? = null
    private var appUtils: MediaPlayerManager? = null

    companion object {
        const val OFFERING_ID = "offeringId"

        /**
         * The offering id travels as a Long extra under OFFERING_ID, which initData reads back.
         */
        fun start(context: Context, offeringId: Long) {
            val intent = Intent(context, MaterialListActivity::class.java)
            intent.putExtra(OFFERING_ID, offeringId)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        binding?.toolbarBinding?.tvToolbarTitle?.text = "课程资料"

        binding?.rvMaterial?.let {
            it.layoutManager = LinearLayoutManager(this@MaterialListActivity)
            it.adapter = adapter
        }

        // Inflated without a parent and kept so that initData can install it as the adapter's
        // empty view.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.study_layout_empty, null, false)
        emptyLayout?.apply {
            findViewById<TextView>(R.id.tv_study_empty)?.text = "暂未发布课程资料"
        }
    }

    override fun initData() {
        // A missing extra reads as 0L, so the view model is asked for offering 0 rather than
        // receiving null.
        val offeringId = intent?.getLongExtra(OFFERING_ID, 0L)
        handler.loadOfferingMaterials(offeringId!!)

        handler.getMaterialLiveData().observe(this, Observer {
            with(adapter) {
                setList(it)
                // The non-null assertion requires initView to have inflated emptyLayout before
                // this observer fires.
                if (it.isNullOrEmpty()) setEmptyView(emptyLayout!!)
            }
        })

        mPermissions = RxPermissions(this)
        appUtils = MediaPlayerManager.getInstance()
    }

    override fun initAction() {
        binding?.toolbarBinding?.ivToolbarBack?.setClickDelay {
            finish()
        }

        adapter.setListener(object : MaterialAdapter.FileClickListener {
            override fun onFileClick(fileBean: FileBean) {
                // RxPermissions emits a single Boolean that is true only when both storage
                // permissions are granted.
                mPermissions?.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )?.`as`(bindAutoDispose<Boolean>())
                    ?.subscribe(object : Consumer<Boolean> {
                        override fun accept(granted: Boolean) {
                            if (granted) {
                                fileType = fileBean.fileType
                                //如果没有sd卡
                                if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                                    ToastUtils.show("请插入sd卡后下载…")
                                    return
                                }

                                val savePath = ImageCachePaths.getCachePath()
                                val file = File(savePath)
                                // The target directory is created if missing so the downloader has
                                // somewhere to write; the result of mkdirs is not checked.
                                if (!file.exists()) {
                                    file.mkdirs()
                                }
                                // The loading view is hidden again in both onComplete and onError.
                                binding?.loading?.visibility = View.VISIBLE
                                FileDownloader.download(
                                    this@MaterialListActivity,
                                    fileBean.url,
                                    savePath,
                                    fileBean.fileName,
                                    object : FileDownloader.DownloadListener2 {
                                        override fun onComplete(filepath: String) {
                                            val intent =
                                                FileUtils.getOpenFileIntent(this@MaterialListActivity, filepath, fileType)
                                            try {
                                                // startActivity throws when no installed app handles
                                                // the intent, and the catch turns that into a toast
                                                // instead of a crash.
                                                startActivity(intent)
                                            } catch (e: Exception) {
                                                ToastUtils.show("无法打开文件，请下载相应软件")
                                            }
                                            binding?.loading?.visibility = View.GONE
                                        }

                                        // Progress is ignored; the loading view is the only
                                        // feedback during a download.
                                        override fun onProgress(downloaded: Long, total: Long) {}

                                        override fun onError() {
                                            binding?.loading?.visibility = View.GONE
                                            ToastUtils.show("打开失败，请重试~")
                                        }
                                    })
                            } else {
                                ToastUtils.show("请打开所需权限")
                            }
                        }
                    })
            }
        })
    }
}
