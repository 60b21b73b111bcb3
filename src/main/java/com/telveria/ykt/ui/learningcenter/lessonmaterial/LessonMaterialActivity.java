/*
 * Lists a chapter's lesson materials and opens each by type. The chapter and offering-chapter ids
 * come from the intent built by getIntent, and the presenter loads files only when both are
 * non-zero. onGetChapterFileInfo then fills the adapter, always ending with an analysis row. Taps
 * go to a homework page, to the audio player, or to a permission check followed by a download
 * through the shared DownloadManager2, whose listener shows the loading overlay and opens the
 * saved file using fileType.
 */
package com.telveria.ykt.ui.learningcenter.lessonmaterial;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.telveria.ykt.LessonMaterialActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.AppPaths;
import com.telveria.ykt.framework.config.DataContext;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.utils.DownloadManager2;
import com.telveria.ykt.framework.utils.FileOpenUtils;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.ChapterFileInfo;
import com.telveria.ykt.ui.learningcenter.homework.HomeworkActivity;
import com.telveria.ykt.ui.learningcenter.materialplay.MaterialPlayActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LessonMaterialActivity extends BaseMvpActivity<LessonMaterialPresenter> implements LessonMaterialContract.LessonMaterialView {
    private static final String keyChapterId = "key_chapter_id";
    private static final String keyOfferingChapterId = "key_offering_chapter_id";
    private static final String keyChapter = "key_chapter";

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen in
     * the task instead of stacking another copy on top.
     */
    public static Intent getIntent(Context context, long chapterId, long offeringChapterId){
        Intent intent = new Intent(context, LessonMaterialActivity.class);
        intent.putExtra(keyChapterId, chapterId);
        intent.putExtra(keyOfferingChapterId, offeringChapterId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private LessonMaterialActivityBinding binding;
    private LessonMaterialAdapter adapter;
    private DownloadManager2 downloader;
    private long chapterId;
    private long offeringChapterId;
    /**
     * Set when a download starts so that onDownloadSuccess can choose how to open the saved file.
     */
    private String fileType;
    private RxPermissions permissions;
    private Gson gson;
    /**
     * Assigned in initListener after the click listener is registered, which works because the
     * click handler only reads it when a download begins.
     */
    private DownloadManager2.DownloadListener2 fileOpenListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lesson_material);
    }

    @Override
    protected void initView() {
        // loadChapterFiles returns early unless a view is attached, so attaching must come before
        // any load is requested.
        presenter = new LessonMaterialPresenter(this);
        presenter.attachView(this);

        binding.materialList.setEnabled(false);
        binding.materialList.setCanLoadMore(false);
        adapter = new LessonMaterialAdapter(this, null);
        binding.materialList.setAdapter(adapter);

        permissions = new RxPermissions(this);
        gson = new Gson();
    }

    @Override
    protected void initData() {
        // Missing extras read as 0, and if either id is 0 no request is made and the list stays
        // empty.
        chapterId = getIntent().getLongExtra(keyChapterId, 0);
        offeringChapterId = getIntent().getLongExtra(keyOfferingChapterId, 0);

        if (chapterId != 0 && offeringChapterId != 0){
            presenter.loadChapterFiles(chapterId, offeringChapterId);
        }

        downloader = DownloadManager2.getInstance();
    }

    private void onBackClicked(View v){
        finish();
    }

    @Override
    protected void initListener() {
        binding.backButton.setOnClickListener(this::onBackClicked);

        adapter.setItemClickListener(new LessonMaterialAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, ChapterFileInfo info) {
                if (info.getFileType().equals("analysis")){
                    // For example, offering chapter id 42 opens the web base URL followed by
                    // "homework/42".
                    startActivity(HomeworkActivity.getIntent(LessonMaterialActivity.this, DataContext.getInstance().getWebBaseUrl() + "homework/" + offeringChapterId));
                } else if (info.getFileType().equals("mp3")){
                    // The player receives the adapter's mp3-only list as JSON, plus the index
                    // within that list. With rows [pdf, mp3 A, mp3 B, analysis], tapping B passes
                    // 1, and an id the adapter does not know falls back to 0.
                    List<ChapterFileInfo> files = adapter.getChapterFiles();
                    String files_str = gson.toJson(files);
                    int index = adapter.indexOfFile(info.getId());

                    startActivity(MaterialPlayActivity.getIntent(LessonMaterialActivity.this, files_str, index));
                } else {
                    // RxPermissions emits true only when both storage permissions are granted, and
                    // the subscription ends with this activity through bindAutoDispose.
                    permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .as(bindAutoDispose())
                            .subscribe(accept -> downloadFile(info, accept));
                }

            }

            private void downloadFile(ChapterFileInfo info, boolean accept) throws Exception {
                if (accept){
                    fileType = info.getFileType();
                    // Without mounted external storage, a toast is shown and no download starts.
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        ToastUtils.show((CharSequence) "请插入sd卡后下载…");
                        return;
                    }

                    String path = AppPaths.getDownloadDir();
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // The file keeps the item's own file name inside the download directory.
                    downloader.download(info.getUrl(), path, info.getFileName(), fileOpenListener);
                } else {
                    ToastUtils.show((CharSequence) "请打开所需权限");
                }
            }
        });

        fileOpenListener = new DownloadManager2.DownloadListener2() {
            @Override
            public void onDownloadSuccess(String path) {
                // startActivity throws when no installed app can handle the intent. That case is
                // caught and shown as a toast, and the overlay is hidden either way.
                Intent intent = FileOpenUtils.getOpenFileIntent(LessonMaterialActivity.this, path, fileType);
                try{
                    startActivity(intent);
                } catch (Exception e){
                    ToastUtils.show((CharSequence) "无法打开文件，请下载相应软件");
                }
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                ToastUtils.show((CharSequence) "打开文件失败");
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onDownloadStart() {
                binding.loadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int total, String version, String path, int totalSize, int count) {

            }
        };
    }

    @Override
    public void onCopyFileToAssets(String path) {
        // An empty path is how both the model's failed copy and the presenter's error path report
        // failure, so it is ignored here.
        if (TextUtils.isEmpty(path)) return;
        String targetDir = getFilesDir().getAbsolutePath() + File.separator;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetChapterFileInfo(boolean success, Map<String, List<ChapterFileInfo>> files_map, String msg) {
        // The analysis entry is always appended as the last item
        ChapterFileInfo analysisInfo = new ChapterFileInfo();
        analysisInfo.setFileType("analysis");

        // A failed load shows the message as a toast and still lists the analysis row on its own,
        // so homework stays reachable.
        if (!success){
            ToastUtils.show((CharSequence) msg);
            List<ChapterFileInfo> files = new ArrayList<>();
            files.add(analysisInfo);
            adapter.setData(files);
            return;
        }

        // A missing "file_list" key means the model received no list and returned an empty map.
        List<ChapterFileInfo> files = files_map.get("file_list");
        if (files == null){
            List<ChapterFileInfo> list = new ArrayList<>();
            list.add(analysisInfo);
            adapter.setData(list);
            return;
        }

        if (files == null || files_map.size() <= 0){
            List<ChapterFileInfo> list = new ArrayList<>();
            list.add(analysisInfo);
            adapter.setData(list);
        } else {
            // Appending changes the map's own list in place. The mp3 list is a separate list, so
            // the analysis row never enters the index map that updateFiles builds after setData.
            files.add(analysisInfo);
            adapter.setData(files);
            adapter.updateFiles(files_map.get("mp3_file_list"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // downloader is still null if initData never ran.
        if (downloader != null) downloader.release();
    }
}
