/*
 * Static-only class: a(...) calls b_2.a on the list view, then returns h_2.a of a new b_2 built
 * around it.
 */
package com.jakewharton.a.c;

import android.widget.AbsListView;

import b.h_2;

public final class w {
    public static h_2<a_2> a(AbsListView absListView) {
        com.jakewharton.a.a.b_2.a(absListView, "absListView == null");
        return h_2.a(new b_2(absListView));
    }

    private w() {
        throw new AssertionError("No instances.");
    }
}
