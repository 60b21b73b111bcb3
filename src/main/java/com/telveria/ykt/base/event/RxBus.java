package com.telveria.ykt.base.event;

import io.a.ab;
import io.a.n.e;
import io.a.n.i;

public class RxBus {

    private static class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final i subject;

    private RxBus() {
        subject = e.a();
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> ab<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }

}
