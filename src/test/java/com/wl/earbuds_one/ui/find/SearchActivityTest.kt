/*
 * Exercises the device search screen against scripted earbuds and a shadowed Bluetooth adapter,
 * with the main looper's clock advanced by hand so discovery, the found dialog and the no-device
 * sheet appear on cue. Each test arranges earbuds through the AppHost rule, launches or recreates
 * SearchActivity and then checks what the screen shows or starts and what it leaves behind:
 * bonding, the live connection, CurrentDeviceManager and the saved device table. confirmFound is
 * the shared step from "a device was found" to "its detail screen opened", and it is reused to
 * prove that a second add saves nothing new.
 */
package com.wl.earbuds_one.ui.find

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.bluetooth.BTManager
import com.wl.db.OnemDatabaseUtil
import com.wl.db.await
import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.testing.AppHost
import com.wl.earbuds_one.testing.screen
import com.wl.earbuds_one.ui.dialog.BottomTipDialog
import com.wl.earbuds_one.ui.dialog.DeviceFoundDialog
import com.wl.earbuds_one.ui.earbuds.EarbudsActivity
import com.wl.earbuds_one.ui.home.DeviceListActivity
import com.wl.earbuds_one.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.EarbudsStandIn
import standin.ShadowEarbudsAdapter
import standin.ShadowEarbudsDevice
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class, ShadowEarbudsAdapter::class])
class SearchActivityTest {
    @get:Rule
    val host = AppHost()
    /**
     * A getter rather than a stored value, so each access asks BluetoothAdapter for the default
     * adapter again instead of keeping one captured when the test object was built.
     */
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()

    /**
     * Advances the paused main looper's clock by the given milliseconds and runs every task that
     * falls due in that window; the scan and found timings below depend on this fake clock, not on
     * wall time.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Waits for the found dialog, checks the name it shows and confirms; returns what the screen started. */
    private fun confirmFound(search: SearchActivity): Intent {
        // Waiting FOUND_AFTER lets the adapter report the discoverable earbuds, after which the
        // latest dialog is expected to be a DeviceFoundDialog; the cast throws if some other
        // dialog is on top.
        idleFor(ShadowEarbudsAdapter.FOUND_AFTER)
        val dialog = ShadowDialog.getLatestDialog() as DeviceFoundDialog
        // The dialog shows the supported product name resource, not the Bluetooth name given to
        // the earbuds.
        assertEquals(host.app.getString(com.wl.resource.R.string.support_name_1),
            dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        return host.awaitStarted(search)
    }

    @Test
    fun addingFoundEarbudsBondsConnectsSavesOnceAndOpensThem() {
        // Consent is stored up front so the list screen opens without the privacy sheet.
        host.agree()
        val earbuds = host.earbuds(saved = false, bonded = false, name = Constants.Earbuds_ONEODIO_A6)
        earbuds.discoverable = true
        val list = Robolectric.buildActivity(DeviceListActivity::class.java).setup()
        // With no saved devices the empty view is shown, and tapping it is the path into the
        // search screen.
        list.get().requireViewById<View>(R.id.add_device_empty).performClick()
        // the search screen covers the list, which stops
        list.pause().stop()
        // host.next returns the activity that the list started, which here has to be
        // SearchActivity.
        val started = confirmFound(host.next(list.get()) as SearchActivity)

        assertEquals(EarbudsActivity::class.java.name, started.component!!.className)
        assertTrue(earbuds.bonded)
        assertTrue(BTManager.getInstance().getConnection(earbuds.address)!!.isConnected)
        assertEquals(earbuds.address, CurrentDeviceManager.device!!.address)
        assertEquals(earbuds.address, CurrentDeviceManager.onemDevice!!.macAddress)

        // A second, fresh search for the same earbuds goes through the whole flow again; the row
        // count on the next lines shows the device is saved only once.
        val again = host.launch(SearchActivity::class.java, Intent(host.app, SearchActivity::class.java))
        assertEquals(EarbudsActivity::class.java.name, confirmFound(again).component!!.className)
        assertEquals(1, OnemDatabaseUtil.getOnemDeviceDao()!!.queryAll().await().size)
        // The list controller was only paused and stopped above, so it is destroyed explicitly at
        // the end.
        list.destroy()
    }

    /**
     * A refused pairing must leave the found device tappable in the result list, so the user can
     * retry without scanning again.
     */
    @Test
    fun refusedPairingIsToldAndTheFoundRowAddsAgain() {
        val earbuds = host.earbuds(saved = false, bonded = false, name = Constants.Earbuds_ONEODIO_A6)
        earbuds.discoverable = true
        // Pairing refusal is switched on before the confirm tap so the first bond attempt fails.
        earbuds.refusesPairing = true
        val search = host.launch(SearchActivity::class.java)
        idleFor(ShadowEarbudsAdapter.FOUND_AFTER)
        (ShadowDialog.getLatestDialog() as DeviceFoundDialog).findViewById<View>(R.id.btn_confirm).performClick()
        // The failure is reported asynchronously, so the check waits for any toast before reading
        // its message text.
        host.runUntil("refusal toast") { ShadowToast.getLatestToast() != null }
        assertEquals(search.getString(com.wl.resource.R.string.connect_fail),
            ShadowToast.getLatestToast().view!!.requireViewById<TextView>(android.R.id.message).text.toString())

        // Pairing is allowed again before the retry, so the row tap below can bond successfully.
        earbuds.refusesPairing = false
        // The first child of the result list is the earbuds found earlier; it keeps the product
        // name shown in the dialog.
        val row = search.requireViewById<RecyclerView>(R.id.select_list_view).getChildAt(0)
        assertEquals(search.getString(com.wl.resource.R.string.support_name_1), row.requireViewById<TextView>(R.id.tv_name).text)
        row.performClick()
        assertEquals(EarbudsActivity::class.java.name, host.awaitStarted(search).component!!.className)
    }

    @Test
    fun nothingFoundShowsTheNoDeviceSheetWhoseButtonScansAgain() {
        val search = host.launch(SearchActivity::class.java)
        // Discovery is already running right after launch, without any tap.
        assertTrue(adapter.isDiscovering)
        // ConnectManager rescans once when a discovery ends within a second of wall-clock time,
        // which the looper's fast clock may do
        idleFor(2 * ShadowEarbudsAdapter.DISCOVERY_TIME + 100)

        assertTrue(search.requireViewById<View>(R.id.search_again).isShown)
        // Once discovery ends with nothing found the bottom sheet is the newest dialog; its
        // content ends with the sentence about supported devices.
        val sheet = ShadowDialog.getLatestDialog() as BottomTipDialog
        assertTrue(sheet.isShowing)
        assertTrue(sheet.findViewById<TextView>(R.id.tv_content).text.endsWith(". Only supported devices can be added."))
        sheet.findViewById<View>(R.id.btn_confirm).performClick()
        // The confirm tap posts its work, so the looper is drained before checking that the sheet
        // closed and that a new discovery with its searching image has started.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        assertTrue(adapter.isDiscovering)
        assertTrue(search.requireViewById<View>(R.id.searching_img).isShown)
    }

    @Test
    fun afterARotationTheSheetsOpenOnTheNewScreen() {
        // Two discovery periods plus 100 ms, the same window the previous test uses to cover one
        // rescan and reach "nothing found".
        val nothingFound = 2 * ShadowEarbudsAdapter.DISCOVERY_TIME + 100
        val first = host.launch(SearchActivity::class.java)
        idleFor(nothingFound)
        // host.recreate returns the new activity instance; the sheet must attach to it and not to
        // the destroyed one.
        val search = host.recreate(first)
        idleFor(nothingFound)
        val sheet = ShadowDialog.getLatestDialog() as BottomTipDialog
        assertTrue(sheet.isShowing)
        assertSame(search, sheet.screen)

        // An earbuds device becomes discoverable before the sheet's rescan, so that scan finds it.
        host.earbuds(saved = false, bonded = false, name = Constants.Earbuds_ONEODIO_A6).discoverable = true
        sheet.findViewById<View>(R.id.btn_confirm).performClick()
        idleFor(ShadowEarbudsAdapter.FOUND_AFTER)
        // The rotation comes between the rescan and the found dialog, and the dialog has to open
        // on the rotated instance.
        val rotated = host.recreate(search)
        idleFor(ShadowEarbudsAdapter.FOUND_AFTER)
        val found = ShadowDialog.getLatestDialog() as DeviceFoundDialog
        assertTrue(found.isShowing)
        assertSame(rotated, found.screen)
    }

    @Test
    fun bluetoothOffAsksToEnableAndScansOnlyOnceItIsOn() {
        // With the adapter disabled, setup must ask the system to enable Bluetooth and must not
        // start discovery.
        shadowOf(adapter).setEnabled(false)
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(controller.get()).nextStartedActivity.action)
        assertFalse(adapter.isDiscovering)

        shadowOf(adapter).setEnabled(true)
        // A pause and resume cycle after enabling stands for returning from the system prompt;
        // discovery starts only on that resume.
        controller.pause().resume()
        assertTrue(adapter.isDiscovering)
        controller.pause().stop().destroy()
    }
}
