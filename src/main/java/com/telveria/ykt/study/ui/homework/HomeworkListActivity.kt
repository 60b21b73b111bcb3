/*
 * Shows a course's homework list and opens either a homework page or a file attached to it.
 * initData reads the offering id from the launch intent, asks HomeworkViewModel to load the list,
 * and fills the adapter from its LiveData, adding an empty view when the list is empty. initAction
 * sends a homework click to a web page. A file click goes through a storage-permission request, a
 * download into the download directory, and an intent that opens the saved file. The fileType
 * field carries the clicked file's type from the click to the completion callback that builds that
 * intent.
 */
package com.telveria.ykt.study.ui.homework

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.base.ImageCachePaths
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.FileUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.FileBean
import com.telveria.ykt.study.data.bean.HomeworkBean
import com.telveria.ykt.study.databinding.StudyActivityHomeworkListBinding
import com.telveria.ykt.study.download.FileDownloader
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

/**
 * 课程作业列表页
 */
class HomeworkListActivity : BaseActivity<StudyActivityHomeworkListBinding>(StudyActivityHomeworkListBinding::inflate) {
    /**
     * Created in initData; the safe call in onFileClick skips the permission request while it is
     * still null.
     */
    private var rxPermissions: RxPermissions? = null
    private var downloader: com.telveria.ykt.base.utils.FileDownloader? = null
    private var downloadListener: com.telveria.ykt.base.utils.FileDownloader.DownloadListener? = null
    /**
     * Type of the most recently clicked file once permissions are granted; read on download
     * completion to decide how FileUtils.openFile opens the file, so a later click replaces it.
     */
    private var fileType: String? = null

    private val viewModel by viewModels<HomeworkViewModel>()
    private val homeworkList by lazy { arrayListOf<HomeworkBean>() }
    /**
     * Built lazily over homeworkList; setNewData later swaps in each list the view model posts.
     */
    private val adapter by lazy { HomeworkAdapter(R.layout.study_item_list_homework, homeworkList) }
    private var emptyView: View? = null

    companion object {
        const val OFFERING_ID = "offeringId"
        /**
         * Stores the id under OFFERING_ID, which initData reads back with getLongExtra.
         */
        fun start(context: Context, offeringId: Long) {
            val intent = Intent(context, HomeworkListActivity::class.java)
            intent.putExtra(OFFERING_ID, offeringId)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        binding?.toolbar?.tvToolbarTitle?.text = "课程作业"

        binding?.rvHomework?.run {
            layoutManager = LinearLayoutManager(this@HomeworkListActivity)
            adapter = this@HomeworkListActivity.adapter
        }

        //空白页
        emptyView = LayoutInflater.from(this).inflate(R.layout.study_layout_empty, null, false)
        emptyView?.findViewById<TextView>(R.id.tv_study_empty)?.text = "暂未发布课程作业"
    }

    override fun initData() {
        //获取页面参数
        val offeringId = intent?.getLongExtra(OFFERING_ID, 0)
        //获取数据
        viewModel.loadHomework(offeringId!!)
        // Each posted list replaces the adapter data, and the empty view is set only when that
        // list has no items.
        viewModel.getHomeworkLiveData().observe(this) {
            adapter.setNewData(it.toMutableList())
            if (it.isEmpty()) {
                adapter.setEmptyView(emptyView!!)
            }
        }

        rxPermissions = RxPermissions(this)
        downloader = com.telveria.ykt.base.utils.FileDownloader.getInstance()
        // Listener in the shape of the shared downloader's callbacks: it shows the loading view on
        // start, opens the finished file using the current fileType, and hides the loading view on
        // both completion and error.
        downloadListener = object : com.telveria.ykt.base.utils.FileDownloader.DownloadListener {

            override fun onStart() {
                binding?.loading?.visibility = View.VISIBLE
            }

            override fun onProgress(progress: Int, speed: String, timeLeft: String) {
            }

            override fun onComplete(filePath: String) {
                val openIntent = FileUtils.openFile(this@HomeworkListActivity, filePath, fileType)
                try {
                    // startActivity throws when no installed app handles the file type, so that
                    // case becomes a toast instead of a crash.
                    startActivity(openIntent);
                } catch (e: Exception) {
                    ToastUtils.show("无法打开文件，请下载相应软件");
                }
                binding?.loading?.visibility = View.GONE
            }

            override fun onError(error: Exception) {
                ToastUtils.show("打开文件失败")
                binding?.loading?.visibility = View.GONE

            }
        }
    }

    override fun initAction() {
        binding?.toolbar?.ivToolbarBack?.let {
            setClickDelay(it) {
                finish()
            }
        }
        adapter.setListener(object : HomeworkAdapter.OnHomeworkActionListener {
            override fun onHomeworkClick(item: HomeworkBean) {
                // Builds the page address from h5Url plus the chapter id; for example, chapter id
                // 42 gives h5Url followed by homework/42.
                ARouter.getInstance()
                    .build("/web/webviewActivity")
                    .withString("url", DataContext.getInstance().h5Url + "homework/" + item.offeringChapterId)
                    .withString("webType", "homework")
                    .navigation()
            }

            override fun onFileClick(fileBean: FileBean) {
                // Both storage permissions are requested together, and RxPermissions emits true
                // only when every one of them is granted.
                rxPermissions?.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )?.`as`(bindAutoDispose())?.subscribe { aBoolean: Boolean ->
                    if (aBoolean) {
                        fileType = fileBean.fileType
                        //判断SD卡是否存在
                        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                            ToastUtils.show("请插入sd卡后下载…");
                            return@subscribe
                        }

                        // The download directory is created if needed so the downloader can write
                        // fileName into it.
                        val savePath = ImageCachePaths.getDownloadDir()
                        val savedir = File(savePath)
                        if (!savedir.exists()) {
                            savedir.mkdirs();
                        }

                        binding?.loading?.visibility = View.VISIBLE
                        // The loading view stays visible until onComplete or onError hides it;
                        // onProgress does nothing.
                        FileDownloader.download(this@HomeworkListActivity, fileBean.url, savePath, fileBean.fileName, object : FileDownloader.DownloadListener2{
                            override fun onComplete(filepath: String) {
                                val openIntent = FileUtils.openFile(
                                    this@HomeworkListActivity,
                                    filepath, fileType
                                )
                                // As in the listener above, a missing viewer app is reported with
                                // a toast and the loading view is still hidden.
                                try {
                                    startActivity(openIntent);
                                } catch (e: Exception) {
                                    ToastUtils.show("无法打开文件，请下载相应软件");
                                }
                                binding?.loading?.visibility = View.GONE
                            }

                            override fun onError() {
                                binding?.loading?.visibility = View.GONE
                                ToastUtils.show("打开失败，请重试~");
                            }

                            override fun onProgress(downloaded: Long, total: Long) {

                            }
                        })
                    } else {
                        ToastUtils.show("请打开所需权限")
                    }
                }

            }
        })
    }
}
