package com.wl.earbuds_one.bluetooth.connect

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; the link threads post their results there. */
fun awaitMain(what: String, done: () -> Boolean) {
    // A real-time 5 s limit, because the looper does not drive the link threads.
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
