/*
 * Ties the shared BluetoothSpp instance to one device for OTA. open() installs the receive
 * callback and connects, after which connection success and incoming bytes reach the single
 * BluetoothEventListener. As ABOta's SendCallback, sendData writes a packet and posts onSend to
 * the main looper. close() detaches the listener and pending posts before disconnecting.
 */
package com.wl.earbuds_one.bluetooth.ota

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import com.galvozo.fota.abota.ABOta
import per.zhou.bluespp.BluetoothSpp

/**
 * OTA 的 SPP 通道：使用应用启动时初始化的 BluetoothSpp 连接耳机并收发数据。
 */
class SppManager(private val device: BluetoothDevice) : ABOta.SendCallback {
    private val spp = BluetoothSpp.instance
    private val mainHandler = Handler(Looper.getMainLooper())
    private var eventListener: BluetoothEventListener? = null

    private val acceptCallBack = object : BluetoothSpp.AcceptCallBack {
        override fun onAccept(data: ByteArray) {
            eventListener?.onReceive(data)
        }
    }

    private val connectCallBack = object : BluetoothSpp.ConnectCallBack {
        override fun onConnectFail(bluetoothDevice: BluetoothDevice?) {}
        override fun onConnecting(bluetoothDevice: BluetoothDevice?) {}
        override fun onConnected(bluetoothDevice: BluetoothDevice?) {
            eventListener?.onBluetoothReady()
        }
        override fun onNotConnected(bluetoothDevice: BluetoothDevice?) {}
        override fun onStartConnected(bluetoothDevice: BluetoothDevice?) {}
    }

    fun setEventListener(listener: BluetoothEventListener) {
        eventListener = listener
    }

    fun open() {
        spp.acceptCallBack = acceptCallBack
        spp.connectDevice(device, connectCallBack)
    }

    fun close() {
        eventListener = null
        mainHandler.removeCallbacksAndMessages(null)
        // Cleared only if the callback is still this one, so a callback another user installed on
        // the shared instance stays.
        if (spp.acceptCallBack === acceptCallBack) {
            spp.acceptCallBack = null
        }
        spp.disConnect()
    }

    /**
     * 写出后在主线程回调 onSend，由它驱动下一包。
     */
    override fun sendData(data: ByteArray) {
        spp.write(data)
        // Posting means onSend runs on the main thread after sendData returns, not inside it; once
        // close() empties the listener and queue, nothing is delivered.
        mainHandler.post { eventListener?.onSend(data) }
    }
}
