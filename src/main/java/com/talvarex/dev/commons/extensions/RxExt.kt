/*
 * Gives Single, Observable, Flowable and Completable one with() each, so any stream takes the
 * provider's schedulers in a single call. Passing a different SchedulerProvider changes the
 * threading of every caller at once.
 */
package com.talvarex.dev.commons.extensions

import com.talvarex.dev.commons.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/** Work on the io scheduler, results on the main one. */
fun <T> Single<T>.with(schedulerProvider: SchedulerProvider): Single<T> =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.main())

fun <T> Observable<T>.with(schedulerProvider: SchedulerProvider): Observable<T> =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.main())

fun <T> Flowable<T>.with(schedulerProvider: SchedulerProvider): Flowable<T> =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.main())

/**
 * A Completable emits no item, so only its completion or error moves to the main scheduler.
 */
fun Completable.with(schedulerProvider: SchedulerProvider): Completable =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.main())
