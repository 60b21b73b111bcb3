/*
 * Stand-in for the Baijiayun live SDK's constants (the SDK is not served): user roles and the
 * speaker volume levels.
 */
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum LPUserType {
        Student, Teacher, Assistant, Visitor
    }

    public enum VolumeLevel {
        Low, Middle, High
    }
}
