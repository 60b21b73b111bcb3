/*
 * Holds one row of ten fields, filled through the full constructor or setters and read back
 * unchanged by getters; there is no validation or conversion. The time fields and delFlag are
 * plain Strings and sort is a boxed Integer, so any of them can be null and none is interpreted
 * here.
 */
package com.telveria.db.entity;

/**
 * greenDAO entity of the table that DictionaryDao keeps (written in the form greenDAO generates).
 */
public class Dictionary {

    /**
     * Boxed Long: null until a key is assigned.
     */
    private Long id;
    private String value;
    private String label;
    private String type;
    private String description;
    /**
     * Boxed Integer, so an unset sort is null rather than 0; nothing in this class orders by it.
     */
    private Integer sort;
    /**
     * Kept as text; this class does no date parsing or format check.
     */
    private String createTime;
    private String updateTime;
    private String remarks;
    private String delFlag;

    /**
     * Ten arguments are stored in field order as given. value, label and type are all Strings, so
     * swapping them compiles unnoticed.
     */
    public Dictionary(Long id, String value, String label, String type, String description, Integer sort, String createTime, String updateTime, String remarks, String delFlag) {
        this.id = id;
        this.value = value;
        this.label = label;
        this.type = type;
        this.description = description;
        this.sort = sort;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.remarks = remarks;
        this.delFlag = delFlag;
    }

    /**
     * All ten fields stay null until they are set.
     */
    public Dictionary() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}
