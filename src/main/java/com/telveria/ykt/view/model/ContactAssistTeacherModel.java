/*
 * Builds the list of assist teachers offered for contact. It fetches the tutor records, merges
 * records that share a tutor id into one entry, and joins their grade labels, which are looked up
 * in the local dictionary. On the first load it also marks the tutor chosen last time.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.db.entity.Dictionary;
import com.telveria.ykt.db.helper.DictionaryHelper;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.PersonalAssistTeacher;
import com.telveria.ykt.network.entity.PersonalAssistTeacherInfo;
import com.telveria.ykt.network.entity.PersonalAssistTeacherResult;
import com.telveria.ykt.view.contract.IActivityContactAssistTeacherContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * ActivityContactAssistTeacher相关Model
 */
public class ContactAssistTeacherModel implements IActivityContactAssistTeacherContract.Model {

    private Context context;
    /**
     * Local dictionary lookup that turns a grade code into its display label.
     */
    private DictionaryHelper dictionaryHelper;

    public ContactAssistTeacherModel(Context context) {
        this.context = context;
        dictionaryHelper = new DictionaryHelper();
    }

    @Override
    public Observable<List<PersonalAssistTeacherInfo>> getPersonalAssistTeacher(long lastTimeTutorId, boolean isFirst) {
        // Both paging arguments are -1. The checked result is then merged per tutor.
        return Network.checkNetwork(context, Network.getApis(context).getPersonalAssistTeacher(-1, -1))
                .compose(Network.check())
                .flatMap(personalAssistTeacherResult -> initPersonalAssistTeacher(personalAssistTeacherResult, isFirst, lastTimeTutorId));
    }

    /**
     * Entries are keyed by tutor id, and null records are skipped. For example, three records for
     * tutor 7 with labels A, B and A produce one entry with grade "A/B", because a label already
     * present in the text is not appended again. The output order follows HashMap iteration and is
     * not the server's order.
     */
    private Observable<List<PersonalAssistTeacherInfo>> initPersonalAssistTeacher(PersonalAssistTeacherResult personalAssistTeacherResult, boolean isFirst, long lastTimeTutorId) {
        List<PersonalAssistTeacher> result = personalAssistTeacherResult.getRecords();
        Map<Long, PersonalAssistTeacherInfo> assistTeacherMap = new HashMap<>();
        for (PersonalAssistTeacher personalAssistTeacher : result) {
            if (personalAssistTeacher == null) {
                continue;
            }
            Dictionary dict = dictionaryHelper.getDictByTypeAndValue("grade", personalAssistTeacher.getGrade());
            if (assistTeacherMap.containsKey(personalAssistTeacher.getTutorId())) {
                PersonalAssistTeacherInfo personalAssistTeacherInfo = assistTeacherMap.get(personalAssistTeacher.getTutorId());
                String tempGrade = personalAssistTeacherInfo.getGrade();
                StringBuffer sb = new StringBuffer(StringUtils.defaultString(tempGrade));
                // A grade with no dictionary entry leaves the existing grade text untouched.
                if (dict != null) {
                    if (StringUtils.isBlank(tempGrade)) {
                        sb.append(dict.getLabel());
                    } else {
                        if (!tempGrade.contains(dict.getLabel())) {
                            sb.append("/");
                            sb.append(dict.getLabel());
                        }
                    }
                    personalAssistTeacherInfo.setGrade(sb.toString());
                }
                continue;
            }

            // First record for this tutor: the entry starts with just the id and, if the grade is
            // in the dictionary, its label.
            PersonalAssistTeacherInfo personalAssistTeacherInfo = new PersonalAssistTeacherInfo();
            personalAssistTeacherInfo.setId(personalAssistTeacher.getTutorId());
            if (dict != null) {
                personalAssistTeacherInfo.setGrade(dict.getLabel());
            }
            assistTeacherMap.put(personalAssistTeacher.getTutorId(), personalAssistTeacherInfo);
        }

        // Marks the previously chosen tutor only if lastTimeTutorId is among the returned tutors.
        if (isFirst && assistTeacherMap.containsKey(lastTimeTutorId)) {
            assistTeacherMap.get(lastTimeTutorId).setToggle(true);
        }

        // A copy of the map values is emitted, so callers get a list independent of the map.
        return Observable.just(new ArrayList<>(assistTeacherMap.values()));
    }
}
