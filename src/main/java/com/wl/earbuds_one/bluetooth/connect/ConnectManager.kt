/*
 * Handles classic-Bluetooth connections for the whole app as a process singleton. It turns system
 * broadcasts (bond changes, ACL links, discovery) and BTManager connection-state events into
 * ConnectListener callbacks. initialize() registers both sources once, and it must run before any
 * callbacks can arrive. connectOnemDevice sets targetAddress; the observer uses it to tell a
 * requested connection from a background one, and it is cleared on success or failure. Discovery
 * results build up in foundDevices between the start and finish broadcasts, kept only for
 * supported names and made unique by address; a finish flagged by rescanChecker restarts discovery
 * instead of being reported.
 */
package com.wl.earbuds_one.bluetooth.connect

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import cn.wandersnail.bluetooth.BTManager
import cn.wandersnail.bluetooth.Connection
import cn.wandersnail.bluetooth.EventObserver
import cn.wandersnail.commons.poster.RunOn
import cn.wandersnail.commons.poster.ThreadMode
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.app.deviceManagerViewModel
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.generateSupportDeviceData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 连接管理：配对、经典蓝牙连接结果、自动回连和搜索，结果在主线程分发给ConnectListener
 */
@SuppressLint("MissingPermission")
class ConnectManager private constructor(private val context: Context) {

    /**
     * Listeners may add or remove themselves from inside a callback; each forEach walks a
     * snapshot, so this does not throw.
     */
    private val listeners = CopyOnWriteArrayList<ConnectListener>()
    /**
     * Looked up on every access and null when the device has no Bluetooth service, so each caller
     * handles null.
     */
    private val adapter: BluetoothAdapter?
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
    private var initialized = false

    /** 列表页请求连接的设备，连接它不算后台连接 */
    private var targetAddress: String? = null
    /**
     * Off until setCanRecordBgDevice(true), so by default background connections are not posted to
     * bgConnectedDeviceState.
     */
    private var canRecordBgDevice = false
    /**
     * Addresses that reached STATE_CONNECTED. A later disconnect for an address in this set is a
     * normal disconnect; one not in it is a failed connect attempt.
     */
    private val connected = mutableSetOf<String>()
    /**
     * Devices from the current discovery, in arrival order; cleared when discovery starts and
     * unique by address.
     */
    private val foundDevices = mutableListOf<BluetoothDevice>()
    private val rescanChecker = RescanChecker()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Null for the discovery start and finish actions, which carry no device; those
            // branches do not read it.
            val device = intent.bluetoothDevice()
            when (intent.action) {
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> device?.let { onBondStateChanged(intent, it) }
                BluetoothDevice.ACTION_ACL_CONNECTED -> device?.let { d -> listeners.forEach { it.onHeadsetConnected(d) } }
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> device?.let { d -> listeners.forEach { it.onHeadsetDisconnected(d) } }
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    foundDevices.clear()
                    listeners.forEach { it.onDiscoveryStart() }
                }
                BluetoothDevice.ACTION_FOUND -> device?.let { onFound(it) }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> onDiscoveryFinished()
            }
        }
    }

    private val observer = object : EventObserver {
        // BTManager is asked to deliver this on the main thread, the same thread as the receiver,
        // so the plain set, the list and targetAddress are touched from one thread.
        @RunOn(ThreadMode.MAIN)
        override fun onConnectionStateChanged(device: BluetoothDevice, state: Int) {
            val address = device.address
            when (state) {
                Connection.STATE_CONNECTED -> {
                    connected.add(address)
                    // Example: target is "AA:..:01". If "AA:..:02" connects with canRecordBgDevice
                    // on, it is posted as a background device; if "AA:..:01" connects, it is not
                    // posted and the target is cleared.
                    if (canRecordBgDevice && address != targetAddress) {
                        deviceManagerViewModel.bgConnectedDeviceState.value = device
                    }
                    if (address == targetAddress) targetAddress = null
                    listeners.forEach { it.onDeviceConnected(device) }
                }

                // STATE_RELEASED for an address that never connected matches neither branch and is
                // ignored; only STATE_DISCONNECTED counts as a failed attempt.
                Connection.STATE_DISCONNECTED, Connection.STATE_RELEASED -> if (connected.remove(address)) {
                    listeners.forEach { it.onDeviceDisconnected(device) }
                } else if (state == Connection.STATE_DISCONNECTED) {
                    // 未连上就断开：连接失败
                    if (address == targetAddress) targetAddress = null
                    CurrentDeviceManager.updateConnectionErrorStatus(device, ConnectError.CONNECT_FAIL)
                    listeners.forEach { it.onConnectFail(address, ConnectError.CONNECT_FAIL) }
                }
            }
        }
    }

    /** 每个页面都可以调用，只注册一次 */
    fun initialize() {
        // Every screen may call this; the flag keeps the receiver and observer from being
        // registered twice.
        if (initialized) return
        initialized = true
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }
        // Registered without a Handler on the application context held by the singleton, so
        // onReceive runs on the main thread.
        context.registerReceiver(receiver, filter)
        BTManager.getInstance().registerObserver(observer)
    }

    fun addConnectListener(listener: ConnectListener) {
        // Adding the same listener twice would double every callback, so duplicates are dropped.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeConnectListener(listener: ConnectListener) {
        listeners.remove(listener)
    }

    /**
     * 蓝牙已开启返回true；未开启时请求开启并返回false
     */
    fun checkBluetooth(activity: Activity): Boolean {
        // A null adapter also falls through, so the enable request is started and false is
        // returned.
        if (adapter?.isEnabled == true) return true
        activity.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        return false
    }

    /**
     * 已配对直接连接；未配对先配对，配对成功后回调onDeviceBond
     */
    fun connectOnemDevice(onemDevice: OnemDevice) {
        // checkBluetoothAddress accepts only uppercase hex, so "aa:bb:cc:dd:ee:ff" is checked as
        // "AA:BB:CC:DD:EE:FF".
        val address = onemDevice.macAddress.uppercase()
        // Null when there is no adapter or the address is malformed; getRemoteDevice is only
        // reached for a valid address.
        val device = adapter?.takeIf { BluetoothAdapter.checkBluetoothAddress(address) }?.getRemoteDevice(address)
        if (device == null) {
            // Reported with macAddress as stored, not the uppercased form used elsewhere in this
            // method.
            listeners.forEach { it.onConnectFail(onemDevice.macAddress, ConnectError.DEVICE_NOT_FOUND) }
            return
        }
        // Set before bonding or connecting, so the observer and the bond broadcast can match the
        // result to this request.
        targetAddress = address
        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            ClassicManager.connect(device)
        } else if (!device.createBond()) {
            targetAddress = null
            listeners.forEach { it.onConnectFail(address, ConnectError.BOND_FAIL) }
        }
    }

    private fun onBondStateChanged(intent: Intent, device: BluetoothDevice) {
        // A missing extra defaults to BOND_NONE for both the new and the previous state.
        val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
        val previous = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE)
        mlog("onBondStateChanged ${device.address} $previous -> $state")
        if (state == BluetoothDevice.BOND_BONDED) {
            listeners.forEach { it.onDeviceBond(device) }
        } else if (state == BluetoothDevice.BOND_NONE && previous == BluetoothDevice.BOND_BONDING) {
            if (device.address == targetAddress) targetAddress = null
            listeners.forEach { it.onPairRefused(device) }
        }
    }

    /**
     * 已保存且手机已连接的设备通过onAutoConnectable回调
     */
    fun prepareAutoConnect() {
        // With no saved list this becomes empty, and listeners are still called with an empty
        // list.
        val saved = deviceManagerViewModel.deviceListUiState.value?.data.orEmpty()
        val adapter = adapter
        val devices = saved.mapNotNull { onemDevice ->
            val address = onemDevice.macAddress.uppercase()
            if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) return@mapNotNull null
            // getRemoteDevice returns an object for any valid address, even one never seen, so
            // bond state and the live connection do the filtering.
            adapter.getRemoteDevice(address).takeIf {
                it.bondState == BluetoothDevice.BOND_BONDED && isConnectedToPhone(it)
            }
        }.toMutableList()
        listeners.forEach { it.onAutoConnectable(devices) }
    }

    /** BluetoothDevice.isConnected is hidden, so it is read by reflection. */
    private fun isConnectedToPhone(device: BluetoothDevice): Boolean = try {
        // Any exception, such as the method missing, yields false, and that device is left out of
        // auto-connect.
        BluetoothDevice::class.java.getMethod("isConnected").invoke(device) as Boolean
    } catch (e: Exception) {
        false
    }

    /**
     * 打开时，不是从列表请求连接的设备连上后发送到bgConnectedDeviceState
     */
    fun setCanRecordBgDevice(canRecord: Boolean) {
        canRecordBgDevice = canRecord
    }

    /**
     * 开始搜索支持的耳机；搜索异常地在1秒内结束时会重新搜索
     */
    fun startDiscovery() {
        // With no adapter, discovery fails with DEVICE_NOT_FOUND and nothing is started.
        val adapter = adapter ?: return listeners.forEach { it.onDiscoveryFail(ConnectError.DEVICE_NOT_FOUND) }
        // A running discovery is cancelled first so that startDiscovery begins a fresh scan.
        if (adapter.isDiscovering) adapter.cancelDiscovery()
        // The time is recorded before starting so that isNeedRescan can judge how soon the finish
        // broadcast arrives.
        rescanChecker.recordTime()
        if (!adapter.startDiscovery()) {
            // A start that fails leaves no recorded time behind for a later finish broadcast.
            rescanChecker.reset()
            listeners.forEach { it.onDiscoveryFail(ConnectError.CONNECT_FAIL) }
        }
    }

    fun stopDiscovery() {
        // Cleared before cancelling, so the finish broadcast that cancelling produces is checked
        // against a reset checker.
        rescanChecker.reset()
        adapter?.cancelDiscovery()
    }

    private fun onFound(device: BluetoothDevice) {
        // Devices that report no name cannot be matched to a model and are skipped.
        val name = device.name ?: return
        // 蓝牙名是型号名，或品牌加空格加型号名
        if (generateSupportDeviceData(context).none { name == it.name || name.endsWith(" ${it.name}") }) return
        // ACTION_FOUND can repeat for one device during a scan; only its first report is kept.
        if (foundDevices.any { it.address == device.address }) return
        foundDevices.add(device)
        // Each listener gets its own copy, so changing it does not alter foundDevices.
        listeners.forEach {
            it.onDeviceFound(device)
            it.onDeviceListUpdate(foundDevices.toMutableList())
        }
    }

    private fun onDiscoveryFinished() {
        // Restarting fires DISCOVERY_STARTED again, which clears foundDevices and calls
        // onDiscoveryStart; listeners see no finish for the discarded scan.
        if (rescanChecker.isNeedRescan()) {
            rescanChecker.reset()
            adapter?.startDiscovery()
            return
        }
        rescanChecker.reset()
        listeners.forEach { it.onDiscoveryFinished(foundDevices.toMutableList()) }
    }

    /**
     * API 33 added the typed getParcelableExtra; older versions use the untyped overload.
     */
    private fun Intent.bluetoothDevice(): BluetoothDevice? =
        if (Build.VERSION.SDK_INT >= 33) {
            getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
        }

    companion object {
        @Volatile
        private var instance: ConnectManager? = null

        /**
         * Double-checked locking creates one instance. It keeps the application context, so the
         * first caller's Activity is not held, and later context arguments are ignored.
         */
        fun getInstance(context: Context): ConnectManager =
            instance ?: synchronized(this) {
                instance ?: ConnectManager(context.applicationContext).also { instance = it }
            }
    }
}
