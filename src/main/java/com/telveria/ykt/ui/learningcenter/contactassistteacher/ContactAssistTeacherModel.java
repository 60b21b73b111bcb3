/*
 * Loads the personal assistant teacher records and collapses them into one
 * PersonalAssistTeacherInfo per tutor id. Each record's grade value is turned into a label through
 * the local "grade" dictionary. Labels and department names from one tutor's records are joined
 * with "/". Null records and records with tutor id 0 are dropped. When expand is set, the entry
 * whose id matches the given one is toggled on. The list order follows HashMap iteration, not the
 * response order.
 */
package com.telveria.ykt.ui.learningcenter.contactassistteacher;

import android.content.Context;
import android.text.TextUtils;

import com.telveria.db.entity.Dictionary;
import com.telveria.db.helper.DictionaryHelper;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.PersonalAssistTeacher;
import com.telveria.ykt.network.entity.PersonalAssistTeacherInfo;
import com.telveria.ykt.network.entity.PersonalAssistTeacherResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactAssistTeacherModel implements ContactAssistTeacherContract.ContactAssistTeacherModelContract {

  private Context context;
  private DictionaryHelper dictionaryHelper;

  public ContactAssistTeacherModel(Context context) {
    this.context = context;
    dictionaryHelper = new DictionaryHelper();
  }

  @Override public Observable<List<PersonalAssistTeacherInfo>> getPersonalAssistTeachers(long userId, boolean expand) {
    return Network.checkNetwork(context, Network.getApis(context).getPersonalAssistTeacher(-1,-1))
        .compose(Network.check())
        .flatMap(r -> groupTeachers(r, expand, userId));
  }


  // Merges the records of one tutor into a single entry, joining grades and department names with "/"
  private Observable<List<PersonalAssistTeacherInfo>> groupTeachers(PersonalAssistTeacherResult result, boolean expand, long teacherId) {
    List<PersonalAssistTeacher> teachers = result.getRecords();
    // The map is keyed by tutor id. The first record for a tutor creates the entry, and later
    // records append to it.
    Map<Long, PersonalAssistTeacherInfo> groupFilter = new HashMap<>();
    for (PersonalAssistTeacher t : teachers) {
      if (t != null) {
        if(t.getTutorId() != 0) {
          Dictionary grade = dictionaryHelper.getDictByTypeAndValue("grade", t.getGrade());
          if (groupFilter.containsKey(t.getTutorId())) {
            PersonalAssistTeacherInfo info = groupFilter.get(t.getTutorId());
            String s = info.getGrade();
            StringBuffer buffer = new StringBuffer(s == null ? "" : s);
              if(grade != null){
                  if (TextUtils.isEmpty(s)) {
                      buffer.append(grade.getLabel());

                  } else if (!s.contains(grade.getLabel())) {
                      buffer.append("/").append(grade.getLabel());
                  }
                  info.setGrade(buffer.toString());

              }
            String deptName = t.getDeptName();
            if(deptName != null){
              // Department names are not de-duplicated. Each later record adds "/" plus its name,
              // and an empty name or the text "null" adds nothing after the slash: A then null
              // gives "A/". A null deptName skips the step.
              StringBuffer nameBuffer = new StringBuffer(TextUtils.isEmpty(info.getDeptName()) ? "" : info.getDeptName() + "/");
              nameBuffer.append(TextUtils.isEmpty(deptName) ? "" : "null".equals(deptName) ? "" : deptName);
              info.setDeptName(nameBuffer.toString());
            }

          } else {
            PersonalAssistTeacherInfo info = new PersonalAssistTeacherInfo();
            info.setId(t.getTutorId());
            if (grade != null) {
              info.setGrade(grade.getLabel());
            }
            info.setDeptName(TextUtils.isEmpty(t.getDeptName()) ? "" : "null".equals(t.getDeptName()) ? "" : t.getDeptName());
            groupFilter.put(t.getTutorId(), info);
          }
        }
      }
    }
    if(expand) {
      // teacherId here is the id that getPersonalAssistTeachers received as userId. If no entry
      // matches, no entry is toggled.
      PersonalAssistTeacherInfo info = groupFilter.get(teacherId);
      if (info != null) {
        info.setToggle(true);
      }
    }
    // The map's values are copied into a new list.
    return Observable.just(new ArrayList<>(groupFilter.values()));
  }
}
