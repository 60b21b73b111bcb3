/*
 * Drives the lesson-details screen. Each load method checks for an attached view, subscribes to
 * one model request with RxSchedulers.ioToMain() and bindAutoDispose, and reports back through a
 * matching view callback with a success flag, data and message. loadOfferingLiveInfo also shows
 * and hides the loading indicator. Before its result reaches the view, it saves the matching
 * course and lesson locally through CourseHelper and LessonHelper. The model and helpers are
 * created once per presenter.
 */
package com.telveria.ykt.ui.learningcenter.lessondetails;

import android.content.Context;

import com.telveria.db.entity.Course;
import com.telveria.db.entity.Lesson;
import com.telveria.db.helper.CourseHelper;
import com.telveria.db.helper.LessonHelper;
import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;
import com.telveria.ykt.network.entity.ChapterFileInfo;
import com.telveria.ykt.network.entity.LessonDetailsResult;
import com.telveria.ykt.network.entity.OfferingLiveResult;
import com.telveria.ykt.network.entity.OfflineZipInfo;
import com.telveria.ykt.network.entity.UserResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import java.util.List;

public class LessonDetailsPresenter extends BasePresenter<LessonDetailsContract.LessonDetailsView> implements LessonDetailsContract.Presenter {

    private LessonDetailsModel model;
    private LessonHelper lessonHelper;
    private CourseHelper courseHelper;

    public LessonDetailsPresenter(Context context) {
        model = new LessonDetailsModel(context);
        lessonHelper = new LessonHelper();
        courseHelper = new CourseHelper();
    }

    @Override
    public void loadLessonDetails(long offeringId) {
        // Returns without a request or callback when no view is attached; every load method begins
        // this way.
        if (!isViewAttached()) {
            return;
        }
        Consumer<LessonDetailsResult> onNext = this::onLessonDetailsLoaded;
        Consumer<Throwable> onError = this::onLessonDetailsError;

        model.getLessonDetails(offeringId).compose(RxSchedulers.ioToMain()).as(view.bindAutoDispose()).subscribe(onNext, onError);
    }

    private void onLessonDetailsLoaded(LessonDetailsResult result) throws Exception {
        view.onGetLessonDetails(true, result, "");
    }

    private void onLessonDetailsError(Throwable e) throws Exception {
        view.onGetLessonDetails(false, null, e.getMessage());
    }

    @Override
    public void loadChapterFiles(long offeringId, long chapterId) {
        if (!isViewAttached()) {
            return;
        }
        Consumer<List<ChapterFileInfo>> onNext = this::onChapterFilesLoaded;
        Consumer<Throwable> onError = this::onChapterFilesError;

        model.getChapterFiles(offeringId,chapterId).compose(RxSchedulers.ioToMain()).as(view.bindAutoDispose()).subscribe(onNext, onError);
    }

    private void onChapterFilesLoaded(List<ChapterFileInfo> list) throws Exception {
        view.onGetChapterFileInfo(true, list, "");
    }

    private void onChapterFilesError(Throwable t) throws Exception {
        // Unlike the other failure paths, this passes an empty message rather than the throwable's
        // message.
        view.onGetChapterFileInfo(false, null, "");
    }

    @Override
    public void loadOfferingLiveInfo(String groupId, long offeringId) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is shown here and hidden in both the success and error handlers.
        view.showLoading();
        Consumer<List<OfferingLiveResult>> onNext = this::onOfferingLiveLoaded;
        Consumer<Throwable> onError = this::onOfferingLiveError;

        // groupId is sent as the request id, while offeringId only selects which result is stored.
        // The flatMap runs the persistence before onOfferingLiveLoaded receives the list.
        model.getOfferingLiveInfo(groupId).flatMap(data -> saveOfferingLiveAndLoad(groupId, offeringId, data)).compose(RxSchedulers.ioToMain()).as(view.bindAutoDispose()).subscribe(onNext, onError);
    }

    private void onOfferingLiveLoaded(List<OfferingLiveResult> result) throws Exception {
        view.hideLoading();
        view.onGetOfferingLiveInfo(true, result, "");
    }

    private void onOfferingLiveError(Throwable e) throws Exception {
        view.hideLoading();
        view.onGetOfferingLiveInfo(false, null, e.getMessage());
    }

    /**
     * Reorders the arguments for persistOfferingLive so the flatMap lambda can call it.
     */
    private ObservableSource<List<OfferingLiveResult>> saveOfferingLiveAndLoad(String groupId, long offeringId, List<OfferingLiveResult> data) throws Exception {

        return persistOfferingLive(data, groupId, offeringId);

    }

    @Override
    public void loadUserInfo() {
        if (!isViewAttached()) {
            return;
        }

        Consumer<UserResult> onNext = this::onUserInfoLoaded;
        Consumer<Throwable> onError = this::onUserInfoError;

        model.getUserInfo().compose(RxSchedulers.ioToMain()).as(view.bindAutoDispose()).subscribe(onNext, onError);
    }

    private void onUserInfoLoaded( UserResult result) throws Exception {
        // Only result.getSysUser() is passed on to the view.
        view.onGetUserInfo(true, result.getSysUser(), "");
    }

    private void onUserInfoError( Throwable e) throws Exception {
        view.onGetUserInfo(false, null, e.getMessage());
    }

    @Override
    public void loadSpeakingQuiz(long chapterId) {
        if (!isViewAttached()) {
            return;
        }

        Consumer<Boolean> onNext = this::onSpeakingQuizLoaded;
        Consumer<Throwable> onError = this::onSpeakingQuizError;

        model.getSpeakingQuiz(chapterId).compose(RxSchedulers.ioToMain()).as(view.bindAutoDispose()).subscribe(onNext, onError);
    }

    private void onSpeakingQuizLoaded(Boolean aBoolean) throws Exception {
        // The boolean is true when every question in the quiz's first section has an answer.
        view.onGetSpeakingQuiz(true, aBoolean, "");
    }

    private void onSpeakingQuizError(Throwable t) throws Exception {
        view.onGetSpeakingQuiz(false, null, t.getMessage());
    }

    @Override
    public void loadOfflineZipInfo(String id) {
        if (!isViewAttached()) {
            return;
        }
        Consumer<OfflineZipInfo> onNext = this::onOfflineZipInfoLoaded;
        Consumer<Throwable> onError = this::onOfflineZipInfoError;

        model.getOfflineZipInfo(id).compose(RxSchedulers.ioToMain()).as(view.bindAutoDispose()).subscribe(onNext, onError);

    }

    private void onOfflineZipInfoLoaded(OfflineZipInfo offflineZipInfo) throws Exception {
        view.onGetOfflineZipInfo(true, offflineZipInfo, "");
    }

    private void onOfflineZipInfoError( Throwable e) throws Exception {
        view.onGetOfflineZipInfo(false, null, e.getMessage());
    }

    /**
     * Saves each live offering whose id equals offeringId as a Course, replacing any stored row
     * with that id, and saves at most one of its lessons. The input list is returned unchanged for
     * the view.
     */
    private Observable<List<OfferingLiveResult>> persistOfferingLive(List<OfferingLiveResult> results, String groupId, long offeringId) {
        if (results != null && results.size() > 0) {
            for (OfferingLiveResult offeringLive : results) {
                if (offeringId == offeringLive.getId()) {
                    Course course = new Course();
                    course.setId(offeringLive.getId());
                    course.setName(offeringLive.getName());
                    course.setSubject(offeringLive.getSubject());
                    course.setChapterNumber(offeringLive.getChapterNumber());
                    course.setTeacherId(offeringLive.getTeacherId());
                    course.setStartDate(offeringLive.getStartDate());
                    course.setEndDate(offeringLive.getEndDate());
                    course.setTimeDesc(offeringLive.getTimeDesc());
                    courseHelper.insertOrReplace(course);

                    if (offeringLive.getLives() != null) {
                        List<Lesson> lessons = offeringLive.getLives();
                        for (Lesson lesson : lessons) {
                            // Room ids are compared as text, so roomId 42 matches groupId "42".
                            // The break stops after the first match, so at most one lesson per
                            // matching offering is saved.
                            if (groupId.equals(String.valueOf(lesson.getRoomId()))) {
                                lesson.setLiveType(lesson.getLiveType());
                                // Links the lesson to its course through the offering id before
                                // saving it.
                                lesson.setCourseId(offeringLive.getId());
                                lessonHelper.insertOrReplace(lesson);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return Observable.just(results);
    }

}
