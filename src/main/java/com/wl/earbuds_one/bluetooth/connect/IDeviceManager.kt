/*
 * Minimal connect and disconnect contract that CurrentDeviceManager implements.
 */
package com.wl.earbuds_one.bluetooth.connect

/**
 * 设备管理接口
 */
interface IDeviceManager {
    fun connect()
    fun disconnect()
}
