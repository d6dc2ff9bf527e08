/*
 * Checks the equaliser view's touch handling and its level setter on a view measured and laid out
 * at 700 by 400 px with seven bands and a maximum of 12. A listener records every band change as
 * band index, level and whether the user made it, and the tests compare that record and levelList
 * after each action. The drag test shows that a gesture stays on the band where it began and that
 * the top edge means the maximum; the setter test shows clamping and that changes are reported
 * only when asked.
 */
package com.wl.earbuds_one.weight

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EqualizerViewTest {
    /**
     * Each entry is band index, new level and fromUser, in the order the listener got them.
     */
    private val changes = mutableListOf<Triple<Int, Int, Boolean>>()
    private lateinit var view: EqualizerView

    @Before
    fun setUp() {
        view = EqualizerView(RuntimeEnvironment.getApplication())
        view.setBands(listOf("60", "150", "400", "1k", "3k", "7k", "15k"))
        view.max = 12
        view.setBandListener(object : EqualizerView.EventListener {
            override fun onBandLevelChanged(bandId: Int, level: Int, fromUser: Boolean) {
                changes += Triple(bandId, level, fromUser)
            }
        })
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // An exact measure and layout give the view real bounds, which it needs before touches can
        // be mapped to bands.
        view.measure(exactly(700), exactly(400))
        view.layout(0, 0, 700, 400)
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Every event goes through dispatchTouchEvent with the same down and event time, as a
        // single gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun draggingABandSetsItsLevelFromTopToBottom() {
        // Worked out: (700 - 32) / 7 is about 95.43, times 2.5 is about 238.57, plus 32 gives x of
        // about 270.6, which the view treats as band 2.
        val band2 = 32f + (700 - 32) / 7f * 2.5f
        touch(MotionEvent.ACTION_DOWN, band2, 0f)
        // The move drifts 200 px to the right but still changes band 2, so the band picked on down
        // is kept for the whole gesture.
        touch(MotionEvent.ACTION_MOVE, band2 + 200f, 400f)
        touch(MotionEvent.ACTION_UP, band2, 400f)

        // y = 0 gives the maximum 12 and y = 400 gives 0, and each change is reported once with
        // fromUser true.
        assertEquals(listOf(Triple(2, 12, true), Triple(2, 0, true)), changes)
        // Only band 2 moved from its starting level of 6.
        assertEquals(listOf(6, 6, 0, 6, 6, 6, 6), view.levelList)
    }

    @Test
    fun setLevelListClampsAndNotifiesOnlyChangedBandsWhenAsked() {
        // Without the notify flag nothing is reported, and 20 is clamped to the maximum of 12.
        view.setLevelList(listOf(6, 6, 6, 6, 6, 6, 20))
        assertEquals(emptyList<Triple<Int, Int, Boolean>>(), changes)

        view.setLevelList(listOf(6, -3, 6, 6, 6, 6, 12), true)
        // Only band 1 is reported: band 6 was already 12 after the clamp, and -3 is clamped to 0,
        // reported with fromUser false.
        assertEquals(listOf(Triple(1, 0, false)), changes)
        assertEquals(listOf(6, 0, 6, 6, 6, 6, 12), view.levelList)
    }
}
