/*
 * Static entry points over an AdapterView. Each stream method calls b_2.a on its arguments with a
 * message naming the argument, then returns h_2.a of a fresh helper built around them. g instead
 * returns an action that moves the view's selection to each position it receives. The one-argument
 * e and f forward to the two-argument a overloads, passing preset functions from a_2. The private
 * constructor throws, so no instance exists.
 */
package com.jakewharton.a.c;

import android.widget.Adapter;
import android.widget.AdapterView;

import b.h_2;

public final class y {
    public static <T extends Adapter> h_2<Integer> a(AdapterView<T> view) {
        com.jakewharton.a.a.b_2.a(view, "view == null");
        return h_2.a(new k(view));
    }

    public static <T extends Adapter> h_2<m> b(AdapterView<T> view) {
        com.jakewharton.a.a.b_2.a(view, "view == null");
        return h_2.a(new n(view));
    }

    public static <T extends Adapter> h_2<Integer> c(AdapterView<T> view) {
        com.jakewharton.a.a.b_2.a(view, "view == null");
        return h_2.a(new f(view));
    }

    public static <T extends Adapter> h_2<d> d(AdapterView<T> view) {
        com.jakewharton.a.a.b_2.a(view, "view == null");
        return h_2.a(new e(view));
    }

    /**
     * Same as the two-argument overload with the default {@code handled} function.
     */
    public static <T extends Adapter> h_2<Integer> e(AdapterView<T> view) {
        com.jakewharton.a.a.b_2.a(view, "view == null");

        // The preset a_2.a fills the handled slot. The two-argument overload then calls b_2.a
        // again, on the view and on that function.
        return a(view, com.jakewharton.a.a.a_2.a);
    }

    public static <T extends Adapter> h_2<Integer> a(AdapterView<T> view,
                                                     b.d.o<Boolean> handled) {
        com.jakewharton.a.a.b_2.a(view, "view == null");
        com.jakewharton.a.a.b_2.a(handled, "handled == null");

        return h_2.a(new i(view, handled));
    }

    /**
     * Same as the two-argument overload with the default {@code handled} function.
     */
    public static <T extends Adapter> h_2<g> f(AdapterView<T> view) {
        com.jakewharton.a.a.b_2.a(view, "view == null");

        return a(view, com.jakewharton.a.a.a_2.b);
    }

    public static <T extends Adapter> h_2<g> a(AdapterView<T> view,
                                               b.d.p<? super g, Boolean> handled) {
        com.jakewharton.a.a.b_2.a(view, "view == null");
        com.jakewharton.a.a.b_2.a(handled, "handled == null");

        return h_2.a(new h(view, handled));
    }

    /**
     * An action which sets the selection of {@code view}.
     */
    public static <T extends Adapter> b.d.c<? super Integer> g(final AdapterView<T> view) {
        com.jakewharton.a.a.b_2.a(view, "view == null");
        return new b.d.c<Integer>() {
            @Override
            public void call(Integer position) {
                // Bridges the untyped call to a(). A null position throws NullPointerException
                // when it is unboxed for setSelection(int).
                a(position);
            }

            public void a(Integer position) {
                view.setSelection(position);
            }
        };
    }

    private y() {
        throw new AssertionError("No instances.");
    }
}
