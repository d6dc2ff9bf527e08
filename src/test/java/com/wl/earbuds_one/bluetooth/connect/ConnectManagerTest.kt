/*
 * Tests ConnectManager on shadowed classic earbuds. setUp rebuilds every singleton involved so no
 * state leaks between tests: BTManager, ClassicManager's managers, ConnectManager's static
 * instance and the app's DeviceManagerViewModel. It also seeds the saved list with both earbuds.
 * Listener calls are recorded as strings in events, and awaitMain pumps the main looper until the
 * expected ones arrive, since connection work runs on other threads.
 */
package com.wl.earbuds_one.bluetooth.connect

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import cn.wandersnail.bluetooth.BTManager
import cn.wandersnail.commons.poster.ThreadMode
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.app.EarbudsAppLifecycles
import com.wl.earbuds_one.app.deviceManagerViewModel
import com.wl.earbuds_one.data.state.DeviceListUiState
import com.wl.earbuds_one.viewmodel.DeviceManagerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import standin.EarbudsStandIn
import standin.ShadowEarbudsDevice
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class ConnectManagerTest {
    private val first = EarbudsStandIn.install(EarbudsStandIn("00:11:22:33:44:01"))
    private val second = EarbudsStandIn.install(EarbudsStandIn("00:11:22:33:44:02"))
    private val events = mutableListOf<String>()
    private val listener = object : ConnectListener {
        override fun onDeviceBond(device: BluetoothDevice) { events += "bond ${device.address}" }
        override fun onPairRefused(device: BluetoothDevice) { events += "refused ${device.address}" }
        override fun onDeviceConnected(device: BluetoothDevice) { events += "connected ${device.address}" }
        override fun onDeviceDisconnected(device: BluetoothDevice) { events += "disconnected ${device.address}" }
        override fun onConnectFail(address: String, status: Int) { events += "fail $address $status" }
        override fun onAutoConnectable(devices: MutableList<BluetoothDevice>) {
            events += "auto " + devices.joinToString { it.address }
        }
        override fun onDeviceFound(device: BluetoothDevice) { events += "found ${device.address}" }
        override fun onDiscoveryFinished(devices: MutableList<BluetoothDevice>) { events += "finished ${devices.size}" }
    }
    private lateinit var manager: ConnectManager

    private fun saved(earbuds: EarbudsStandIn) = OnemDevice(
        name = earbuds.name, deviceName = earbuds.name, macAddress = earbuds.address,
        classicAddress = earbuds.address, type = "buds"
    )

    @Before
    fun setUp() {
        // Background thread mode makes BTManager method callbacks run off the main thread.
        BTManager.Builder().setMethodDefaultThreadMode(ThreadMode.BACKGROUND).build()
        ClassicManager.removeAllDeviceManager()
        // ConnectManager.getInstance then builds a fresh manager with this test's context.
        ReflectionHelpers.setStaticField(ConnectManager::class.java, "instance", null)
        EarbudsAppLifecycles.deviceManagerViewModelInstance = DeviceManagerViewModel()
        deviceManagerViewModel.deviceListUiState.value = DeviceListUiState(mutableListOf(saved(first), saved(second)))
        manager = ConnectManager.getInstance(RuntimeEnvironment.getApplication())
        manager.initialize()
        // Called twice; each test below still expects every event once.
        manager.initialize()
        manager.addConnectListener(listener)
    }

    @After
    fun tearDown() {
        BTManager.getInstance().releaseAllConnections()
        EarbudsStandIn.reset()
    }

    @Test
    fun anUnbondedDeviceIsBondedFirstThenConnected() {
        // Not bonded: the first connect only bonds and opens no BTManager connection. The second,
        // now bonded, connects.
        first.bonded = false
        manager.connectOnemDevice(saved(first))
        awaitMain("bond") { events.isNotEmpty() }
        assertEquals(listOf("bond ${first.address}"), events)
        assertTrue(first.bonded)
        assertNull(BTManager.getInstance().getConnection(first.address))

        manager.connectOnemDevice(saved(first))
        awaitMain("connected") { events.size == 2 }
        assertEquals("connected ${first.address}", events[1])
    }

    @Test
    fun onlyAConnectionNotAskedFromTheListIsRecordedAsBackground() {
        // With background recording on, a connection made through connectOnemDevice is not
        // recorded. One opened directly with ClassicManager.connect is stored in
        // bgConnectedDeviceState.
        manager.setCanRecordBgDevice(true)
        manager.connectOnemDevice(saved(first))
        awaitMain("connected") { events.isNotEmpty() }
        assertNull(deviceManagerViewModel.bgConnectedDeviceState.value)

        ClassicManager.connect(second.device)
        awaitMain("background") { deviceManagerViewModel.bgConnectedDeviceState.value != null }
        assertEquals(second.address, deviceManagerViewModel.bgConnectedDeviceState.value!!.address)

        // Dropping the link on the earbuds side must come back as onDeviceDisconnected.
        first.dropLinks()
        awaitMain("disconnected") { "disconnected ${first.address}" in events }
    }

    @Test
    fun refusedPairingAndRefusedConnectionAreReported() {
        // A refused pairing is reported through onPairRefused, and a refused connection through
        // onConnectFail with ConnectError.CONNECT_FAIL. The two attempts run concurrently, so the
        // events are compared as a set.
        first.bonded = false
        first.refusesPairing = true
        second.refusesConnection = true
        manager.connectOnemDevice(saved(first))
        manager.connectOnemDevice(saved(second))
        awaitMain("failures") { events.size == 2 }
        assertEquals(
            setOf("refused ${first.address}", "fail ${second.address} ${ConnectError.CONNECT_FAIL}"),
            events.toSet()
        )
    }

    @Test
    fun prepareAutoConnectReportsSavedDevicesThePhoneHasConnected() {
        // A third device connected to the phone but missing from the saved list is left out. The
        // saved second one is left out because it is not connected.
        val unsaved = EarbudsStandIn.install(EarbudsStandIn("00:11:22:33:44:03"))
        first.connectedToPhone = true
        unsaved.connectedToPhone = true
        manager.prepareAutoConnect()
        assertEquals(listOf("auto ${first.address}"), events)
    }

    @Test
    fun discoveryReportsSupportedEarbudsOnceAndRescansAnEarlyFinish() {
        val app = RuntimeEnvironment.getApplication()
        // Only this device carries the support_name_1 name; first is also found but is not
        // reported.
        val supported = EarbudsStandIn.install(
            EarbudsStandIn("00:11:22:33:44:04", app.getString(com.wl.resource.R.string.support_name_1))
        )
        manager.startDiscovery()
        // A finish right after startDiscovery must not end discovery: no finished event follows
        // it.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        // supported is broadcast twice but must be reported once, so the finished count is 1.
        for (device in listOf(first.device, supported.device, supported.device)) {
            app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        }
        // Lets two seconds of looper time pass before the second finish, which is the one
        // reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("found ${supported.address}", "finished 1"), events)
    }
}
