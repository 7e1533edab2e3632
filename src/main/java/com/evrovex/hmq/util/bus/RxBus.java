/*
 * Single app-wide event bus on RxJava 1. post() pushes any object to the current subscribers, and
 * toObservable(Class) and ofType filter the stream by class. The serialized subject delivers posts
 * from several threads one at a time. As a PublishSubject, it gives late subscribers no earlier
 * events.
 */
package com.evrovex.hmq.util.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/** The module's one event bus (RxJava 1): post an object, observe by type. */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public static RxBus getInstance() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    public <T> Observable<T> ofType(Class<T> type) {
        return bus.ofType(type);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
