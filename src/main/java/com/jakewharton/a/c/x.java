/*
 * Static-only class: a(...) calls b_2.a on the adapter, then returns h_2.a of a new c built around
 * it.
 */
package com.jakewharton.a.c;

import android.widget.Adapter;

import b.h_2;

public final class x {

    public static <T extends Adapter> h_2<T> a(T adapter) {
        com.jakewharton.a.a.b_2.a(adapter, "adapter == null");
        return h_2.a(new c(adapter));
    }

    private x() {
        throw new AssertionError("No instances.");
    }

}
