/*
 * Wraps a single ChoiceItem grade value, stored as given with no null check.
 */
package com.telveria.ykt.network.entity;

import com.telveria.ykt.framework.support.dialog.ChoiceItem;

public class GradeModify {
    private ChoiceItem grade;

    public GradeModify(ChoiceItem grade) {
        this.grade = grade;
    }

    public ChoiceItem getGrade() {
        return grade;
    }

    public void setGrade(ChoiceItem grade) {
        this.grade = grade;
    }
}
