/*
 * Checks whether Bluetooth can be used, then reports the result and later adapter power changes to
 * two listener interfaces set by the caller. start runs the check first: it tests in order for a
 * missing adapter, a disabled GPS provider and a switched-off adapter, and passes the first
 * failure, or the normal case, to bluetoothPermission. It then registers a receiver that maps
 * ACTION_STATE_CHANGED states onto BluetoothStateChanged. bluetoothAdapter, changed and
 * bluetoothPermission are public fields that must be set before start; otherwise the check reports
 * an unsupported device and callbacks are skipped.
 */
package per.zhou.bluespp

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.util.Log

class BluetoothUtil(val context: Context) {
    /**
     * Never assigned inside this class; while it is null the check reports BLUETOOTH_FAIL.
     */
    var bluetoothAdapter:BluetoothAdapter? = null
    var changed:BluetoothStateChanged? = null
    var bluetoothPermission:BluetoothPermission? = null
    companion object{
        const val  REQUEST_ENABLE_BT = 130
        const val  REQUEST_LOCAL_BT = 120
        //蓝牙不支持
        private const val BLUETOOTH_FAIL = -1
        //未打开位置
        private const val BLUETOOTH_FAIL_LOCAL = -2
        //蓝牙未开启
        private const val BLUETOOTH_FAIL_ON = -3
        //蓝牙可用
        private const val BLUETOOTH_NORMAL = 0
    }
    /**
     * Runs the check once, then listens for later power changes; unregisterReceiver ends the
     * listening.
     */
    fun start(){
        handleBluetoothPermission()
        registerStateChangedBroadcast()
    }
    fun registerStateChangedBroadcast(){
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        context.registerReceiver(bluetoothStateChangedReceiver,filter)
    }
    private fun checkBluetoothPermission():Int{
        // The checks run in order and the first failure wins: with GPS off and the adapter off,
        // the result is BLUETOOTH_FAIL_LOCAL, not BLUETOOTH_FAIL_ON.
        bluetoothAdapter ?: return BLUETOOTH_FAIL
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is tested, so location that is enabled through other providers
        // alone still counts as off.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return BLUETOOTH_FAIL_LOCAL
        }
        if (!bluetoothAdapter!!.isEnabled) {
            return BLUETOOTH_FAIL_ON
        }
        return BLUETOOTH_NORMAL
    }
    /**
     * At most one bluetoothPermission method runs per call, and none runs while the listener is
     * null.
     */
    fun handleBluetoothPermission(){
        when(checkBluetoothPermission()){
            BLUETOOTH_FAIL->{
                bluetoothPermission?.handleUnSupport()
            }
            BLUETOOTH_FAIL_LOCAL->{
                bluetoothPermission?.handleSetLocal()
            }
            BLUETOOTH_FAIL_ON->{
                bluetoothPermission?.openBluetooth()
            }
            BLUETOOTH_NORMAL->{
               bluetoothPermission?.handleNormal()
            }
        }
    }
    fun unregisterReceiver(){
       // Any exception is ignored, such as the one from unregistering a receiver that was never
       // registered, so repeated calls do not throw.
       try {
           context.unregisterReceiver(bluetoothStateChangedReceiver)
       }catch (e:Exception){
       }
    }
    private val bluetoothStateChangedReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                 BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // The default of -1 matches no case, so an intent without EXTRA_STATE is
                    // ignored.
                    when (intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        -1
                    )
                    ) {
                        BluetoothAdapter.STATE_ON -> {
                            Log.e("BluetoothUtil","bluetoothStateChangedReceiver onReceive---------蓝牙已经打开")
                            changed?.stateOn()
                        }
                        BluetoothAdapter.STATE_OFF -> {
                            Log.e("BluetoothUtil","bluetoothStateChangedReceiver onReceive---------蓝牙已经关闭")
                            changed?.stateOff()
                        }
                        BluetoothAdapter.STATE_TURNING_ON->{
                            Log.e("BluetoothUtil","bluetoothStateChangedReceiver onReceive---------蓝牙正在打开中")
                            changed?.stateTurningOn()
                        }
                        BluetoothAdapter.STATE_TURNING_OFF->{
                            Log.e("BluetoothUtil","bluetoothStateChangedReceiver onReceive---------蓝牙正在关闭中")
                            changed?.stateTurningOff()
                        }
                    }
                }
            }
        }
    }
    interface BluetoothStateChanged{
        fun stateOn()
        fun stateOff()
        fun stateTurningOn()
        fun stateTurningOff()
    }
    interface BluetoothPermission{
        fun handleNormal()
        fun handleUnSupport()
        fun handleSetLocal()
        fun openBluetooth()
    }
}
