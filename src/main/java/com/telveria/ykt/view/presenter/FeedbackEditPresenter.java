/*
 * Drives the feedback editing fragment. It loads the feedback type menu, compresses an image from
 * a source path to a destination path, and submits a typed feedback text. Each step is a model
 * observable scheduled with ObsIoMain, bound to the view's auto-dispose converter and reported
 * with a success flag. Every method returns early when no view is attached.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.network.RxScheduler;
import com.telveria.ykt.view.contract.IFragmentFeedbackEditContract;
import com.telveria.ykt.view.model.FeedbackEditModel;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class FeedbackEditPresenter extends BasePresenter<IFragmentFeedbackEditContract.View> implements IFragmentFeedbackEditContract.Presenter  {

    private FeedbackEditModel model;

    public FeedbackEditPresenter(Context context) {
        model = new FeedbackEditModel(context);
    }

    @Override
    public void getFeedbackMenu() {
        if (!isViewAttached()) {
            return;
        }
        Consumer<List> onSuccess = result -> mView.onGetFeedbackMenu(
                true,
                result,
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onGetFeedbackMenu(
                false,
                null,
                throwable.getMessage()
        );
        model.getFeedbackMenu()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void compressImage(String srcPath, String destPath) {
        if (!isViewAttached()) {
            return;
        }
        // The path the model emits is checked on disk; if that file exists the view gets true with
        // destPath rather than the emitted path, otherwise false with an empty string.
        Consumer<String> onSuccess = result -> {
            File file = new File(result);
            if (file.exists()) {
                mView.onCompressImage(
                        true,
                        destPath
                );
            } else {
                mView.onCompressImage(
                        false,
                        ""
                );
            }
        };
        // The second argument of onCompressImage carries the path on success but the error text on
        // failure, so the view must read it according to the flag.
        Consumer<Throwable> onFailed = throwable -> mView.onCompressImage(
                false,
                throwable.getMessage()
        );
        model.compressImage(srcPath, destPath)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void submitFeedback(String type, String content) {
        if (!isViewAttached()) {
            return;
        }
        // The emitted result is ignored; any emission counts as a successful submission, and only
        // an error reports false with its message.
        model.submitFeedback(type, content)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> mView.onSubmitFeedback(true, ""),
                        throwable -> mView.onSubmitFeedback(false, throwable.getMessage()));
    }

    @Override
    public void uploadImage(String imagePath) {

    }
}
