/*
 * Drives the downloaded-courses screen. Each load method returns early when no view is attached;
 * otherwise it calls DownloadedModel, applies a scheduler pair from RxSchedulers, binds the
 * subscription to the view with bindAutoDispose, and hands the result or error to one matching
 * view method along with a success flag and a message. Local work uses computationToMain, while
 * the course list, the server-backed list and the user request use ioToMain. The loading indicator
 * is shown by loadDownloadCourses but hidden only by the loadCoursesWithLives callbacks.
 */
package com.telveria.ykt.ui.download.downloaded;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.framework.support.dialog.ChoiceItem;
import com.telveria.ykt.network.entity.DownloadCourseInfo;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.ui.download.CustomDownloadService.DownloadItem;

import java.util.List;
import java.util.Map;

public class DownloadedPresenter extends BasePresenter<DownloadContract.DownloadContractView>
        implements DownloadContract.DownloadContractPresenter {
    private Context context;
    /**
     * Created from the context in the constructor and used by every load method.
     */
    private DownloadedModel model;

    public DownloadedPresenter(Context context) {
        this.context = context;
        this.model = new DownloadedModel(context);
    }

    @Override
    public void loadSubjectFilters() {
        // Guard shared by every load method: with no view attached, nothing is requested and no
        // callback runs.
        if (!isViewAttached()) {
            return;
        }

        // getSubjectFilters builds its list as soon as it is called, so the dictionary query runs
        // on the calling thread; the scheduler pair only changes where the emission is delivered.
        model.getSubjectFilters()
                .compose(RxSchedulers.computationToMain())
                .as(view.bindAutoDispose())
                .subscribe(list -> onSubjectFiltersLoaded(list),
                        throwable -> onSubjectFiltersFailed(throwable));
    }

    private void onSubjectFiltersLoaded(List<ChoiceItem> items) throws Exception {
        view.showSubjectFilters(true, items, "");
    }

    private void onSubjectFiltersFailed(Throwable e) throws Exception {
        // On failure the view gets a null list and an empty message; the throwable is not used.
        view.showSubjectFilters(false, (List<ChoiceItem>) null, "");
    }


    @Override
    public void loadDownloadCourses() {
        if (!isViewAttached()) {
            return;
        }

        // Neither of this method's own callbacks hides the indicator; hideLoading is called from
        // the loadCoursesWithLives callbacks.
        view.showLoading();

        model.getDownloadCourses()
                .compose(RxSchedulers.ioToMain())
                .as(view.bindAutoDispose())
                .subscribe(list -> onDownloadCoursesLoaded(list),
                        throwable -> onDownloadCoursesFailed(throwable));
    }

    private void onDownloadCoursesLoaded(List<DownloadCourseInfo> items) throws Exception {
        view.showDownloadCourses(true, items, "");
    }

    private void onDownloadCoursesFailed(Throwable e) throws Exception {
        view.showDownloadCourses(false, null, e.getMessage());
    }

    @Override
    public void loadCoursesWithLives() {
        if (!isViewAttached()) {
            return;
        }

        // Both outcomes hide the loading indicator before the result is shown, so it is also
        // hidden on a network error.
        model.getCoursesWithLives()
                .compose(RxSchedulers.ioToMain())
                .as(view.bindAutoDispose())
                .subscribe(list -> onCoursesWithLivesLoaded(list),
                        throwable -> onCoursesWithLivesFailed(throwable));
    }

    private void onCoursesWithLivesLoaded(List<DownloadCourseInfo> items) throws Exception {
        view.hideLoading();
        view.showCoursesWithLives(true, items, "");
    }

    private void onCoursesWithLivesFailed(Throwable e) throws Exception {
        view.hideLoading();
        view.showCoursesWithLives(false, null, e.getMessage());
    }

    @Override
    public void loadCoursesBySubject(String subject) {
        if (!isViewAttached()) {
            return;
        }

        // A null or empty subject makes the model return every course that has finished tasks.
        model.getDownloadCoursesBySubject(subject)
                .compose(RxSchedulers.computationToMain())
                .as(view.bindAutoDispose())
                .subscribe(list -> onCoursesBySubjectLoaded(list),
                        throwable -> onCoursesBySubjectFailed(throwable));
    }

    private void onCoursesBySubjectLoaded(List<DownloadCourseInfo> items) throws Exception {
        view.showCoursesBySubject(true, items, "");
    }

    private void onCoursesBySubjectFailed(Throwable e) throws Exception {
        view.showCoursesBySubject(false, null, e.getMessage());
    }

    @Override
    public void deleteSelected(Map<Long, Boolean> selectedCourseMap) {
        if (!isViewAttached()) {
            return;
        }

        // The same selection map is passed back to the view in both outcomes.
        model.deleteSelected(selectedCourseMap)
                .compose(RxSchedulers.computationToMain())
                .as(view.bindAutoDispose())
                .subscribe(isOk -> onDeleteSucceeded(selectedCourseMap, isOk),
                        throwable -> onDeleteFailed(selectedCourseMap, throwable));
    }

    private void onDeleteSucceeded(Map<Long, Boolean> selectedCourseMap, Boolean isOk) throws Exception {
        // isOk is not read; the model only ever emits true.
        view.showDeleteResult(true, "", selectedCourseMap);
    }

    private void onDeleteFailed(Map<Long, Boolean> selectedCourseMap, Throwable e) throws Exception {
        view.showDeleteResult(false, e.getMessage(), selectedCourseMap);
    }

    @Override
    public void loadFinishedTasks() {
        if (!isViewAttached()) {
            return;
        }

        model.getFinishedTasks()
                .compose(RxSchedulers.computationToMain())
                .as(view.bindAutoDispose())
                .subscribe(list -> onFinishedTasksLoaded(list),
                        throwable -> onFinishedTasksFailed(throwable));
    }

    private void onFinishedTasksLoaded(List<DownloadItem> items) throws Exception {
        view.showFinishedTasks(true, items, "");
    }

    private void onFinishedTasksFailed(Throwable e) throws Exception {
        view.showFinishedTasks(false, null, e.getMessage());
    }

    @Override
    public void loadUserInfo() {
        if (!isViewAttached()) {
            return;
        }
        // The view receives only the sys user part of the result.
        model.getUserInfo2()
                .compose(RxSchedulers.ioToMain())
                .as(view.bindAutoDispose())
                .subscribe(list -> onUserInfoLoaded(list),
                        throwable -> onUserInfoFailed(throwable));
    }

    private void onUserInfoLoaded(UserResult result) throws Exception {
        view.showUserInfo(true, result.getSysUser(), "");
    }

    private void onUserInfoFailed(Throwable e) throws Exception {
        view.showUserInfo(false, (UserInfo) null, e.getMessage());
    }

    @Override
    public void loadStorageInfo() {
        if (!isViewAttached()) {
            return;
        }
        // The summary string, including both directory size scans, is built when getStorageInfo is
        // called rather than on subscription.
        model.getStorageInfo()
                .compose(RxSchedulers.computationToMain())
                .as(view.bindAutoDispose())
                .subscribe(str -> onStorageInfoLoaded(str),
                        throwable -> onStorageInfoFailed(throwable));
    }

    private void onStorageInfoLoaded(String str) throws Exception {
        view.showStorageInfo(true, str, "");
    }

    private void onStorageInfoFailed(Throwable e) throws Exception {
        view.showStorageInfo(true, (String) null, e.getMessage());
    }
}
