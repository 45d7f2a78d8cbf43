/*
 * Gives the tests one shared wait that advances the main looper in steps and polls a condition,
 * with a wall-clock limit so a condition that never holds fails the test instead of hanging it.
 */
package com.talvarex.dev.cleanweather.presentation.ftu

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, 100 ms of its clock at a time, until condition holds: Room, OkHttp and the
 * app's io scheduler work on their own threads and post back to it.
 */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return
        // The short real sleep lets the background threads run and post their results before the
        // next step.
        Thread.sleep(20)
    }
    fail("waited 30 s in vain")
}
