/*
 * Wraps a list of FeedbackRecord entries on top of the BaseValue fields; the list stays null until
 * set.
 */
package com.telveria.ykt.network.entity;

import com.telveria.ykt.base.entity.BaseValue;

import java.util.List;

public class FeedbackListResult extends BaseValue {
    private List<FeedbackRecord> records;

    public List<FeedbackRecord> getRecords() {
        return records;
    }

    public void setRecords(List<FeedbackRecord> records) {
        this.records = records;
    }
}
