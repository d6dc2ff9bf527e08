/*
 * Receives callbacks for Bluetooth discovery, pairing, device connection and headset connection
 * events. Every method has an empty default body, so an implementer overrides only the events it
 * needs. Anything it does not override is ignored silently.
 */
package com.wl.earbuds_one.bluetooth.connect

import android.bluetooth.BluetoothDevice

/**
 * Device lists are handed over as MutableList, and failures arrive as an address plus an integer
 * status.
 */
interface ConnectListener {

   /**
     * 扫描开始
     */
    fun onDiscoveryStart() {}

    /**
     * 扫描失败
     */
    fun onDiscoveryFail(status: Int) {}

    /**
     * 扫描完成
     */
    fun onDiscoveryFinished(devices: MutableList<BluetoothDevice>) {}

    /**
     * 设备列表更新
     */
    fun onDeviceListUpdate(devices: MutableList<BluetoothDevice>) {}

    /**
     * 配对被拒
     */
    fun onPairRefused(device: BluetoothDevice) {}

    /**
     * 可自动回连的设备
     */
    fun onAutoConnectable(devices: MutableList<BluetoothDevice>) {}

    /**
     * 连接异常时回调
     */
    fun onConnectFail(address: String, status: Int) {}

    /**
     * 发现设备
     */
    fun onDeviceFound(device: BluetoothDevice) {}

    /**
     * 绑定设备
     */
    fun onDeviceBond(device: BluetoothDevice) {}

    /**
     * 设备连接成功
     */
    fun onDeviceConnected(device: BluetoothDevice) {}

    /**
     * 设备断开连接回调
     */
    fun onDeviceDisconnected(device: BluetoothDevice) {}

    /**
     * 当耳机连接成功回调
     */
    fun onHeadsetConnected(device: BluetoothDevice) {}

    /**
     * 当耳机断开连接回调
     */
    fun onHeadsetDisconnected(device: BluetoothDevice) {}
}
