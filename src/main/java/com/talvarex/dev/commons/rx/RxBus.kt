/*
 * Events reach only the listeners subscribed when they are published, on the publishing thread;
 * ofType also passes subclasses of the requested class.
 */
package com.talvarex.dev.commons.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** An app-wide event bus: publish an event, listen for the events of one class. */
object RxBus {
    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
