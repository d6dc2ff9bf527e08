// Stands in for the wandersnail classic-Bluetooth library's EventObserver (not served by any registry).
package cn.wandersnail.bluetooth

import android.bluetooth.BluetoothDevice

/**
 * Events BTManager posts to every registered observer. Each method runs on the mode of its
 * RunOn annotation, else on the manager's default mode.
 */
interface EventObserver {
    fun onBluetoothAdapterStateChanged(state: Int) {}

    fun onConnectionStateChanged(device: BluetoothDevice, state: Int) {}

    fun onRead(device: BluetoothDevice, value: ByteArray) {}

    fun onWrite(device: BluetoothDevice, tag: String, value: ByteArray, result: Boolean) {}
}
