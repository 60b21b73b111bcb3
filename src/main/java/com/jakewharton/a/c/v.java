/*
 * Turns a RatingBar's rating changes into values pushed to a subscriber. a(...) installs a
 * listener that forwards each new rating, gives the subscriber an object whose a() clears the
 * bar's listener, and then pushes the current rating.
 */
package com.jakewharton.a.c;

import android.widget.RatingBar;

import b.h_2;

/**
 * @描述: 评分改变
 */
final class v implements h_2.a_2 {
    final RatingBar a;

    public v(RatingBar ratingBar) {
        this.a = ratingBar;
    }

    @Override
    public void call(Object subscriber) {
        // Casts the raw argument to b.n and delegates; an argument of any other type throws
        // ClassCastException.
        a((b.n) subscriber);
    }

    public void a(final b.n<? super Float> subscriber) {
        com.jakewharton.a.a.b_2.a();
        final RatingBar.OnRatingBarChangeListener listener = new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float progress,
                                        boolean fromUser) {
                // Ratings stop flowing once the subscriber reports itself unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.a(progress);
                }
            }
        };
        this.a.setOnRatingBarChangeListener(listener);

        subscriber.a(new b.a.b_2() {
            @Override
            protected void a() {
                v.this.a.setOnRatingBarChangeListener(null);
            }
        });

        // Emit initial value.
        subscriber.a(this.a.getRating());
    }
}
