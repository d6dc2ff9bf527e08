/*
 * Tests DeviceManagerViewModel directly on a freshly initialised database, with no activity
 * involved. One test runs custom equaliser presets through add, update and delete and reads each
 * result from eqPointListState; the other saves a Bluetooth device twice and checks through
 * onemDeviceLiveData that the second call reports an existing row, not a new one. Results arrive
 * asynchronously, so each step reads its state through awaitOnMain with a lambda that stays null
 * until the expected shape is there.
 */
package com.wl.earbuds_one.viewmodel

import android.Manifest
import android.bluetooth.BluetoothManager
import com.wl.db.OnemDatabaseUtil
import com.wl.db.awaitOnMain
import com.wl.db.model.EqualizerPointCustom
import com.wl.earbuds_one.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceManagerViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var vm: DeviceManagerViewModel

    @Before
    fun setUp() {
        // The database is initialised before the view model is constructed, in every test.
        OnemDatabaseUtil.initDataBase(app)
        vm = DeviceManagerViewModel()
    }

    @Test
    fun customEqIsAddedUpdatedAndDeleted() {
        // Loads the preset list first, so the later adds show up in eqPointListState.
        vm.listAllEq()
        vm.addCustomEqPoint(EqualizerPointCustom(eqName = "Custom 1", point3 = 9))
        vm.addCustomEqPoint(EqualizerPointCustom(eqName = "Custom 2"))
        // takeIf keeps the value null until both adds are visible, so the list is read only once
        // it holds two entries.
        val list = awaitOnMain { vm.eqPointListState.value?.data?.takeIf { it.size == 2 } }
        val first = list.single { it.eqName == "Custom 1" }
        assertEquals(9, first.point3)

        vm.updateCustomEqPoint(first.copy(eqName = "Live", point0 = 0, point6 = 12))
        val updated = awaitOnMain { vm.eqPointListState.value?.data?.find { it.eqName == "Live" } }
        // The expected row shows the fields the update did not name: point3 keeps its 9, and the
        // other unnamed points keep the default 6.
        assertEquals(EqualizerPointCustom(first.id, "Live", 0, 6, 6, 9, 6, 6, 12), updated)

        vm.deleteCustomEq(updated)
        val left = awaitOnMain { vm.eqPointListState.value?.data?.takeIf { it.size == 1 } }
        assertEquals("Custom 2", left.single().eqName)
    }

    @Test
    fun newDeviceIsSavedOnceWithItsNameAndProductType() {
        // The Bluetooth connect permission is granted before the device name is set and read.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("Focus Buds")

        vm.saveIfNewDevice(device)
        val saved = awaitOnMain { vm.onemDeviceLiveData.value?.takeIf { it.isAdd } }
        assertEquals("Focus Buds", saved.onemDevice.deviceName)
        // A device named "Focus Buds" is saved with the A4 product type.
        assertEquals(Constants.Earbuds_ONEODIO_A4, saved.onemDevice.type)
        assertEquals("00:11:22:33:44:55", saved.onemDevice.classicAddress)

        vm.saveIfNewDevice(device)
        // The second save for the same address reports isAdd false and returns the same stored
        // device, so no duplicate is created.
        val again = awaitOnMain { vm.onemDeviceLiveData.value?.takeIf { !it.isAdd } }
        assertEquals(saved.onemDevice, again.onemDevice)
    }
}
