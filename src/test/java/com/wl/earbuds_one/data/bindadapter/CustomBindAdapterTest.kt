/*
 * Checks CustomBindAdapter.setSingleClick: clicks that come soon after a counted one are dropped,
 * and a click after the main looper's clock has moved 500 ms counts again.
 */
package com.wl.earbuds_one.data.bindadapter

import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomBindAdapterTest {
    @Test
    fun repeatedClicksWithinTheIntervalCountOnce() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        CustomBindAdapter.setSingleClick(view) { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        // Advancing the main looper clock by 500 ms is enough for the next click to count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        assertEquals(2, clicks)
    }
}
