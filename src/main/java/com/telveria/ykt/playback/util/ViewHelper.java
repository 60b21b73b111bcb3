/*
 * Wraps a root View for fluent updates. findView picks a descendant by id as the current child,
 * and the setters that follow act on that child and return this for chaining. The root never
 * changes, while each findView call replaces the child.
 */
package com.telveria.ykt.playback.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHelper {
    /**
     * Stays null until findView runs, and every setter here then does nothing; the same holds when
     * the id is not found.
     */
    protected View child;

    /**
     * Package-private, so code outside this package creates instances through of().
     */
    ViewHelper(View view) {
        this.root = view;
    }

    private final View root;

    public View getView() {
        return root;
    }

    public static ViewHelper of(View view) {
        ViewHelper viewHelper = new ViewHelper(view);
        return viewHelper;
    }

    public ViewHelper findView(int id) {
        this.child = root.findViewById(id);
        return this;
    }

    public View getChildView() {
        return child;
    }

    /**
     * Does nothing unless the child is an ImageView, and a null child also fails the instanceof
     * test.
     */
    public ViewHelper setImageResource2(int resId) {
        if (child instanceof ImageView) {
            ((ImageView) child).setImageResource(resId);
        }
        return this;
    }

    public ViewHelper show() {
        if (child != null) {
            child.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ViewHelper hide() {
        if (child != null) {
            child.setVisibility(View.GONE);
        }
        return this;
    }

    public ViewHelper invisible() {
        if (child != null) {
            child.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public ViewHelper setOnClickListener(View.OnClickListener listener) {
        if (child != null) {
            child.setOnClickListener(listener);
        }
        return this;
    }

    public ViewHelper setText2(CharSequence text) {
        if (child != null && child instanceof TextView) {
            ((TextView) child).setText(text);
        }
        return this;
    }

    public ViewHelper setVisibility(int visibility) {
        if (child != null) {
            child.setVisibility(visibility);
        }
        return this;
    }

    public ViewHelper setEnabled(boolean enabled) {
        if (child != null) {
            child.setEnabled(enabled);
        }
        return this;
    }

}
