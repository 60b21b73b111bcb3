/*
 * Handles the clipped-avatar flow: uploadFile sends the image file, and updateUserInfo posts
 * changed user fields. The two calls are not chained here, so a caller that wants to store an
 * uploaded image's reference must take it from onUploadFile and then build the UserInfoPostBody
 * itself. Each method checks that a view is attached, subscribes to a ClipHeaderModel observable,
 * and reports once with a success flag, the result or null, and an empty string or the error
 * message.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.UploadResult;
import com.telveria.ykt.network.entity.UserInfoPostBody;
import com.telveria.ykt.view.contract.IActivityClipHeaderContract;
import com.telveria.ykt.view.model.ClipHeaderModel;

import io.reactivex.functions.Consumer;

import java.io.File;

public class ClipHeaderPresenter
        extends BasePresenter<IActivityClipHeaderContract.View>
        implements IActivityClipHeaderContract.Presenter
{
    private ClipHeaderModel model;

    public ClipHeaderPresenter(Context context)
    {
        model = new ClipHeaderModel(context);
    }

    @Override
    public void uploadFile(File file)
    {
        // Skipping here means the file is never uploaded if the view has already gone.
        if(!isViewAttached())
        {
            return;
        }

        Consumer<UploadResult> onNext = result ->
        {
            // The full UploadResult reaches the view on success, and the empty string stands for
            // no error.
            mView.onUploadFile(true, result, "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onUploadFile(false, null, throwable.getMessage());
        };

        // The upload uses the ObsThreadMain transformer, unlike updateUserInfo below, which uses
        // ObsIoMain.
        model.uploadFile(file)
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void updateUserInfo(UserInfoPostBody postBody)
    {
        if(!isViewAttached())
        {
            return;
        }

        // The update reply is a plain String passed through unchanged.
        Consumer<String> onNext = result ->
        {
            mView.onUpdateUserInfo(true, result, "");
        };

        Consumer<Throwable> onError = throwable ->
        {
            mView.onUpdateUserInfo(false, null, throwable.getMessage());
        };

        // The post body is forwarded as given, with no checks on its fields in this presenter.
        model.updateUserInfo(postBody)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
