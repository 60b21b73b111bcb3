/*
 * Adds a list of MessageInfo records to BaseValue. The list is null until setRecords runs, and the
 * getter returns the same list, not a copy.
 */
package com.telveria.ykt.network.entity;

import com.telveria.ykt.base.entity.BaseValue;
import com.telveria.ykt.message.data.bean.MessageInfo;

import java.util.List;

public class MessageInfoResult extends BaseValue {
    private List<MessageInfo> records;

    public List<MessageInfo> getRecords() {
        return records;
    }

    public void setRecords(List<MessageInfo> records) {
        this.records = records;
    }
}
