/*
 * Contract for composing feedback: load the feedback type menu, compress and upload images, and
 * submit a type with text content. Each step has a Model method returning an Observable and its
 * own View callback.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.user.data.bean.UploadResult;

import io.reactivex.Observable;

import java.util.List;

public interface IFragmentFeedbackEditContract {

    interface Presenter {

        void getFeedbackMenu();

        void uploadImage(String filePath);

        /**
         * Takes a source path and a new path. The Model emits a String, but onCompressImage gets
         * only a success flag and a message.
         */
        void compressImage(String path, String newPath);

        void submitFeedback(String type, String content);
    }

    interface Model {
        Observable<List<CodeName>> getFeedbackMenu();

        Observable<UploadResult> uploadImage(String filePath);

        Observable<String> compressImage(String path, String newPath);

        Observable<Boolean> submitFeedback(String type, String content);
    }

    interface View extends BaseView {

        void onGetFeedbackMenu(boolean success, List<CodeName> result, String message);

        void onUploadImage(boolean success, UploadResult result, String message);

        void onCompressImage(boolean success, String message);

        void onSubmitFeedback(boolean success, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
