/*
 * Loads data for the lesson details screen: lesson details, chapter file info, the live offering
 * list of a room and user info, each from LessonDetailsModel and each sent to its own view
 * callback. getOfferingLiveInfo differs from the rest. Before its list reaches the view, it passes
 * through saveOfferingLiveInfo, which writes the matching course and lesson through CourseHelper
 * and LessonHelper. It also shows the loading indicator and hides it in both callbacks. Every
 * method returns early when no view is attached.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.db.entity.Course;
import com.telveria.ykt.db.entity.Lesson;
import com.telveria.ykt.db.helper.CourseHelper;
import com.telveria.ykt.db.helper.LessonHelper;
import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.ChapterFileResult;
import com.telveria.ykt.network.entity.LessonDetailsResult;
import com.telveria.ykt.network.entity.OfferingLiveResult;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.view.contract.IActivityLessonDetailsContract;
import com.telveria.ykt.view.model.LessonDetailsModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class LessonDetailsPresenter extends BasePresenter<IActivityLessonDetailsContract.View>
        implements IActivityLessonDetailsContract.Presenter {

    private LessonDetailsModel model;
    /**
     * Both helpers are created in the constructor and used only by saveOfferingLiveInfo to store
     * rows.
     */
    private LessonHelper lessonHelper;
    private CourseHelper courseHelper;

    public LessonDetailsPresenter(Context context) {
        model = new LessonDetailsModel(context);
        lessonHelper = new LessonHelper();
        courseHelper = new CourseHelper();
    }

    @Override
    public void getLessonDetails(long lessonId) {
        if (!isViewAttached()) {
            return;
        }
        Consumer<LessonDetailsResult> onSuccess = result -> mView.onGetLessonDetails(
                true,
                result,
                ""
        );
        Consumer<Throwable> onFailed = throwable -> mView.onGetLessonDetails(
                false,
                null,
                throwable.getMessage()
        );
        model.getLessonDetails(lessonId)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void getChapterFileInfo(long chapterId) {
        if (!isViewAttached()) {
            return;
        }
        Consumer<ChapterFileResult> onSuccess = result -> mView.onGetChapterFileInfo(
                true,
                result,
                ""
        );
        // This failure path reports an empty message instead of the throwable's text.
        Consumer<Throwable> onFailed = throwable -> mView.onGetChapterFileInfo(
                false,
                null,
                ""
        );
        model.getChapterInfo(chapterId)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void getOfferingLiveInfo(String roomId, long courseId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        Consumer<List<OfferingLiveResult>> onSuccess = result -> {
            mView.hideLoading();
            mView.onGetOfferingLiveInfo(true, result, "");
        };
        Consumer<Throwable> onFailed = throwable -> {
            mView.hideLoading();
            mView.onGetOfferingLiveInfo(false, null, throwable.getMessage());
        };
        // flatMap runs saveOfferingLiveInfo on the emitted list before compose, so the view is
        // called only after the local writes finish. An exception thrown while saving ends the
        // chain in onFailed, which also hides the loading indicator.
        model.getOfferingLiveInfo(roomId)
                .flatMap(result -> saveOfferingLiveInfo(result, roomId, courseId))
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onSuccess, onFailed);
    }

    @Override
    public void getUserInfo() {
        if (!isViewAttached()) {
            return;
        }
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

    // Stores the matching course and the lesson of the given room locally, then passes the list on unchanged.
    private Observable<List<OfferingLiveResult>> saveOfferingLiveInfo(List<OfferingLiveResult> results,
                                                                      String roomId, long courseId) {
        // An empty list writes nothing and is passed on unchanged.
        if (results != null && results.size() > 0) {
            for (OfferingLiveResult result : results) {
                // Every entry whose id equals courseId is written, not just the first one found.
                if (courseId == result.getId()) {
                    Course course = new Course();
                    course.setId(result.getId());
                    course.setName(result.getName());
                    course.setSubject(result.getSubject());
                    course.setChapterNumber(result.getChapterNumber());
                    course.setTeacherId(result.getTeacherId());
                    course.setStartDate(result.getStartDate());
                    course.setEndDate(result.getEndDate());
                    course.setTimeDesc(result.getTimeDesc());
                    // The Course is written before its lessons are scanned, so it is stored even
                    // when no lesson matches the room.
                    courseHelper.insertOrReplace(course);
                    if (result.getLives() != null) {
                        for (Lesson lesson : result.getLives()) {
                            // The room id is compared as text: a lesson whose room id is 12345
                            // matches roomId "12345" but not "012345". roomId must be non-null
                            // here, or equals throws.
                            if (roomId.equals(String.valueOf(lesson.getRoomId()))) {
                                // The lesson is given the course id before saving, which links it
                                // to the course stored just above.
                                lesson.setCourseId(result.getId());
                                lessonHelper.insertOrReplace(lesson);
                                // Only the first lesson of the room is stored for each matching
                                // course.
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The same list goes back into the stream, so the view sees exactly what the model
        // returned.
        return Observable.just(results);
    }
}
