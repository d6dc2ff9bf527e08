/*
 * Covers the home list of saved earbuds: each row's connection text, what a tap does on a
 * connected or an unbonded device, removal by long press with its confirm and cancel paths, a
 * rotated list and the empty state's shortcuts. Earbuds are declared as lazy properties, so a test
 * creates them just by reading the property before the list opens, and openList waits until the
 * RecyclerView has drawn the expected number of rows. Outcomes are read back from started intents,
 * CurrentDeviceManager, BTManager connections, the view model's list state and the saved row that
 * AppHost reports.
 */
package com.wl.earbuds_one.ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.bluetooth.BTManager
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.deviceManagerViewModel
import com.wl.earbuds_one.bluetooth.connect.ClassicManager
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.connect.awaitMain
import com.wl.earbuds_one.testing.AppHost
import com.wl.earbuds_one.ui.about.AboutActivity
import com.wl.earbuds_one.ui.earbuds.EarbudsActivity
import com.wl.earbuds_one.ui.find.SearchActivity
import com.wl.earbuds_one.utils.Constants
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
import org.robolectric.shadows.ShadowDialog
import standin.EarbudsStandIn
import standin.ShadowEarbudsDevice

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class DeviceListActivityTest {
    @get:Rule
    val host = AppHost()

    /**
     * Lazy, so this earbuds exists only in tests that touch the property; it is built with the
     * AppHost defaults apart from its name.
     */
    private val kitchen by lazy { host.earbuds(name = "Kitchen") }
    /**
     * A second device needs its own address so the two rows stay distinct, and it starts unbonded
     * so a tap has to bond it first.
     */
    private val office by lazy { host.earbuds(mac = "00:11:22:33:44:66", name = "Office", bonded = false) }

    private fun connect(earbuds: EarbudsStandIn) {
        // Connects through the app's classic manager, then waits on the main thread until
        // BTManager reports that address connected, so the list reads a settled state.
        ClassicManager.connect(earbuds.device)
        awaitMain("link") { BTManager.getInstance().getConnection(earbuds.address)?.isConnected == true }
    }

    private fun openList(rows: Int, rotated: Boolean = false): DeviceListActivity {
        // A rotated list is a recreated instance; the caller gets whichever instance is current.
        val list = host.launch(DeviceListActivity::class.java).let { if (rotated) host.recreate(it) else it }
        // Rows are filled in asynchronously, so the wait is on the child count; a count that never
        // matches fails in awaitMain.
        awaitMain("rows") { list.requireViewById<RecyclerView>(R.id.rv_support_device).childCount == rows }
        return list
    }

    /**
     * Returns the first visible row whose name text equals name; first throws if no such row is
     * laid out.
     */
    private fun DeviceListActivity.row(name: String): View =
        requireViewById<RecyclerView>(R.id.rv_support_device).let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.requireViewById<TextView>(R.id.tv_name).text == name }
        }

    private fun View.state() = requireViewById<TextView>(R.id.connect_state).text.toString()

    @Test
    fun savedDevicesShowTheirStateAndAConnectedOneOpensItsDetail() {
        // The connection is made before the list opens, so the first render already has to show
        // Connected.
        connect(kitchen)
        // Reading the lazy property is what creates and saves the second device.
        office
        val list = openList(2)
        assertEquals("Connected", list.row("Kitchen").state())
        assertEquals("Not connected", list.row("Office").state())

        list.row("Kitchen").performClick()
        // nextStartedActivity also takes the intent off the queue, so a later call sees only newer
        // starts.
        assertEquals(EarbudsActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        assertEquals(kitchen.address, CurrentDeviceManager.onemDevice!!.macAddress)
        assertEquals(kitchen.address, CurrentDeviceManager.device!!.address)
    }

    @Test
    fun tappingAnUnbondedDeviceBondsConnectsAndOpensIt() {
        office
        val list = openList(1)
        list.row("Office").performClick()
        // Bonding and connecting run off the tap, so the test waits for the start rather than
        // reading the queue at once.
        assertEquals(EarbudsActivity::class.java.name, host.awaitStarted(list).component!!.className)
        assertTrue(office.bonded)
        assertTrue(BTManager.getInstance().getConnection(office.address)!!.isConnected)
        assertEquals(office.address, CurrentDeviceManager.onemDevice!!.macAddress)
        // The row text changes only once the connection state reaches the list, so this waits
        // instead of asserting at once.
        awaitMain("row state") { list.row("Office").state() == "Connected" }
    }

    @Test
    fun confirmingRemovalDisconnectsAndDeletesTheDevice() {
        connect(kitchen)
        office
        val list = openList(2)
        list.row("Kitchen").performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Remove device", dialog.requireViewById<TextView>(R.id.tv_title).text)
        dialog.requireViewById<View>(R.id.btn_confirm).performClick()
        // Removal runs in the background; the view model's list dropping to one entry shows it has
        // finished.
        awaitMain("row removed") { deviceManagerViewModel.deviceListUiState.value!!.data.size == 1 }
        assertNull(host.savedRow(kitchen))
        // The connection object is still known to BTManager after removal, but it is no longer
        // connected.
        assertFalse(BTManager.getInstance().getConnection(kitchen.address)!!.isConnected)
        awaitMain("list redrawn") { list.requireViewById<RecyclerView>(R.id.rv_support_device).childCount == 1 }
        assertEquals("Office", list.row("Office").requireViewById<TextView>(R.id.tv_name).text)
    }

    @Test
    fun cancellingRemovalKeepsTheDevice() {
        office
        val list = openList(1)
        list.row("Office").performLongClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_cancel).performClick()
        // Waits until the cancel tap has closed the dialog before checking the saved row.
        awaitMain("dialog closed") { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(office.address, host.savedRow(office)!!.macAddress)
    }

    @Test
    fun afterARotationTappingADeviceOpensOneDetailScreen() {
        kitchen
        val list = openList(1, rotated = true)
        list.row("Kitchen").performClick()
        assertEquals(EarbudsActivity::class.java.name, host.awaitStarted(list).component!!.className)
        // After the one EarbudsActivity start has been taken, the queue is empty, so a single tap
        // on the recreated list starts the detail screen only once.
        assertNull(shadowOf(list).nextStartedActivity)
    }

    @Test
    fun withoutDevicesTheEmptyViewAddsOneAndMoreOpensAbout() {
        val list = host.launch(DeviceListActivity::class.java)
        val empty = list.requireViewById<View>(R.id.add_device_empty)
        awaitMain("empty view") { empty.isShown }
        // With no saved devices the list view is GONE and the empty view is shown instead.
        assertEquals(View.GONE, list.requireViewById<View>(R.id.rv_support_device).visibility)
        empty.performClick()
        val search = shadowOf(list).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        // The empty view starts the search with SEARCH_EARBUDS set to true.
        assertTrue(search.getBooleanExtra(Constants.SEARCH_EARBUDS, false))
        list.requireViewById<View>(R.id.iv_more).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }
}
