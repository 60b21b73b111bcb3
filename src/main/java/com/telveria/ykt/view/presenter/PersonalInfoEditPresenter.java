/*
 * Backs the edit-profile screen with eight independent requests. Three fetch data: province
 * options, student info and user info. Two build choices: the grade menu and the province
 * selection matching a student. Three save changes: student info, user info and the grade. Each
 * method returns at once when no view is attached. Otherwise it subscribes to the matching
 * PersonalInfoEditModel Observable and calls the view with true, the value and an empty message,
 * or with false, null and the error's message. getProvinceSelection takes the same types that
 * initProvince and getStudentInfo deliver, so the view can feed those results back in.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.network.entity.ProvinceOptionsEntity;
import com.telveria.ykt.network.entity.ProvinceSelection;
import com.telveria.ykt.network.entity.StudentInfo;
import com.telveria.ykt.network.entity.StudentInfoPostBody;
import com.telveria.ykt.network.entity.UserInfoPostBody;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.view.contract.IActivityEditPersonalInfoContract;
import com.telveria.ykt.view.model.PersonalInfoEditModel;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 编辑个人资料界面P层
 */
public class PersonalInfoEditPresenter extends BasePresenter<IActivityEditPersonalInfoContract.View> implements IActivityEditPersonalInfoContract.Presenter {

    /**
     * Created from the Context in the constructor; all eight requests draw their Observables from
     * it.
     */
    private PersonalInfoEditModel model;

    public PersonalInfoEditPresenter(Context context) {
        model = new PersonalInfoEditModel(context);
    }


    @Override
    public void initProvince() {
        if (!isViewAttached()) return;

        Consumer<ProvinceOptionsEntity> onNext = entity -> mView.onInitProvince(true, entity, "");

        Consumer<Throwable> onError = e -> mView.onInitProvince(false, null, e.getMessage());

        model.initProvince()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void getStudentInfo() {
        if (!isViewAttached()) return;

        Consumer<StudentInfo> onNext = info -> mView.onGetStudentInfo(true, info, "");

        Consumer<Throwable> onError = e -> mView.onGetStudentInfo(false, null, e.getMessage());

        // Student info and the grade menu are composed with ObsThreadMain; the other six requests
        // use ObsIoMain.
        model.getStudentInfo()
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void updateStudentInfo(StudentInfoPostBody body) {
        if (!isViewAttached()) return;

        // The update calls pass the model's String result to the view on success and null on
        // failure.
        Consumer<String> onNext = result -> mView.onUpdateStudentInfo(true, result, "");

        Consumer<Throwable> onError = e -> mView.onUpdateStudentInfo(false, null, e.getMessage());

        model.updateStudentInfo(body)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void updateUserInfo(UserInfoPostBody body) {
        if (!isViewAttached()) return;

        Consumer<String> onNext = result -> mView.onUpdateUserInfo(true, result, "");

        Consumer<Throwable> onError = e -> mView.onUpdateUserInfo(false, null, e.getMessage());

        model.updateUserInfo(body)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void getUserInfo() {
        if (!isViewAttached()) return;

        // Only getSysUser of the UserResult reaches the view. RxJava 2 never emits null items, so
        // result itself is non-null here, but getSysUser's value is passed on as returned.
        Consumer<UserResult> onNext = result -> mView.onGetUserInfo(true, result.getSysUser(), "");

        Consumer<Throwable> onError = e -> mView.onGetUserInfo(false, null, e.getMessage());

        model.getUserInfo()
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void getProvinceSelection(ProvinceOptionsEntity allProvinceOptions, StudentInfo studentInfo) {
        if (!isViewAttached()) return;

        Consumer<ProvinceSelection> onNext = selection -> mView.onGetProvinceSelection(true, selection, "");

        Consumer<Throwable> onError = e -> mView.onGetProvinceSelection(false, null, e.getMessage());

        // Both arguments go to the model unchanged. The presenter does not check that they are
        // non-null or that they came from initProvince and getStudentInfo.
        model.getProvinceSelection(allProvinceOptions, studentInfo)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void getGradeMenu() {
        if (!isViewAttached()) return;

        // A raw List as in the teacher list, so the element type is not checked here.
        Consumer<List> onNext = list -> mView.onGetGradeMenu(true, list, "");

        Consumer<Throwable> onError = e -> mView.onGetGradeMenu(false, null, e.getMessage());

        model.getGradeMenu()
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }

    @Override
    public void modifyGrade(CodeName grade) {
        if (!isViewAttached()) return;

        Consumer<String> onNext = result -> mView.onModifyGrade(true, result, "");

        Consumer<Throwable> onError = e -> mView.onModifyGrade(false, null, e.getMessage());

        // The chosen CodeName is passed on whole, and on success the view receives the model's
        // String result.
        model.modifyGrade(grade)
                .compose(RxScheduler.ObsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}
