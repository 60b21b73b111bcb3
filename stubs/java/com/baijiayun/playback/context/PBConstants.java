/*
 * Stand-in for the Baijiayun replay SDK's constants (the SDK is not served): user roles and
 * chat message kinds.
 */
package com.baijiayun.playback.context;

public class PBConstants {
    public enum LPUserType {
        Student, Teacher, Assistant, Visitor
    }

    public enum MessageType {
        Text, Emoji, EmojiWithName, Image
    }
}
