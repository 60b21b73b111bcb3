/*
 * Adds a list of PersonalAssistTeacher records to BaseValue. The list is null until setRecords
 * runs, and the getter returns the same list, not a copy.
 */
package com.telveria.ykt.network.entity;

import com.telveria.ykt.base.entity.BaseValue;

import java.util.List;

public class PersonalAssistTeacherResult extends BaseValue {
    private List<PersonalAssistTeacher> records;

    public List<PersonalAssistTeacher> getRecords() {
        return records;
    }

    public void setRecords(List<PersonalAssistTeacher> records) {
        this.records = records;
    }
}
