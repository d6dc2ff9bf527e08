/*
 * Turns a MAC string into a BluetoothDevice through the system Bluetooth adapter.
 */
package com.wl.earbuds_one.bluetooth.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context

object BluetoothUtils {
    /**
     * 通过MAC地址获取蓝牙设备；没有蓝牙或地址不合法时返回null
     */
    fun findBluetoothDevice(context: Context, mac: String): BluetoothDevice? {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
            ?: return null
        // checkBluetoothAddress rejects lowercase hex, so the input is uppercased before it is
        // checked.
        val address = mac.uppercase()
        return if (BluetoothAdapter.checkBluetoothAddress(address)) adapter.getRemoteDevice(address) else null
    }
}
