// Stands in for the wandersnail classic-Bluetooth library's BTManager (not served by any registry).
package cn.wandersnail.bluetooth

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import cn.wandersnail.commons.poster.RunOn
import cn.wandersnail.commons.poster.ThreadMode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Keeps one Connection per device address and posts connection, read and write events to the
 * registered observers on the thread each observer method asks for.
 */
class BTManager private constructor(
    private val observeAnnotationRequired: Boolean,
    private val methodDefaultThreadMode: ThreadMode,
) {
    private val connections = LinkedHashMap<String, Connection>()
    private val observers = CopyOnWriteArrayList<EventObserver>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val background = Executors.newSingleThreadExecutor { Thread(it, "BTManager-events").apply { isDaemon = true } }
    private var application: Application? = null

    private val adapterReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
            post(EventObserver::class.java.getMethod("onBluetoothAdapterStateChanged", Int::class.java)) {
                it.onBluetoothAdapterStateChanged(state)
            }
        }
    }

    class Builder {
        private var observeAnnotationRequired = false
        private var methodDefaultThreadMode = ThreadMode.MAIN

        /** When true, only observer methods carrying RunOn receive events. */
        fun setObserveAnnotationRequired(required: Boolean) = apply { observeAnnotationRequired = required }

        fun setMethodDefaultThreadMode(mode: ThreadMode) = apply { methodDefaultThreadMode = mode }

        fun build(): BTManager = synchronized(BTManager) {
            BTManager(observeAnnotationRequired, methodDefaultThreadMode).also { instance = it }
        }
    }

    fun initialize(application: Application) {
        if (this.application != null) return
        this.application = application
        application.registerReceiver(adapterReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    private val adapter: BluetoothAdapter? get() = BluetoothAdapter.getDefaultAdapter()

    val isDiscovering: Boolean get() = adapter?.isDiscovering ?: false

    fun stopDiscovery() {
        adapter?.cancelDiscovery()
    }

    /** Returns the device's existing connection unless it was released. */
    @Synchronized
    fun createConnection(device: BluetoothDevice): Connection {
        val key = device.address.uppercase()
        connections[key]?.takeIf { !it.isReleased }?.let { return it }
        return Connection(this, device).also { connections[key] = it }
    }

    @Synchronized
    fun getConnection(address: String): Connection? = connections[address.uppercase()]

    fun disconnectConnection(address: String) {
        getConnection(address)?.disconnect()
    }

    fun releaseAllConnections() {
        val all = synchronized(this) { connections.values.toList().also { connections.clear() } }
        all.forEach { it.release() }
    }

    fun registerObserver(observer: EventObserver) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun unregisterObserver(observer: EventObserver) {
        observers.remove(observer)
    }

    internal fun notifyConnectionState(device: BluetoothDevice, state: Int) {
        log("state ${device.address} $state")
        post(ON_STATE) { it.onConnectionStateChanged(device, state) }
    }

    internal fun notifyRead(device: BluetoothDevice, value: ByteArray) {
        post(ON_READ) { it.onRead(device, value) }
    }

    internal fun notifyWrite(device: BluetoothDevice, tag: String, value: ByteArray, result: Boolean) {
        post(ON_WRITE) { it.onWrite(device, tag, value, result) }
    }

    private fun post(method: java.lang.reflect.Method, call: (EventObserver) -> Unit) {
        for (observer in observers) {
            val runOn = observer.javaClass.getMethod(method.name, *method.parameterTypes).getAnnotation(RunOn::class.java)
            if (observeAnnotationRequired && runOn == null) continue
            val task = Runnable { if (observers.contains(observer)) call(observer) }
            when (runOn?.value ?: methodDefaultThreadMode) {
                ThreadMode.MAIN -> mainHandler.post(task)
                ThreadMode.BACKGROUND -> background.execute(task)
            }
        }
    }

    private fun log(message: String) {
        if (isDebugMode) Log.d("BTManager", message)
    }

    companion object {
        @JvmStatic
        var isDebugMode = false

        private val ON_STATE = EventObserver::class.java.getMethod(
            "onConnectionStateChanged", BluetoothDevice::class.java, Int::class.java
        )
        private val ON_READ = EventObserver::class.java.getMethod(
            "onRead", BluetoothDevice::class.java, ByteArray::class.java
        )
        private val ON_WRITE = EventObserver::class.java.getMethod(
            "onWrite", BluetoothDevice::class.java, String::class.java, ByteArray::class.java, Boolean::class.java
        )

        private var instance: BTManager? = null

        /** The manager the last Builder built, or one with the default options. */
        @JvmStatic
        fun getInstance(): BTManager = synchronized(this) {
            instance ?: Builder().build()
        }
    }
}
