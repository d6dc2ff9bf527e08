/*
 * Groups a Bluetooth device with its OnemDevice record and an isAdd flag.
 */
package com.wl.earbuds_one.data.model.entity

import android.bluetooth.BluetoothDevice
import com.wl.db.model.OnemDevice

data class SavedDevice(
    val device: BluetoothDevice,
    val onemDevice: OnemDevice,
    val isAdd:Boolean
)
