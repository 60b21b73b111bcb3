/*
 * Process-wide event bus: a lazily created singleton, through a holder class, wrapping a
 * PublishSubject, so subscribers receive only events posted after they subscribe. toObservable
 * filters posts by type, subclasses included.
 */
package com.telveria.ykt.base.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final Subject<Object> subject;

    private RxBus() {
        subject = PublishSubject.create();
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }

}
