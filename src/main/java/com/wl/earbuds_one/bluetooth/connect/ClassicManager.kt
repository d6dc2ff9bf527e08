/*
 * Keeps one DeviceManager per Bluetooth address in managerMap, keyed by the uppercased address.
 * connect gives a device's manager a BTManager connection on first use, then asks it to connect.
 * Lookups and removals work on the same map.
 */
package com.wl.earbuds_one.bluetooth.connect

import android.bluetooth.BluetoothDevice
import cn.wandersnail.bluetooth.BTManager
import cn.wandersnail.bluetooth.Connection
import cn.wandersnail.bluetooth.EventObserver

/**
 * 经典蓝牙管理类。
 */
object ClassicManager {
    private val managerMap: MutableMap<String, DeviceManager> = mutableMapOf()


    private val mEventObserver: EventObserver = object : EventObserver {
        override fun onBluetoothAdapterStateChanged(state: Int) {}

        override fun onRead(device: BluetoothDevice, value: ByteArray) {
            super.onRead(device, value)
        }

        override fun onWrite(
            device: BluetoothDevice,
            tag: String,
            value: ByteArray,
            result: Boolean
        ) {
            super.onWrite(device, tag, value, result)

        }

        override fun onConnectionStateChanged(device: BluetoothDevice, state: Int) {
            super.onConnectionStateChanged(device, state)
        }
    }




    private fun createConnection(device: BluetoothDevice){

        // Returns early when the map already holds this exact address string, so the existing
        // connection is kept.
        if ( managerMap[device.address] != null) return

        val connection: Connection = BTManager.getInstance().createConnection(device)
        getDeviceManager(device).connection = connection
    }

    /**
     * 连接
     */
    fun connect(device: BluetoothDevice) {
        // Runs first so that a new manager has its Connection set before connect is called.
        createConnection(device)
        getDeviceManager(device).connect()
    }

    /**
     * 移除
     */
    fun removeDeviceManager(address: String) {
        // The key is used as given, so the address must already be uppercase to match a stored
        // entry.
        managerMap.remove(address)
    }

    /**
     * 移除所有
     */
    fun removeAllDeviceManager() {
        managerMap.clear()
    }

    /**
     * 获取
     */
    fun getDeviceManagerByAddress(address: String): DeviceManager?{
        // Uppercasing lets callers pass any letter case. Null means connect was never called for
        // that address or its manager was removed.
        val formatAddress = address.uppercase()
        return managerMap[formatAddress]
    }

    /**
     * 获取
     */
    private fun getDeviceManager(device: BluetoothDevice): DeviceManager {
        val formatAddress = device.address.uppercase()
        // Creates the manager on first use. The entry exists afterwards, so the !! below does not
        // throw.
        if (!managerMap.containsKey(formatAddress)) {
            managerMap[formatAddress] = DeviceManager(device)
        }
        return managerMap[formatAddress]!!
    }

}
