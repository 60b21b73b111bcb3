/*
 * Holds one page's Teacher records in a single list field; every other field comes from BaseValue,
 * which this class extends without change.
 */
package com.telveria.ykt.network.entity;

import com.telveria.db.entity.Teacher;
import com.telveria.ykt.base.entity.BaseValue;
import java.util.List;

/**
 * 分页的教师列表
 */
public class TeacherResult extends BaseValue {
    private List<Teacher> records;

    public List<Teacher> getRecords() {
        return records;
    }

    public void setRecords(List<Teacher> records) {
        this.records = records;
    }
}
