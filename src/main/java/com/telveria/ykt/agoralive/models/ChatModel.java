package com.telveria.ykt.agoralive.models;

/**
 * A record of the chat room's mute and kick events: the student it names (none for the whole
 * class), whether sending is denied, and the message shown.
 */
public class ChatModel {

    private Student student;
    /**
     * There are no setters, so an instance built with new keeps null in both references and false
     * in isDeny.
     */
    private boolean isDeny;
    private String message;

    public Student getStudent() {
        return student;
    }

    public boolean isDeny() {
        return isDeny;
    }

    public String getMessage() {
        return message;
    }

    /** The student a record names, by the socket id of their connection. */
    public static class Student {
        private String socketId;

        public String getSocketId() {
            return socketId;
        }
    }
}
