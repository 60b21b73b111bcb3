/*
 * Supports editing the personal profile: user and student profiles, province selection and grade
 * choice. Each Presenter method has the same parameters as its Model counterpart. Profile updates
 * and the grade change return plain Strings, and a UserResult reaches the View as UserInfo.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.network.entity.ProvinceOptionsEntity;
import com.telveria.ykt.network.entity.ProvinceSelection;
import com.telveria.ykt.network.entity.StudentInfo;
import com.telveria.ykt.network.entity.StudentInfoPostBody;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.network.entity.UserInfoPostBody;
import com.telveria.ykt.network.entity.UserResult;

import io.reactivex.Observable;

import java.util.List;

public interface IActivityEditPersonalInfoContract {
    interface View extends BaseView {
        void onUpdateUserInfo(boolean isSuccess, String result, String errMsg);
        void onGetProvinceSelection(boolean isSuccess, ProvinceSelection selection, String errMsg);
        void onInitProvince(boolean isSuccess, ProvinceOptionsEntity options, String errMsg);
        void onGetUserInfo(boolean isSuccess, UserInfo userInfo, String errMsg);
        void onUpdateStudentInfo(boolean isSuccess, String result, String errMsg);
        void onGetStudentInfo(boolean isSuccess, StudentInfo studentInfo, String errMsg);
        void onGetGradeMenu(boolean isSuccess, List<CodeName> gradeMenu, String errMsg);
        void onModifyGrade(boolean isSuccess, String result, String errMsg);
        @Override
        void hideLoading();
        @Override
        void showLoading();
    }

    interface Model {
        /**
         * Sends a UserInfoPostBody and gets a plain String reply; updateStudentInfo follows the
         * same pattern with a StudentInfoPostBody.
         */
        Observable<String> updateUserInfo(UserInfoPostBody userInfoPostBody);
        /**
         * Takes a ProvinceOptionsEntity, the type initProvince emits, together with a StudentInfo,
         * so the options from initProvince can be passed in.
         */
        Observable<ProvinceSelection> getProvinceSelection(ProvinceOptionsEntity options, StudentInfo studentInfo);
        Observable<ProvinceOptionsEntity> initProvince();
        Observable<UserResult> getUserInfo();
        Observable<String> updateStudentInfo(StudentInfoPostBody studentInfoPostBody);
        Observable<StudentInfo> getStudentInfo();
        /**
         * Grade options come as CodeName items, the same type modifyGrade takes.
         */
        Observable<List<CodeName>> getGradeMenu();
        /**
         * The same modifyGrade signature appears in IActivityGradeModifyContract.
         */
        Observable<String> modifyGrade(CodeName codeName);
    }

    interface Presenter {
        void updateUserInfo(UserInfoPostBody userInfoPostBody);
        void getProvinceSelection(ProvinceOptionsEntity options, StudentInfo studentInfo);
        void initProvince();
        void getUserInfo();
        void updateStudentInfo(StudentInfoPostBody studentInfoPostBody);
        void getStudentInfo();
        void getGradeMenu();
        void modifyGrade(CodeName codeName);
    }
}
