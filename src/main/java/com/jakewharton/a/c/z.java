/*
 * Static helpers around an AutoCompleteTextView. a(...) returns h_2.a of a new o built on the
 * view. b and c return actions that write each received value into the view's completion hint or
 * typing threshold. Each method first calls b_2.a on the view.
 */
package com.jakewharton.a.c;

import android.widget.AutoCompleteTextView;

import b.h_2;

public final class z {
    public static h_2<d> a(AutoCompleteTextView view) {
        com.jakewharton.a.a.b_2.a(view, "view == null");
        return h_2.a(new o(view));
    }

    /**
     * An action which sets the completion hint of {@code view}.
     */
    public static b.d.c<? super CharSequence> b(final AutoCompleteTextView view) {
        com.jakewharton.a.a.b_2.a(view, "view == null");
        return new b.d.c<CharSequence>() {
            @Override
            public void call(CharSequence hint) {
                view.setCompletionHint(hint);
            }
        };
    }

    /**
     * An action which sets the threshold of {@code view}.
     */
    public static b.d.c<? super Integer> c(final AutoCompleteTextView view) {
        com.jakewharton.a.a.b_2.a(view, "view == null");
        return new b.d.c<Integer>() {
            @Override
            public void call(Integer threshold) {
                // A null Integer throws NullPointerException here when it is unboxed to int.
                view.setThreshold(threshold);
            }
        };
    }

    private z() {
        throw new AssertionError("No instances.");
    }
}
