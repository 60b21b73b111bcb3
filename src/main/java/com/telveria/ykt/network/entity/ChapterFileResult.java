/*
 * Holds a list of ChapterFileInfo records on top of BaseValue and can be serialized. The fixed
 * serialVersionUID keeps stored instances readable as long as the fields stay compatible.
 */
package com.telveria.ykt.network.entity;

import com.telveria.ykt.base.entity.BaseValue;
import com.telveria.ykt.study.data.bean.ChapterFileInfo;

import java.io.Serializable;
import java.util.List;

public class ChapterFileResult extends BaseValue implements Serializable {

    private static final long serialVersionUID = 5477540360171811389L;
    private List<ChapterFileInfo> records;

    public List<ChapterFileInfo> getRecords() {
        return records;
    }

    public void setRecords(List<ChapterFileInfo> records) {
        this.records = records;
    }
}
