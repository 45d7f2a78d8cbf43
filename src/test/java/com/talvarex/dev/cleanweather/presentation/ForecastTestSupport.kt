/*
 * The forecast screen tests call savedLocationThenSynchronousRx before opening a screen and
 * resetRx afterwards. openedBy and controllerOpenedBy open the screen the way the app does, from
 * another activity's intent.
 */
package com.talvarex.dev.cleanweather.presentation

import android.app.Activity
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.repository.LocationsRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Saves a location in the app's store and reads it back on Room's own threads, then makes the
 * io and main schedulers synchronous for the screen under test.
 */
fun savedLocationThenSynchronousRx(): Location {
    val locations = KoinContextHandler.get().get<LocationsRepository>()
    // The saved location always has id 1 and is a fixed place not marked as the device location.
    locations.addLocation(Location(id = 1, latitude = 52.52, longitude = 13.405, locality = "Berlin", isDeviceLocation = false))
        .subscribeOn(Schedulers.io()).blockingAwait()
    val location = locations.getLocation(1).subscribeOn(Schedulers.io()).blockingGet()
    // The handlers change only after both blocking calls, so the save and the read still run off
    // the calling thread.
    RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    return location
}

fun resetRx() {
    RxJavaPlugins.reset()
    RxAndroidPlugins.reset()
}

/** Starts the activity that navigate opens from a caller, as Navigator does from the weather screen. */
inline fun <reified T : Activity> openedBy(navigate: (Activity) -> Unit): T = controllerOpenedBy<T>(navigate).get()

/** The same, with the controller that takes the started activity through its later states. */
inline fun <reified T : Activity> controllerOpenedBy(navigate: (Activity) -> Unit): ActivityController<T> {
    // A bare Activity, set up so that it can start the screen under test.
    val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
    navigate(caller)
    // The started intent can be taken only once, and nextStartedActivity is null if navigate
    // started nothing.
    return Robolectric.buildActivity(T::class.java, shadowOf(caller).nextStartedActivity).setup()
}
