/*
 * Connects the lesson material view to its model. Each request returns early unless a view is
 * attached, then subscribes on the schedulers from RxSchedulers, with the subscription bound to
 * the view through bindAutoDispose. Both success and error end in a view callback.
 */
package com.telveria.ykt.ui.learningcenter.lessonmaterial;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.network.entity.ChapterFileInfo;

import java.util.List;
import java.util.Map;

public class LessonMaterialPresenter extends BasePresenter<LessonMaterialContract.LessonMaterialView> implements LessonMaterialContract.LessonMaterialPresenterContract {

    private LessonMaterialModel model;

    public LessonMaterialPresenter(Context context) {
        super();

        model = new LessonMaterialModel(context);
    }

    @Override
    public void copyFile(String path, String fileName) {
        // Copying uses the IO schedulers, while loading chapter files uses the network schedulers.
        if (!isViewAttached()) return;

        model.copyFile(path, fileName)
                .compose(RxSchedulers.applyIoSchedulers())
                .as(view.bindAutoDispose())
                .subscribe(this::onCopyFileSuccess, this::onCopyFileError);
    }

    private void onCopyFileSuccess(String path) throws Exception {
        view.onCopyFileToAssets(path);
    }

    private void onCopyFileError(Throwable error) throws Exception {
        // An error is reported as an empty path, the same value the model returns for a failed
        // copy.
        view.onCopyFileToAssets("");
    }

    @Override
    public void loadChapterFiles(long chapterId, long offeringChapterId) {
        if (!isViewAttached()) return;

        model.getChapterFiles(chapterId, offeringChapterId)
                .compose(RxSchedulers.applyNetworkSchedulers())
                .as(view.bindAutoDispose())
                .subscribe(this::onChapterFilesLoaded, this::onChapterFilesError);
    }

    private void onChapterFilesLoaded(Map<String, List<ChapterFileInfo>> files) throws Exception {
        view.onGetChapterFileInfo(true, files, "");
    }

    private void onChapterFilesError(Throwable error) throws Exception {
        // An error reaches the view as success false with a null map and an empty message, so the
        // view lists only the analysis row.
        view.onGetChapterFileInfo(false, null, "");
    }
}
