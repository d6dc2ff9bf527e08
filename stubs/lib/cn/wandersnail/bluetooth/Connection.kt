// Stands in for the wandersnail classic-Bluetooth library's Connection (not served by any registry).
package cn.wandersnail.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One RFCOMM link to a device. States reported to the observers: 1 connecting, 4 connected,
 * 0 disconnected (link closed or connect failed), 5 released.
 */
@SuppressLint("MissingPermission")
class Connection internal constructor(private val manager: BTManager, val device: BluetoothDevice) {
    @Volatile
    private var socket: BluetoothSocket? = null
    private var writer: ExecutorService? = null

    @Volatile
    var isConnected: Boolean = false
        private set

    @Volatile
    internal var isReleased: Boolean = false
        private set

    /** Opens the socket on a worker thread; does nothing while connected or connecting. */
    @Synchronized
    fun connect(uuid: UUID, callback: ConnectCallback?) {
        if (isReleased || socket != null) return
        val newSocket = try {
            device.createRfcommSocketToServiceRecord(uuid)
        } catch (e: IOException) {
            callback?.onFail("create socket failed", e)
            manager.notifyConnectionState(device, STATE_DISCONNECTED)
            return
        }
        socket = newSocket
        manager.notifyConnectionState(device, STATE_CONNECTING)
        Thread({ open(newSocket, callback) }, "Connection-${device.address}").apply { isDaemon = true }.start()
    }

    private fun open(s: BluetoothSocket, callback: ConnectCallback?) {
        try {
            BluetoothAdapter.getDefaultAdapter()?.cancelDiscovery()
            s.connect()
        } catch (e: IOException) {
            callback?.onFail("connect failed", e)
            if (closeSocket(s)) manager.notifyConnectionState(device, STATE_DISCONNECTED)
            return
        }
        synchronized(this) {
            if (socket !== s) return
            writer = Executors.newSingleThreadExecutor { Thread(it, "Connection-write").apply { isDaemon = true } }
            isConnected = true
        }
        callback?.onSuccess()
        manager.notifyConnectionState(device, STATE_CONNECTED)
        read(s)
    }

    private fun read(s: BluetoothSocket) {
        val buffer = ByteArray(1024)
        try {
            val input = s.inputStream
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                if (n > 0) manager.notifyRead(device, buffer.copyOf(n))
            }
        } catch (_: IOException) {
        }
        if (closeSocket(s)) manager.notifyConnectionState(device, STATE_DISCONNECTED)
    }

    /** Writes on the connection's writer thread and reports the result through onWrite. */
    fun write(tag: String, value: ByteArray, callback: ((Boolean) -> Unit)?) {
        val (s, w) = synchronized(this) { socket to writer }
        if (s == null || w == null || !isConnected) {
            manager.notifyWrite(device, tag, value, false)
            callback?.invoke(false)
            return
        }
        w.execute {
            val ok = try {
                s.outputStream.write(value)
                s.outputStream.flush()
                true
            } catch (e: IOException) {
                false
            }
            manager.notifyWrite(device, tag, value, ok)
            callback?.invoke(ok)
        }
    }

    fun disconnect() {
        val s = socket ?: return
        if (closeSocket(s)) manager.notifyConnectionState(device, STATE_DISCONNECTED)
    }

    internal fun release() {
        disconnect()
        isReleased = true
        manager.notifyConnectionState(device, STATE_RELEASED)
    }

    /** True only for the call that actually closed the current socket. */
    private fun closeSocket(s: BluetoothSocket): Boolean {
        synchronized(this) {
            if (socket !== s) return false
            socket = null
            isConnected = false
            writer?.shutdown()
            writer = null
        }
        try {
            s.close()
        } catch (_: IOException) {
        }
        return true
    }

    companion object {
        const val STATE_DISCONNECTED = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 4
        const val STATE_RELEASED = 5
    }
}
