/*
 * Lists a chapter's material files followed by one extra "analysis" row. The intent carries a
 * serialized ChapterFileResult plus chapter and offering chapter ids. initData shows the carried
 * records at once and, for a non-zero chapter id, asks the presenter for a fresh list, which
 * onGetChapterFileInfo then shows in their place. Tapping the analysis row opens HomeworkActivity
 * for the offering chapter. Tapping any other row checks permissions, storage and the file name,
 * downloads with UpdateUtils and opens the file in updateListener using the fileType recorded at
 * tap time.
 */
package com.telveria.ykt.view.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.telveria.ykt.LessonMaterialActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.Constant;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.FileUtils;
import com.telveria.ykt.framework.utils.UpdateUtils;
import com.telveria.ykt.network.entity.ChapterFileInfo;
import com.telveria.ykt.network.entity.ChapterFileResult;
import com.telveria.ykt.view.adapter.LessonMaterialAdapter;
import com.telveria.ykt.view.contract.IActivityLessonMaterialContract;
import com.telveria.ykt.view.presenter.LessonMaterialPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class LessonMaterialActivity extends BaseMvpActivity<LessonMaterialPresenter> implements IActivityLessonMaterialContract.View {
    /**
     * Extra keys written by getIntent and read back in initData.
     */
    private static final String KEY_CHAPTER = "key_chapter";
    private static final String KEY_CHAPTER_ID = "key_chapter_id";
    private static final String KEY_OFFERING_CHAPTER_ID = "key_offering_chapter_id";

    private LessonMaterialActivityBinding binding;
    private RxPermissions mPermissions;
    private LessonMaterialAdapter mMaterialAdapter;
    private UpdateUtils mUpdateUtils;
    private UpdateUtils.OnDownloadListener updateListener;
    /**
     * Set on each non-analysis tap and read in updateListener.onSuccess; a later tap overwrites it
     * before an earlier download finishes.
     */
    private String fileType;

    private ChapterFileResult mChapterFileInfo;
    private long mChapterId;
    /**
     * Both ids default to 0 when the extra is absent, and a chapter id of 0 skips the network
     * fetch.
     */
    private long mOfferingChapterId;

    public static Intent getIntent(Context context, ChapterFileResult chapterFileInfo, long chapterId, long offeringChapterId) {
        Intent intent = new Intent(context, LessonMaterialActivity.class);
        intent.putExtra(KEY_CHAPTER, chapterFileInfo);
        intent.putExtra(KEY_CHAPTER_ID, chapterId);
        intent.putExtra(KEY_OFFERING_CHAPTER_ID, offeringChapterId);
        // CLEAR_TOP closes any activities above an existing instance in the task instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lesson_material);
    }

    @Override
    protected void initView() {
        mPresenter = new LessonMaterialPresenter(this);
        mPresenter.attachView(this);
        binding.materialList.setEnabled(false);
        // Paging is turned off because the list is filled only from the intent and from one
        // presenter result.
        binding.materialList.setCanLoadMore(false);
        // Starts with no source; initData supplies the first rows.
        mMaterialAdapter = new LessonMaterialAdapter(this, null);
        binding.materialList.setAdapter(mMaterialAdapter);
        mPermissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {
        // Null when the extra was absent, which falls through to the analysis-only list below.
        mChapterFileInfo = (ChapterFileResult) getIntent().getSerializableExtra(KEY_CHAPTER);
        mChapterId = getIntent().getLongExtra(KEY_CHAPTER_ID, 0L);
        mOfferingChapterId = getIntent().getLongExtra(KEY_OFFERING_CHAPTER_ID, 0L);

        // In every branch, a synthetic row of type "analysis" is added last, so the list is never
        // empty: two records give three rows, and no records give one.
        ChapterFileInfo fileInfo = new ChapterFileInfo();
        fileInfo.setFileType("analysis");

        if (mChapterFileInfo != null) {
            List<ChapterFileInfo> files = mChapterFileInfo.getRecords();
            if (files == null || files.size() <= 0) {
                List<ChapterFileInfo> info = new ArrayList<>();
                info.add(fileInfo);
                mMaterialAdapter.updateSource(info);
            } else {
                // Adds the row to the list taken from the intent's object itself, rather than to a
                // copy.
                files.add(fileInfo);
                mMaterialAdapter.updateSource(files);
            }
        } else {
            List<ChapterFileInfo> info = new ArrayList<>();
            info.add(fileInfo);
            mMaterialAdapter.updateSource(info);
        }

        if (mChapterId != 0L) {
            // The fetched list arrives in onGetChapterFileInfo and replaces the rows shown from
            // the intent.
            mPresenter.getChapterFileInfo(mChapterId);
        }

        mUpdateUtils = UpdateUtils.getInstance();
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(view -> finish());
        mMaterialAdapter.setOnItemClickListener(new LessonMaterialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ChapterFileInfo info) {
                // The analysis row has no download; it opens a web page instead.
                if (info.getFileType().equals("analysis")) {
                    // The address ends in the offering chapter id, so id 42 ends in
                    // "/homework/42"; HomeworkActivity then appends its client query.
                    String url = "https://www.classes.example/homework/"+mOfferingChapterId;
                    startActivity(HomeworkActivity.getIntent(LessonMaterialActivity.this, url));
                } else {
                    mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE).as(bindAutoDispose()).subscribe(aBoolean -> {
                        if (aBoolean) {
                            fileType = info.getFileType();
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                                //sd卡存在
                                String apkSavePath = Constant.getApkSavePath();
                                File file = new File(apkSavePath);
                                if (!file.exists()) file.mkdirs();
                                // Refuses names that would resolve outside the save directory,
                                // such as "../x.doc", before downloading.
                                if (!isInsideDir(apkSavePath, info.getFileName())) {
                                    Tip.toast(LessonMaterialActivity.this, "打开文件失败");
                                    return;
                                }
                                // updateListener is assigned further down this method, but taps
                                // can only arrive after initAction has finished, so it is set by
                                // then.
                                mUpdateUtils.downloadFile(info.getUrl(), apkSavePath, info.getFileName(), updateListener);
                            }else{
                                Tip.toast(LessonMaterialActivity.this, "请插入sd卡后下载…");
                            }

                        } else {
                            Tip.toast(LessonMaterialActivity.this, "请打开所需权限");
                        }
                    });
                }
            }
        });

        // One listener shared by all downloads; onStart shows the loading view, and both onSuccess
        // and onError hide it.
        updateListener = new UpdateUtils.OnDownloadListener() {
            @Override
            public void onLoading(int progress, String url, String apkFilePath) {

            }

            @Override
            public void onSuccess(String url) {
                // startActivity throws when no installed app handles the built intent, so that
                // case is caught and shown as a toast.
                Intent intent = FileUtils.getFileIntent(LessonMaterialActivity.this, url, fileType);
                try {
                    startActivity(intent);
                }catch (Exception e){
                    Tip.toast(LessonMaterialActivity.this, "无法打开文件，请下载相应软件");
                }
                binding.loading.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                binding.loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {
                Tip.toast(LessonMaterialActivity.this, "打开文件失败");
                binding.loading.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Canonical containment check: with dir "/d", "a/b.doc" resolves under "/d/" and passes, while
     * "../b.doc" resolves to "/b.doc" and fails. A null name returns true, and an IOException
     * returns false.
     */
    private static boolean isInsideDir(String dir, String name) {
        if (name == null) {
            return true;
        }
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCopyFileToAssets(String content) {
        if (StringUtils.isBlank(content)) {
            return;
        }
        String filePath = getFilesDir().getAbsolutePath() + File.separator + "test"+"."+fileType;


    }

    @Override
    public void onGetChapterFileInfo(boolean success, ChapterFileResult fileResult, String msg) {

        ChapterFileInfo fileInfo = new ChapterFileInfo();
        fileInfo.setFileType("analysis");

        if (!success) {
            Tip.toast(LessonMaterialActivity.this, msg);
            List<ChapterFileInfo> info = new ArrayList<>();
            info.add(fileInfo);
            mMaterialAdapter.updateSource(info);
            return;
        }

        if (fileResult != null) {
            if (fileResult.getRecords() == null || fileResult.getRecords().size() <= 0) {
                List<ChapterFileInfo> info = new ArrayList<>();
                info.add(fileInfo);
                mMaterialAdapter.updateSource(info);
            } else {
                // Adds to the result's own records list before handing that same list to the
                // adapter.
                fileResult.getRecords().add(fileInfo);
                mMaterialAdapter.updateSource(fileResult.getRecords());
            }
        } else {
            List<ChapterFileInfo> info = new ArrayList<>();
            info.add(fileInfo);
            mMaterialAdapter.updateSource(info);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUpdateUtils != null) {
            // UpdateUtils is obtained through getInstance, so its download state is cleared here
            // when the screen is destroyed.
            mUpdateUtils.clearDownloadUrl();
        }
    }
}
