/*
 * Mutable holder for one feedback entry, filled through its setters, with no logic of its own.
 * createTime and replyTime stay as the text they are given and are never parsed here.
 */
package com.telveria.ykt.network.entity;

/**
 * 一条反馈记录及其回复
 */
public class FeedbackRecord {
    /**
     * A boxed Long, so a missing id stays null rather than 0, and unboxing it into a long would
     * throw.
     */
    private Long id;
    private String type;
    private String message;
    /**
     * reply and replyTime describe the answer and are kept apart from the entry's own message and
     * createTime.
     */
    private String reply;
    private String createTime;
    private String replyTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }
}
