/*
 * Model for the course tab. It loads the user's courses and latest lesson from the network and
 * builds the status and grade filter menus from local dictionary data. Each menu starts with a
 * selected "all" entry followed by the unselected dictionary entries.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.db.entity.Dictionary;
import com.telveria.ykt.db.helper.DictionaryHelper;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.LiveInfo;
import com.telveria.ykt.network.entity.MyCourseResult;
import com.telveria.ykt.network.entity.MyLessonResult;
import com.telveria.ykt.view.contract.IFragmentCourseContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentCourse相关Model
 */
public class CourseModel implements IFragmentCourseContract.Model {

    private Context context;
    private DictionaryHelper dictionaryHelper;

    public CourseModel(Context context) {
        this.context = context;
        dictionaryHelper = new DictionaryHelper();
    }

    @Override
    public Observable<MyCourseResult> getMyCourse(int pageNum, int pageSize, String status, String command) {
        // The status and command strings are passed to the API as given; the result is validated
        // by the shared check.
        return Network.checkNetwork(context, Network.getApis(context).getMyCourse(pageNum, pageSize, status, command))
                .compose(Network.check());
    }

    @Override
    public Observable<MyLessonResult> getMyLatestLesson() {
        // The latest-lesson request is sent with -1 as its only argument.
        return Network.checkNetwork(context, Network.getApis(context).getMyLatestLesson(-1))
                .compose(Network.check());
    }

    @Override
    public Observable<List<CodeName>> getStatusMenu() {
        // The menu is built from the dictionary at call time, before the Observable is returned.
        return Observable.just(initStatus());
    }

    @Override
    public Observable<List<CodeName>> getGradeMenu() {
        return Observable.just(initGrade());
    }

    @Override
    public Observable<LiveInfo> getLiveInfo(long id) {
        return Network.checkNetwork(context, Network.getApis(context).getLiveInfo(id))
                .compose(Network.check());
    }


    /**
     * The "all courses" entry has a null code and is the only one pre-selected. Dictionary rows of
     * type "offeringStatus" follow in the order they are returned, so two rows give a three-item
     * menu.
     */
    private List<CodeName> initStatus() {
        List<Dictionary> courseState = dictionaryHelper.getListByType("offeringStatus");

        List<CodeName> courseStatus = new ArrayList<>();
        CodeName allStatus = new CodeName(null, "全部课程", true);
        courseStatus.add(allStatus);
        for(Dictionary dictionary : courseState) {
            CodeName codeName = new CodeName(dictionary.getValue(), dictionary.getLabel(), false);
            courseStatus.add(codeName);
        }
        return courseStatus;
    }

    /**
     * Same layout as the status menu, using the "grade" dictionary type and a null-coded "all"
     * entry first.
     */
    private List<CodeName> initGrade(){
        List<Dictionary> grades = dictionaryHelper.getListByType("grade");

        List<CodeName> allGrade = new ArrayList<>();
        CodeName all = new CodeName(null, "全部", true);
        allGrade.add(all);
        for(Dictionary dictionary : grades) {
            CodeName codeName = new CodeName(dictionary.getValue(), dictionary.getLabel(), false);
            allGrade.add(codeName);
        }
        return allGrade;
    }
}
