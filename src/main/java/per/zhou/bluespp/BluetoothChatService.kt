package per.zhou.bluespp

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.Bundle
import android.os.Handler
import java.io.IOException
import java.util.UUID

/**
 * SPP连接服务：连接线程打开RFCOMM socket，连接后由读线程把收到的数据发给Handler。
 * 消息：1 状态变化(arg1: 0 无连接, 1 监听, 2 连接中, 3 已连接, 4 连接失败)；2 收到数据("BTdata")；
 * 3 数据已写出(obj)；4 设备名称("device_name")；5 提示信息("toast")。
 */
@SuppressLint("MissingPermission")
class BluetoothChatService(private val handler: Handler) {

    /** Set from outside without a message, as BluetoothSpp does when the link drops. */
    @Volatile
    var state: Int = STATE_NONE

    private var connectThread: ConnectThread? = null
    private var connectedThread: ConnectedThread? = null

    private fun updateState(newState: Int) {
        state = newState
        handler.obtainMessage(MESSAGE_STATE_CHANGE, newState, -1).sendToTarget()
    }

    @Synchronized
    fun connect(device: BluetoothDevice, secure: Boolean) {
        if (state == STATE_CONNECTING) {
            connectThread?.cancel()
            connectThread = null
        }
        connectedThread?.cancel()
        connectedThread = null
        connectThread = ConnectThread(device, secure).also { it.start() }
        updateState(STATE_CONNECTING)
    }

    @Synchronized
    private fun connected(socket: BluetoothSocket, device: BluetoothDevice) {
        connectThread = null
        connectedThread?.cancel()
        connectedThread = ConnectedThread(socket).also { it.start() }
        handler.obtainMessage(MESSAGE_DEVICE_NAME).apply {
            data = Bundle().apply { putString(DEVICE_NAME, device.name) }
        }.sendToTarget()
        updateState(STATE_CONNECTED)
    }

    @Synchronized
    fun stop() {
        connectThread?.cancel()
        connectThread = null
        connectedThread?.cancel()
        connectedThread = null
        updateState(STATE_NONE)
    }

    /** Does nothing unless connected. */
    fun write(out: ByteArray) {
        val thread = synchronized(this) {
            if (state != STATE_CONNECTED) return
            connectedThread
        } ?: return
        thread.write(out)
    }

    private fun sendToast(text: String) {
        handler.obtainMessage(MESSAGE_TOAST).apply {
            data = Bundle().apply { putString(TOAST, text) }
        }.sendToTarget()
    }

    private fun connectionFailed() {
        sendToast("Unable to connect device")
        updateState(STATE_CONNECT_FAIL)
    }

    private fun connectionLost() {
        sendToast("Device connection was lost")
        updateState(STATE_NONE)
    }

    private inner class ConnectThread(private val device: BluetoothDevice, secure: Boolean) : Thread() {
        private val socket: BluetoothSocket? = try {
            if (secure) {
                device.createRfcommSocketToServiceRecord(UUID.fromString(secureUuid))
            } else {
                device.createInsecureRfcommSocketToServiceRecord(UUID.fromString(insecureUuid))
            }
        } catch (e: IOException) {
            null
        }

        override fun run() {
            BluetoothAdapter.getDefaultAdapter()?.cancelDiscovery()
            val s = socket ?: return connectionFailed()
            try {
                s.connect()
            } catch (e: IOException) {
                cancel()
                synchronized(this@BluetoothChatService) {
                    if (connectThread !== this) return
                    connectThread = null
                }
                return connectionFailed()
            }
            synchronized(this@BluetoothChatService) {
                if (connectThread !== this) return cancel()
            }
            connected(s, device)
        }

        fun cancel() {
            try {
                socket?.close()
            } catch (_: IOException) {
            }
        }
    }

    private inner class ConnectedThread(private val socket: BluetoothSocket) : Thread() {
        @Volatile
        private var canceled = false

        override fun run() {
            val buffer = ByteArray(1024)
            try {
                val input = socket.inputStream
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    handler.obtainMessage(MESSAGE_READ, n, -1).apply {
                        data = Bundle().apply { putByteArray(BT_DATA, buffer.copyOf(n)) }
                    }.sendToTarget()
                }
            } catch (_: IOException) {
            }
            if (!canceled) connectionLost()
        }

        fun write(out: ByteArray) {
            try {
                socket.outputStream.write(out)
                handler.obtainMessage(MESSAGE_WRITE, -1, -1, out).sendToTarget()
            } catch (_: IOException) {
            }
        }

        fun cancel() {
            canceled = true
            try {
                socket.close()
            } catch (_: IOException) {
            }
        }
    }

    companion object {
        var secureUuid: String = "00001101-0000-1000-8000-00805F9B34FB"
        var insecureUuid: String = "00001101-0000-1000-8000-00805F9B34FB"

        const val STATE_NONE = 0
        const val STATE_CONNECTING = 2
        const val STATE_CONNECTED = 3
        const val STATE_CONNECT_FAIL = 4

        const val MESSAGE_STATE_CHANGE = 1
        const val MESSAGE_READ = 2
        const val MESSAGE_WRITE = 3
        const val MESSAGE_DEVICE_NAME = 4
        const val MESSAGE_TOAST = 5

        const val BT_DATA = "BTdata"
        const val DEVICE_NAME = "device_name"
        const val TOAST = "toast"
    }
}
