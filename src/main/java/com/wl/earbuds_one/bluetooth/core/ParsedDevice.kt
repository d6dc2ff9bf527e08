/*
 * Immutable record of a BluetoothDevice plus name, address and type strings.
 */
package com.wl.earbuds_one.bluetooth.core

import android.bluetooth.BluetoothDevice

data class ParsedDevice(
    val originDevice: BluetoothDevice,
    val name: String,
    val address: String,
    val classicAddress: String,
    val type: String
)
