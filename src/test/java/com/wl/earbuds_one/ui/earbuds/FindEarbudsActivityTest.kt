/*
 * Follows the find screen opened from the detail screen's find row. Clicking play toggles FIND on
 * the earbuds, together with the button image, the warning text and the radar animation. Tearing
 * the activity down turns the tone off. The started intent is only recorded, so the test builds
 * the activity from it with Robolectric.
 */
package com.wl.earbuds_one.ui.earbuds

import android.view.View
import com.wl.earbuds_one.bluetooth.connect.awaitMain
import com.wl.earbuds_one.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.EarbudsStandIn.Companion.FIND
import standin.ShadowEarbudsDevice

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class FindEarbudsActivityTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun playTogglesTheFindToneAndLeavingStopsIt() {
        val earbuds = host.earbuds()
        val detail = host.openEarbuds(earbuds)
        detail.mDatabind.findEarbudLayout.performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(FindEarbudsActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(FindEarbudsActivity::class.java, intent).setup()
        val screen = controller.get().mDatabind
        // Identifies the current play-button image by the mipmap id it was created from.
        fun image() = shadowOf(screen.playFindEarbuds.drawable).createdFromResId

        screen.playFindEarbuds.performClick()
        awaitMain("tone on") { earbuds[FIND] == 1 && image() == com.wl.resource.R.mipmap.find_stop }
        assertEquals(View.VISIBLE, screen.findWarming.visibility)
        assertTrue(screen.radarView.isRunning)

        screen.playFindEarbuds.performClick()
        awaitMain("tone off") { earbuds[FIND] == 0 && image() == com.wl.resource.R.mipmap.find_play }
        assertEquals(View.GONE, screen.findWarming.visibility)
        assertFalse(screen.radarView.isRunning)

        // The tone is left on so the teardown below has something to stop.
        screen.playFindEarbuds.performClick()
        awaitMain("tone on again") { screen.radarView.isRunning }
        // Runs the full pause, stop and destroy sequence. FIND must return to 0 afterwards without
        // any tap.
        controller.pause().stop().destroy()
        awaitMain("tone off on leaving") { earbuds[FIND] == 0 }
    }
}
