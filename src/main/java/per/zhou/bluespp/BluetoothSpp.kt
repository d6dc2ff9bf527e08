/*
 * Wraps the Bluetooth adapter for serial-port style links: it scans for nearby devices, connects
 * to one, writes bytes, and passes received bytes and connection states to caller-supplied
 * callbacks. Scan results and disconnects arrive through btDiscoveryReceiver, which only listens
 * after registerBroadcast has run; the two-argument initSpp calls it and the three-argument one
 * does not. Connection states and incoming data arrive as Message objects that
 * BluetoothChatService posts to mHandler. A caller gets the shared object through instance and
 * calls initSpp first, then scanDevice, connectDevice and write. sppDevice and connectCallBack
 * hold the current target and are reused by reConnect and the disconnect broadcast.
 */
package per.zhou.bluespp

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Message
import android.util.Log

class BluetoothSpp {
    private val TAG = javaClass.name
    /**
     * Devices found in the current discovery, kept in a HashSet so a device broadcast more than
     * once is reported once; cleared on ACTION_DISCOVERY_STARTED and handed out as a list on
     * ACTION_DISCOVERY_FINISHED.
     */
    private val blueDevicesSet: MutableSet<BluetoothDevice> by lazy { HashSet<BluetoothDevice>() }
    /**
     * Null on a device without Bluetooth; calls made through ?. then do nothing, while
     * connectDevice(address) and attachDeviceFormMac call it directly.
     */
    private val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    /**
     * Null until initSpp runs; until then connect, write and disConnect do nothing.
     */
    private var bluetoothChatService: BluetoothChatService? = null
    private var scanCallBack: ScanCallBack? = null
    private var connectCallBack: ConnectCallBack? = null
    /**
     * Public so a reader can be set at any time; received data that arrives while it is null is
     * dropped.
     */
    var acceptCallBack: AcceptCallBack? = null
    /**
     * Used only to register the scan receiver; while it is null registerBroadcast registers
     * nothing.
     */
    private var context: Application? = null
    /**
     * Device of the last connect request; it is passed to every connection callback and compared
     * against ACL disconnect broadcasts.
     */
    private var sppDevice: BluetoothDevice? = null

    /**
     * Built without an explicit Looper, so it binds to the Looper of the thread that first creates
     * BluetoothSpp and runs every callback below on that thread; that thread must have a Looper.
     */
    private var mHandler = Handler(Handler.Callback { msg: Message ->
        // 消息处理
        when (msg.what) {
            // 连接状态变化
            BluetoothChatService.MESSAGE_STATE_CHANGE -> when (msg.arg1) {
                // 已连接
                BluetoothChatService.STATE_CONNECTED -> {
                    Log.e(TAG, "STATE_CONNECTED")
                    connectCallBack?.onConnected(sppDevice)
                }
                // 连接中
                BluetoothChatService.STATE_CONNECTING -> {
                    Log.e(TAG, "STATE_CONNECTING")
                    connectCallBack?.onConnecting(sppDevice)
                }
                // 监听中
                1 -> Log.e(
                    TAG,
                    "STATE_LISTEN${msg.arg1}  BluetoothChatService $bluetoothChatService"
                )
                // 无连接
                BluetoothChatService.STATE_NONE -> Log.e(
                    TAG,
                    "STATE_NONE ${msg.arg1}  BluetoothChatService ${bluetoothChatService}"
                )
                // 连接失败
                BluetoothChatService.STATE_CONNECT_FAIL -> {
                    Log.e(
                        TAG,
                        "STATE_CONNECTED_FAIL $bluetoothChatService"
                    )
                    connectCallBack?.onConnectFail(sppDevice)
                }
            }
            // 数据已写出
            BluetoothChatService.MESSAGE_WRITE -> {
            }
            // 收到数据
            BluetoothChatService.MESSAGE_READ -> {
                // Received bytes travel in the message Bundle under BT_DATA; a message without
                // that array is skipped.
                val readBuf = msg.data.getByteArray(BluetoothChatService.BT_DATA)
                readBuf?.let { rd -> acceptCallBack?.onAccept(rd) }
            }
            // 设备名称
            BluetoothChatService.MESSAGE_DEVICE_NAME -> Log.e(
                TAG,
                "MESSAGE_DEVICE_NAME ${msg.data.getString(BluetoothChatService.DEVICE_NAME)}"
            )
            // 提示信息
            BluetoothChatService.MESSAGE_TOAST -> Log.e(
                TAG,
                "MESSAGE_TOAST ${msg.data.getString(BluetoothChatService.TOAST)}"
            )
        }
        // Returning true marks the message as handled, so Handler.handleMessage is not called for
        // it.
        true
    })

    companion object {
        // The custom getter creates the object on first read, so the companion never holds more
        // than one instance.
        private var bluetoothSpp: BluetoothSpp? = null
        get() {
            return if(field == null){
                field = BluetoothSpp()
                field
            }else field
        }
        val instance: BluetoothSpp
            get() {
                // Cannot be null here, because reading bluetoothSpp creates it.
                return bluetoothSpp!!

            }
    }

    private val btDiscoveryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                //搜索到设备
                BluetoothDevice.ACTION_FOUND ->
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)?.let {
                        // Null only when the intent has no extras; Bundle.getShort falls back to 0
                        // when the RSSI key is missing.
                        val rssi = intent.extras?.getShort(BluetoothDevice.EXTRA_RSSI)
                        // Comparing the size before and after add shows whether the device is new:
                        // with 3 stored, a repeat leaves the size at 3 and no callback fires,
                        // while a new device makes it 4 and onScanningFindDevice runs.
                        val count = blueDevicesSet.size
                        blueDevicesSet.add(it)
                        if (count < blueDevicesSet.size && rssi != null){
                            scanCallBack?.onScanningFindDevice(it, rssi)
                        }
                    }


                //搜索结束
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> scanCallBack?.onScanFinished(blueDevicesSet.toList())

                //开始搜索
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    // Clearing at every discovery start means onScanFinished lists only the
                    // devices from that run.
                    blueDevicesSet.clear()
                    scanCallBack?.onScanStarted()
                }
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                }
                BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        ?.let {
                            Log.e(
                                "BluetoothSpp",
                                " ACTION_PAIRING_REQUEST ${it.address}"
                            )
                        }
                }

                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    intent.getParcelableExtra<BluetoothDevice>((BluetoothDevice.EXTRA_DEVICE))
                        ?.takeIf { it == sppDevice }?.also {
                            Log.e(
                                "ACTION_ACL_DISCONNECTED",
                                " 蓝牙断开 ${it.address}"
                            )
                            connectCallBack?.onNotConnected(it)
                            // STATE_NONE is the code the handler treats as no connection. The
                            // listener is told directly through onNotConnected above.
                            bluetoothChatService?.state = BluetoothChatService.STATE_NONE
                            Log.e(
                                TAG, " bluetoothChatService?.state ${bluetoothChatService?.state} " +
                                        "但是不通知bluetoothChatService修改UI"
                            )
                        }
                }

            }
        }
    }


    fun initSpp(context: Application) {
        this.context = context
        bluetoothChatService = BluetoothChatService(mHandler)
        // Both UUIDs are set to the standard Serial Port Profile UUID; they are companion fields,
        // so every BluetoothChatService instance shares them.
        BluetoothChatService.insecureUuid = "00001101-0000-1000-8000-00805F9B34FB"
        BluetoothChatService.secureUuid = "00001101-0000-1000-8000-00805F9B34FB"
        registerBroadcast()
    }

    /**
     * Unlike the one-argument form, this does not call registerBroadcast, so scan and disconnect
     * broadcasts reach no receiver until the caller registers it.
     */
    fun initSpp(context: Application, secureUuid: String, insecureUuid: String) {
        this.context = context
        bluetoothChatService = BluetoothChatService(mHandler)
        setUUID(secureUuid, insecureUuid)
    }

    fun setUUID(secureUuid: String, insecureUuid: String) {

        BluetoothChatService.insecureUuid = insecureUuid
        BluetoothChatService.secureUuid = secureUuid

    }

    fun registerBroadcast() {
        // Covers discovery start and finish, each found device, adapter state, ACL disconnects and
        // pairing requests, all handled by btDiscoveryReceiver.
        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            //当全部搜索完后发送该广播
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            //每搜索到一个设备就会发送一个该广播
            addAction(BluetoothDevice.ACTION_FOUND)
            //设置BroadcastReceiver监听的Action
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)


            addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
        }

        // Skipped when initSpp has not yet set context.
        context?.registerReceiver(btDiscoveryReceiver, filter)

    }

    //开启蓝牙
    fun startBluetooth() {
        // enable() starts powering the adapter and returns before it is on; nothing happens when
        // the adapter is null.
        bluetoothAdapter?.apply {
            if (!isEnabled) enable()
        }
    }

    /**
     * Replaces the stored scan listener even with null, which silences scan callbacks; no scan
     * starts while the adapter is off.
     */
    fun scanDevice(scanCallBack: ScanCallBack? = null) {
        this.scanCallBack = scanCallBack
        bluetoothAdapter?.apply {
            if (isEnabled) {
                // Cancelling a running discovery first makes startDiscovery begin a fresh run, and
                // that run's STARTED broadcast clears blueDevicesSet.
                cancelScan()
                startDiscovery()
            }
        }
    }

    // 取消扫描
    fun cancelScan() {
        bluetoothAdapter?.apply {
            if (isDiscovering)
                cancelDiscovery()
        }

    }

    fun disConnect() {
        Log.e(TAG, " disConnect ")
        // Stops the service but keeps sppDevice and connectCallBack, so reConnect can reuse them.
        bluetoothChatService?.stop()
    }

    /**
     * Needs an earlier connectDevice, or sppDevice!! throws; it builds a new BluetoothChatService
     * without stopping the old one, then connects to the stored address with the stored listener.
     */
    fun reConnect() {
        bluetoothChatService = BluetoothChatService(mHandler)
        connectDevice(
            sppDevice!!.address, connectCallBack
        )
    }


    fun connectDevice(device: BluetoothDevice, connectCallBack: ConnectCallBack? = null) {
        // Discovery is stopped before connecting, and the listener and device are stored before
        // connect so the state messages that follow can name the device.
        cancelScan()
        this.connectCallBack = connectCallBack
        sppDevice = device
        bluetoothChatService?.connect(
            device,
            true
        )
    }

    /**
     * Same as the device form, but it does not cancel a running scan; getRemoteDevice throws
     * IllegalArgumentException unless the address is in upper-case "00:11:22:AA:BB:CC" form.
     */
    fun connectDevice(address: String, connectCallBack: ConnectCallBack? = null) {
        this.connectCallBack = connectCallBack
        val device = bluetoothAdapter.getRemoteDevice(address)
        sppDevice = device
        bluetoothChatService?.connect(
            device,
            true
        )
    }

    /**
     * Builds a BluetoothDevice from a MAC address without connecting; the same address rules apply
     * as in connectDevice(address).
     */
    fun attachDeviceFormMac(address: String): BluetoothDevice {
        return bluetoothAdapter.getRemoteDevice(address)
    }

    fun write(out: ByteArray) {
        // Does nothing before initSpp has created the service.
        bluetoothChatService?.write(out)
    }

    /**
     * Scan events from btDiscoveryReceiver, delivered on the main thread because the receiver is
     * registered without a Handler.
     */
    interface ScanCallBack {
        fun onScanningFindDevice(findDevice: BluetoothDevice, rssi: Short)
        fun onScanStarted()
        fun onScanFinished(findDevices: List<BluetoothDevice>)

    }

    /**
     * onConnected, onConnecting and onConnectFail come from mHandler, and onNotConnected comes
     * from the ACL disconnect broadcast.
     */
    interface ConnectCallBack {
        fun onConnectFail(bluetoothDevice: BluetoothDevice?)
        fun onConnecting(bluetoothDevice: BluetoothDevice?)
        fun onConnected(bluetoothDevice: BluetoothDevice?)
        fun onNotConnected(bluetoothDevice: BluetoothDevice?)
        fun onStartConnected(bluetoothDevice: BluetoothDevice?)
    }

    /**
     * Receives each chunk as BluetoothChatService delivered it, on mHandler's thread.
     */
    interface AcceptCallBack {
        fun onAccept(data: ByteArray)
    }
}
