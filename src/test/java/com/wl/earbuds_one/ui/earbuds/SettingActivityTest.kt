/*
 * Checks the settings screen reached from the detail screen's more button, and holds helpers that
 * other tests in this package and the device package use. openSettings opens the detail screen,
 * reaches the more button through real touch events and returns the next screen. startedBy clicks
 * a row and returns the recorded intent. The firmware row is read only after the version lookup
 * has answered, because its text and the upgrade button depend on the server's reply.
 */
package com.wl.earbuds_one.ui.earbuds

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.wandersnail.bluetooth.BTManager
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.connect.awaitMain
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.testing.AppHost
import com.wl.earbuds_one.utils.Constants
import com.wl.resource.R
import com.wl.earbuds_one.ui.device.DeviceNameActivity
import com.wl.earbuds_one.ui.find.SearchActivity
import com.wl.earbuds_one.ui.upgrade.UpgradeActivity
import com.wl.earbuds_one.ui.web.ProtocolWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.EarbudsStandIn
import standin.ShadowEarbudsDevice

/** Connects [earbuds], opens their detail screen and taps its more button. */
fun AppHost.openSettings(earbuds: EarbudsStandIn): SettingActivity {
    val detail = openEarbuds(earbuds)
    detail.tap(detail.mDatabind.toolbar.ivMore)
    return next(detail) as SettingActivity
}

/** A finger's tap on the screen at [view]'s centre: it reaches [view] only where it is on screen. */
fun Activity.tap(view: View) {
    // Window coordinates, matching where the activity's dispatchTouchEvent looks for the target
    // view.
    val at = IntArray(2).also(view::getLocationInWindow)
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // Both events share one down time, so the pair reads as a single tap at the view's centre.
        // Each event is recycled after it is dispatched.
        val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        dispatchTouchEvent(event)
        event.recycle()
    }
    // A View posts the click from ACTION_UP instead of running it at once, so the main looper is
    // idled to deliver it.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps [row] of this screen and returns what the screen started. */
fun Activity.startedBy(row: View): Intent {
    row.performClick()
    return shadowOf(this).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class SettingActivityTest {
    @get:Rule
    val host = AppHost()
    private val earbuds by lazy { host.earbuds() }

    /** The firmware row once the version lookup has answered (the first request is slow to start). */
    private fun SettingActivity.firmwareRow(): TextView {
        // Waits up to 30 seconds of real time. Each pass idles the main looper so the answer can
        // be delivered, and sleeps 10 ms so background work can run. The check fails with its
        // message if nothing arrives.
        val end = System.currentTimeMillis() + 30_000
        while (mViewModel.versionState.value == null) {
            check(System.currentTimeMillis() < end) { "no version lookup answer" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return mDatabind.otaTipsUpgrade
    }

    @Test
    fun firmwareRowShowsTheEarbudsVersionWhenTheServerHasNoNewer() {
        // The server offers 1.0.9 and the earbuds report 1.0.10. The row ends up showing the
        // earbuds' version, and the upgrade button is disabled.
        host.server.serveFirmware("1.0.9", ByteArray(64))
        "1.0.10".toByteArray().copyInto(earbuds.state, EarbudsStandIn.VERSION) // newer by number, older as text
        val settings = host.openSettings(earbuds)
        assertEquals("1.0.10", settings.firmwareRow().text)
        assertFalse(settings.mDatabind.upgradeOta.isEnabled)
    }

    @Test
    fun newerFirmwareShowsNewVersionAndTheUpgradeGetsIt() {
        val settings = host.openSettings(earbuds)
        // With no server setup, the lookup answers with 1.0.9, as the intent extra shows. The row
        // then shows the new-version text and the upgrade button is enabled.
        assertEquals(settings.getString(R.string.app_find_new_version), settings.firmwareRow().text)
        assertTrue(settings.mDatabind.upgradeOta.isEnabled)
        val upgrade = settings.startedBy(settings.mDatabind.upgradeOta)
        assertEquals(UpgradeActivity::class.java.name, upgrade.component!!.className)
        assertEquals("1.0.9", (upgrade.getSerializableExtra(Constants.EARBUDS_VERSION) as EarbudsVersionBean).versionName)
    }

    @Test
    fun withoutAServerVersionTheRowKeepsItsDefaultAndTheUpgradeGoesWithoutOne() {
        // With no server version, the row keeps an empty text and the upgrade screen starts
        // without the version extra.
        host.server.withdrawFirmware(null)
        val settings = host.openSettings(earbuds)
        assertEquals("", settings.firmwareRow().text.toString())
        val upgrade = settings.startedBy(settings.mDatabind.upgradeOta)
        assertEquals(UpgradeActivity::class.java.name, upgrade.component!!.className)
        assertFalse(upgrade.hasExtra(Constants.EARBUDS_VERSION))
    }

    @Test
    fun eachRowStartsItsScreen() {
        val settings = host.openSettings(earbuds)
        assertEquals(DeviceNameActivity::class.java.name, settings.startedBy(settings.mDatabind.clDeviceName).component!!.className)
        // the add-device row has no id: it follows the rename row
        val rows = settings.mDatabind.clDeviceName.parent as ViewGroup
        // Child index 2 of the rows' shared parent.
        rows.getChildAt(2).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        val manual = settings.startedBy(settings.mDatabind.clProduct)
        assertEquals(ProtocolWebActivity::class.java.name, manual.component!!.className)
        assertEquals(Constants.USER_MANUAL, manual.getIntExtra(Constants.PROTOCOL_TYPE, 0))
        assertEquals(VolumeTipActivity::class.java.name, settings.startedBy(settings.mDatabind.volumeTipLayout).component!!.className)
    }

    @Test
    fun disconnectDropsTheLinkAndFinishes() {
        val settings = host.openSettings(earbuds)
        settings.mDatabind.clDisconnect.performClick()
        assertTrue(settings.isFinishing)
        // After disconnecting, the link is down, but CurrentDeviceManager still holds the device
        // with its address.
        awaitMain("offline") { !CurrentDeviceManager.isOnline }
        assertFalse(BTManager.getInstance().getConnection(earbuds.address)!!.isConnected)
        assertEquals(earbuds.address, CurrentDeviceManager.onemDevice!!.macAddress)
    }

    @Test
    fun forgetDeletesTheDeviceDisconnectsAndClearsIt() {
        val settings = host.openSettings(earbuds)
        // Forgetting clears both current-device fields at once, while the stored row and the link
        // go later, so those two are awaited.
        settings.mDatabind.clDeleteDevice.performClick()
        assertTrue(settings.isFinishing)
        assertNull(CurrentDeviceManager.onemDevice)
        assertNull(CurrentDeviceManager.device)
        awaitMain("row deleted") { host.savedRow(earbuds) == null }
        awaitMain("link dropped") { BTManager.getInstance().getConnection(earbuds.address)?.isConnected != true }
    }
}
