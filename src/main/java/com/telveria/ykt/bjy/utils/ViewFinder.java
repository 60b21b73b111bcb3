/*
 * Selects one view at a time under a fixed root and acts on it in chained calls. id replaces the
 * current selection, and each other method works on whatever id last found and returns the same
 * finder. A view must be found before acting, since every action dereferences the selection.
 */
package com.telveria.ykt.bjy.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;

/**
 * Finds the views of a panel by id and acts on the one found: id(...) selects, the rest act on
 * the selection.
 */
public class ViewFinder {
    private final View root;
    private View current;

    private ViewFinder(View root) {
        this.root = root;
    }

    public static ViewFinder of(View root) {
        return new ViewFinder(root);
    }

    public ViewFinder id(int id) {
        current = root.findViewById(id);
        return this;
    }

    public View view() {
        return current;
    }

    public ViewFinder clicked(View.OnClickListener listener) {
        current.setOnClickListener(listener);
        return this;
    }

    /** The selected view's clicks, each as 1. */
    public Observable<Integer> clicks() {
        // Captured now, so a later id call does not change which view this observable listens to.
        View view = current;
        return Observable.create(emitter -> {
            // Setting this listener replaces any other click listener on the view, including one
            // set through clicked.
            view.setOnClickListener(v -> emitter.onNext(1));
            // Disposing the subscription removes the listener again.
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }

    /**
     * The selection must be an ImageView here, and a TextView for text, or the cast throws
     * ClassCastException.
     */
    public ViewFinder image(int resId) {
        ((ImageView) current).setImageResource(resId);
        return this;
    }

    public ViewFinder text(CharSequence text) {
        ((TextView) current).setText(text);
        return this;
    }

    public ViewFinder enable(boolean enabled) {
        current.setEnabled(enabled);
        return this;
    }

    public ViewFinder visible() {
        current.setVisibility(View.VISIBLE);
        return this;
    }

    public ViewFinder invisible() {
        current.setVisibility(View.INVISIBLE);
        return this;
    }

    public ViewFinder gone() {
        current.setVisibility(View.GONE);
        return this;
    }

    public ViewFinder hide() {
        return gone();
    }
}
