/*
 * Loads and changes the data of the download management screen. Each public method asks
 * DownloadManageModel for one observable, schedules it through an RxScheduler transformer and
 * binds it to the view's auto-dispose converter. It then reports the outcome to a matching view
 * callback as a success flag, a payload and a message. Every method returns at once when no view
 * is attached, so no request starts and no callback fires. The model is created once in the
 * constructor and shared by all calls. The loading indicator spans two methods:
 * initFinishDownloadTasksLocal shows it, and within this class only initFinishDownloadTasksHttp's
 * callbacks hide it.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.view.contract.IActivityDownloadManageContract;
import com.telveria.ykt.view.model.DownloadManageModel;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class DownloadManagePresenter extends BasePresenter<IActivityDownloadManageContract.View> implements IActivityDownloadManageContract.Presenter {

    /**
     * Built from the constructor's Context and used by every request method; it is the only source
     * of the data handed to the view.
     */
    private DownloadManageModel model;

    public DownloadManagePresenter(Context context) {
        model = new DownloadManageModel(context);
    }

    @Override
    public void getAllDownloadingTaskSize() {
        // Without an attached view, mView could not take the result, so the request is not started
        // at all; the same guard opens every method below.
        if (!isViewAttached()) {
            return;
        }
        // On success the view gets true, the model's list and an empty message; on failure it gets
        // false, a null list and the throwable's message.
        Consumer<List> onSuccess = result -> mView.onGetAllDownloadingTaskSize(
                true,
                result,
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onGetAllDownloadingTaskSize(
                false,
                null,
                throwable.getMessage()
        );
        // Subscribing here starts the request; passing the chain to as() with the view's
        // bindAutoDispose converter lets the view control how long the subscription lives.
        model.getAllDownloadingTaskSize()
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void getAllSubjectsMenu() {
        if (!isViewAttached()) {
            return;
        }
        Consumer<List> onSuccess = result -> mView.onGetAllSubjectsMenu(
                true,
                result,
                ""
        );
        // Unlike the other failure paths in this class, the message here is an empty string rather
        // than the throwable's text, so the view receives no error detail.
        Consumer<Throwable> onFailed = throwable -> mView.onGetAllSubjectsMenu(
                false,
                null,
                ""
        );
        model.getAllSubjectsMenu()
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void initFinishDownloadTasksLocal() {
        if (!isViewAttached()) {
            return;
        }
        // Neither callback of this method hides the indicator shown here; within this class only
        // initFinishDownloadTasksHttp's callbacks call hideLoading.
        mView.showLoading();
        Consumer<List> onSuccess = result -> mView.onInitFinishDownloadFromLocal(
                true,
                result,
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onInitFinishDownloadFromLocal(
                false,
                null,
                throwable.getMessage()
        );
        // The local and http loaders, the lesson list and the user info use ObsIoMain, while the
        // menu, subject, delete, size and finished-task calls use ObsThreadMain.
        model.initFinishDownloadTasksLocal()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void initFinishDownloadTasksHttp() {
        if (!isViewAttached()) {
            return;
        }
        // Both callbacks call hideLoading before reporting, so the indicator is dismissed on
        // success and failure alike.
        Consumer<List> onSuccess = result -> {
            mView.hideLoading();
            mView.onInitFinishDownloadFromHttp(true, result, "");
        };
        Consumer<Throwable> onFailed = throwable -> {
            mView.hideLoading();
            mView.onInitFinishDownloadFromHttp(false, null, throwable.getMessage());
        };
        model.initFinishDownloadTasksHttp()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void getFinishTasksBySubject(String subjectName) {
        if (!isViewAttached()) {
            return;
        }
        Consumer<List> onSuccess = result -> mView.onGetFinishTasksBySubject(
                true,
                result,
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onGetFinishTasksBySubject(
                false,
                null,
                throwable.getMessage()
        );
        // subjectName is handed to the model unchanged; which tasks match it is decided there.
        model.getFinishTasksBySubject(subjectName)
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void deleteCheckedCourse(Map<Long, Boolean> result) {
        if (!isViewAttached()) {
            return;
        }
        // The emitted Boolean is not inspected: any value the model emits, true or false, is
        // reported as success, and only an error reports false.
        Consumer<Boolean> onSuccess = success -> mView.onDeleteCheckedCourse(
                true,
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onDeleteCheckedCourse(
                false,
                throwable.getMessage()
        );
        model.deleteCheckedCourse(result)
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void getDownloadLessons() {
        if (!isViewAttached()) {
            return;
        }
        Consumer<List> onSuccess = result -> mView.onGetDownloadLessons(
                true,
                result,
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onGetDownloadLessons(
                false,
                null,
                throwable.getMessage()
        );
        model.getDownloadLessons()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void deleteCheckedLesson(Map<Long, Boolean> checkedMap) {
        if (!isViewAttached()) {
            return;
        }
        // Same shape as deleteCheckedCourse: checkedMap goes to the model unchanged and any
        // emitted Boolean counts as success.
        Consumer<Boolean> onSuccess = success -> mView.onDeleteCheckedLesson(
                true,
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onDeleteCheckedLesson(
                false,
                throwable.getMessage()
        );
        model.deleteCheckedLesson(checkedMap)
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void getUserInfo() {
        if (!isViewAttached()) {
            return;
        }
        // Only the SysUser inside the UserResult reaches the view; the rest of the result is
        // dropped.
        Consumer<UserResult> onSuccess = result -> mView.onGetUserInfo(
                true,
                result.getSysUser(),
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onGetUserInfo(
                false,
                null,
                throwable.getMessage()
        );
        model.getUserInfo()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void getAvailableFileSize() {
        if (!isViewAttached()) {
            return;
        }
        // The model emits the available size as a String, which is passed to the view untouched.
        Consumer<String> onSuccess = result -> mView.onGetAvailableFileSize(
                true,
                result,
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onGetAvailableFileSize(
                false,
                null,
                throwable.getMessage()
        );
        model.getAvailableFileSize()
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void getAllFinishTasks() {
        if (!isViewAttached()) {
            return;
        }
        Consumer<List> onSuccess = result -> mView.onGetAllFinishTasks(
                true,
                result,
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onGetAllFinishTasks(
                false,
                null,
                throwable.getMessage()
        );
        // Unlike getFinishTasksBySubject, no subject is passed to the model here.
        model.getAllFinishTasks()
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }
}
