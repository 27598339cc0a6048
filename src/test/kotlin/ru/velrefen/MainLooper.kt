package ru.velrefen

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (where the models' listeners are called) until [condition] holds; fails after 20 s. */
fun awaitMain(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep lets other threads, such as the backend calls, post their results to the
        // looper.
        Thread.sleep(10)
    }
}
