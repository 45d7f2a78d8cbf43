/*
 * Supplies RxJava's io scheduler and Android's main-thread scheduler; both methods are open, so a
 * subclass can return others.
 */
package com.talvarex.dev.commons.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class SchedulerProvider {
    open fun io(): Scheduler = Schedulers.io()
    open fun main(): Scheduler = AndroidSchedulers.mainThread()
}
