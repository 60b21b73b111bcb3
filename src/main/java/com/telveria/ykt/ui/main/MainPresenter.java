/*
 * Drives the main screen's startup loads and reports each outcome to the attached view. Every
 * public method returns at once when no view is attached; otherwise it subscribes to a model
 * observable, applies a shared RxSchedulers transformer, binds the subscription to the view
 * through bindAutoDispose, and routes the outcome to a success or error callback. Version and user
 * results go straight to the view. Dictionary, teacher and assistant-teacher results are first
 * written through the helper objects inside flatMap, so the view receives only a success flag or
 * an error message, never the data. The model and the three helpers are created once in the
 * constructor and reused by every load.
 */
package com.telveria.ykt.ui.main;

import android.content.Context;

import com.telveria.db.entity.AssistTeacher;
import com.telveria.db.entity.Teacher;
import com.telveria.db.helper.AssistTeacherHelper;
import com.telveria.db.helper.DictionaryHelper;
import com.telveria.db.helper.TeacherHelper;
import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.network.entity.AppVersionInfo;
import com.telveria.ykt.network.entity.AssistTeacherResult;
import com.telveria.ykt.network.entity.TeacherResult;
import com.telveria.ykt.network.entity.UserResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.View2> implements MainContract.Presenter {
    private TeacherHelper teacherHelper;
    private AssistTeacherHelper assistTeacherHelper;
    private DictionaryHelper dictionaryHelper;

    private MainModel model;

    /**
     * The context reaches only the model; the helpers are built without arguments.
     */
    public MainPresenter(Context context) {
        model = new MainModel(context);
        teacherHelper = new TeacherHelper();
        dictionaryHelper = new DictionaryHelper();
        assistTeacherHelper = new AssistTeacherHelper();
    }

    @Override
    public void checkAppVersion(String pkgName) {
        // With no view attached, the call does nothing: no request is made and no callback fires,
        // so the caller gets no signal.
        if (!isViewAttached()) {
            return;
        }

        Consumer<? super AppVersionInfo> successConsumer = versionInfo -> onAppVersionSuccess(versionInfo);
        Consumer<? super Throwable> errorConsumer = throwable -> onAppVersionError(throwable);

        model.getAppVersion2(pkgName)
                .compose(RxSchedulers.ioToMain())
                .as(view.bindAutoDispose())
                .subscribe(successConsumer, errorConsumer);
    }

    /**
     * On success the message argument is an empty string. On failure the info is null and the
     * message is throwable.getMessage(), which can itself be null.
     */
    private void onAppVersionSuccess(AppVersionInfo versionInfo) throws Exception {
        view.onGetAppVersion(true, versionInfo, "");
    }

    private void onAppVersionError(Throwable throwable) throws Exception {
        view.onGetAppVersion(false, null, throwable.getMessage());
    }

    @Override
    public void loadUserInfo() {
        if (!isViewAttached()){
            return;
        }

        Consumer<? super UserResult> successConsumer = userResult -> onUserInfoSuccess(userResult);
        Consumer<? super Throwable> errorConsumer = throwable -> onUserInfoError(throwable);

        model.getUserInfo4()
                .compose(RxSchedulers.ioToMain())
                .as(view.bindAutoDispose())
                .subscribe(successConsumer, errorConsumer);
    }

    private void onUserInfoSuccess(UserResult userResult)throws Exception{
        // Only the sysUser part of the result reaches the view; the rest of UserResult is dropped
        // here.
        view.onGetUserInfo(true, userResult.getSysUser(), "");
    }

    private void onUserInfoError(Throwable throwable)throws Exception{
        view.onGetUserInfo(false, null, throwable.getMessage());
    }

    @Override
    public void loadAllDictionaries() {
        if (!isViewAttached()){
            return;
        }

        Consumer<? super Boolean> successConsumer = data -> onDictionarySuccess(data);
        Consumer<? super Throwable> errorConsumer = throwable -> onDictionaryError(throwable);

        // The write happens inside flatMap, so an exception from insertOrReplace becomes an error
        // and ends in onDictionaryError rather than onDictionarySuccess.
        model.getAllDict()
                .flatMap(dictResults -> saveDictionaries(dictResults))
                .compose(RxSchedulers.ioToMainNested())
                .as(view.bindAutoDispose())
                .subscribe(successConsumer, errorConsumer);
    }

    /**
     * The emitted Boolean is ignored; success is reported with a null message.
     */
    private void onDictionarySuccess(Boolean result) throws Exception{
        view.onGetAllDict(true, null);
    }

    private void onDictionaryError(Throwable throwable)throws Exception{
        view.onGetAllDict(false, throwable.getMessage());
    }

    /**
     * The raw List goes to the helper as received. Observable.just(true) then emits a single true
     * and completes, so each list the model emits produces one success callback.
     */
    private ObservableSource<Boolean> saveDictionaries(List dictResults) throws Exception {
        dictionaryHelper.insertOrReplace(dictResults);

        return Observable.just(true);
    }

    /**
     * 处理教师信息
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void loadTeacherInfo(int pageNum, int pageSize) {
        if (!isViewAttached()){
            return;
        }

        Consumer<? super Boolean> successConsumer = data -> onTeacherInfoSuccess(data);
        Consumer<? super Throwable> errorConsumer = throwable -> onTeacherInfoError(throwable);

        // The presenter keeps no paging state, so the caller must track pageNum and pageSize
        // across calls.
        model.getTeacherInfo2(pageNum, pageSize)
                .flatMap(teacherResult -> saveTeachers(teacherResult))
                .compose(RxSchedulers.ioToMainNested())
                .as(view.bindAutoDispose())
                .subscribe(successConsumer, errorConsumer);
    }

    private void onTeacherInfoSuccess(Boolean result) throws Exception{
        view.onGetTeacherInfo(true, null);
    }

    private void onTeacherInfoError(Throwable throwable)throws Exception{
        view.onGetTeacherInfo(false, throwable.getMessage());
    }

    /**
     * A null result skips the write but still emits true, so the view is told the load succeeded.
     */
    private ObservableSource<Boolean> saveTeachers(TeacherResult teacherResult) throws Exception {
        if (teacherResult != null) {
            List<Teacher> teachers = teacherResult.getRecords();
            teacherHelper.insertOrReplace(teachers);
        }

        return Observable.just(true);
    }

    @Override
    public void loadAssistTeacherInfo(int pageNum, int pageSize) {
        if (!isViewAttached()){
            return;
        }

        Consumer<? super Boolean> successConsumer = data -> onAssistTeacherSuccess(data);
        Consumer<? super Throwable> errorConsumer = throwable -> onAssistTeacherError(throwable);

        // This follows the same save-then-report path as loadTeacherInfo, storing AssistTeacher
        // records through their own helper.
        model.getAssistTeacherInfo2(pageNum, pageSize)
                .flatMap(assistTeacherResult -> saveAssistTeachers(assistTeacherResult))
                .compose(RxSchedulers.ioToMainNested())
                .as(view.bindAutoDispose())
                .subscribe(successConsumer, errorConsumer);
    }

    private void onAssistTeacherSuccess(Boolean result) throws Exception{
        view.onGetAssistTeacherInfo(true, null);
    }

    private void onAssistTeacherError(Throwable throwable)throws Exception{
        view.onGetAssistTeacherInfo(false, throwable.getMessage());
    }

    private ObservableSource<Boolean> saveAssistTeachers(AssistTeacherResult result) throws Exception {
        if (result != null) {
            List<AssistTeacher> records = result.getRecords();
            assistTeacherHelper.insertOrReplace(records);
        }

        return Observable.just(true);
    }

}
