package com.wl.earbuds_one.bluetooth.ota

/**
 * SPP 链路事件，均在主线程回调。
 */
interface BluetoothEventListener {
    /**
     * SPP 已连接，可以收发
     */
    fun onBluetoothReady()

    /**
     * 收到耳机数据
     */
    fun onReceive(data: ByteArray)

    /**
     * 一包数据已写出
     */
    fun onSend(data: ByteArray?)
}
