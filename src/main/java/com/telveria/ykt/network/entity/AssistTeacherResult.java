/*
 * Wraps a list of AssistTeacher records on top of the shared BaseValue fields; records stays null
 * until set.
 */
package com.telveria.ykt.network.entity;

import com.telveria.db.entity.AssistTeacher;
import com.telveria.ykt.base.entity.BaseValue;

import java.util.List;

public class AssistTeacherResult extends BaseValue {
    private List<AssistTeacher> records;

    public List<AssistTeacher> getRecords() {
        return records;
    }

    public void setRecords(List<AssistTeacher> records) {
        this.records = records;
    }
}
