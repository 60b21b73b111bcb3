/*
 * Loads assist-teacher records and merges them into one entry per tutor. getPersonalAssistTeacher
 * fetches the records with -1 for both arguments and passes them through Network.check(). It then
 * flatMaps them into initPersonalAssistTeacher, which looks up each record's grade through
 * DictionaryHelper and joins the grade labels of records that share a tutor id. Each emitted
 * PersonalAssistTeacherInfo gets only an id and a grade.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.db.entity.Dictionary;
import com.telveria.ykt.db.helper.DictionaryHelper;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.PersonalAssistTeacher;
import com.telveria.ykt.network.entity.PersonalAssistTeacherInfo;
import com.telveria.ykt.network.entity.PersonalAssistTeacherResult;
import com.telveria.ykt.view.contract.IActivityPersonalAssistTeacherContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Description:名师教练数据模型
 */
public class PersonalAssistTeacherModel implements IActivityPersonalAssistTeacherContract.Model {

    private Context context;

    /**
     * Created in the constructor; maps a record's grade value to its dictionary entry under type
     * "grade".
     */
    private DictionaryHelper dictionaryHelper;

    public PersonalAssistTeacherModel(Context context) {
        this.context = context;
        dictionaryHelper = new DictionaryHelper();
    }

    @Override
    public Observable<List<PersonalAssistTeacherInfo>> getPersonalAssistTeacher() {
        return Network.checkNetwork(context, Network.getApis(context).getPersonalAssistTeacher(-1,-1))
                .compose(Network.check()).flatMap(result -> initPersonalAssistTeacher(result));
    }

    private Observable<List<PersonalAssistTeacherInfo>> initPersonalAssistTeacher(PersonalAssistTeacherResult result) {
        List<PersonalAssistTeacher> teacherList = result.getRecords();

        // Keyed by tutor id so that repeated records for one tutor merge into a single entry; the
        // emitted list follows HashMap order, not record order.
        Map<Long, PersonalAssistTeacherInfo> assistTeacherMap = new HashMap<>();
        for (PersonalAssistTeacher teacher : teacherList) {
            // Null records and records with tutor id 0 are dropped, and an empty record list
            // yields an empty list.
            if (teacher == null || teacher.getTutorId() == 0) {
                continue;
            }
            Dictionary gradeDict = dictionaryHelper.getDictByTypeAndValue("grade", teacher.getGrade());
            if (assistTeacherMap.containsKey(teacher.getTutorId())) {
                PersonalAssistTeacherInfo old = assistTeacherMap.get(teacher.getTutorId());
                String oldGrade = old.getGrade();
                // Merge rule: a label is appended after "/" unless the joined text already
                // contains it, so labels A, B, A give "A/B". A grade with no dictionary entry
                // leaves the text unchanged.
                StringBuffer gradeBuffer = new StringBuffer(oldGrade == null ? "" : oldGrade);
                if (gradeDict != null) {
                    if (StringUtils.isBlank(oldGrade)) {
                        gradeBuffer.append(gradeDict.getLabel());
                    } else {
                        if (!oldGrade.contains(gradeDict.getLabel())) {
                            gradeBuffer.append("/").append(gradeDict.getLabel());
                        }
                    }
                    old.setGrade(gradeBuffer.toString());
                }
                continue;
            }
            PersonalAssistTeacherInfo info = new PersonalAssistTeacherInfo();
            info.setId(teacher.getTutorId());
            if (gradeDict != null) {
                info.setGrade(gradeDict.getLabel());
            }
            assistTeacherMap.put(teacher.getTutorId(), info);
        }
        // Emits the merged entries once, as a new list.
        return Observable.just(new ArrayList<>(assistTeacherMap.values()));
    }
}
