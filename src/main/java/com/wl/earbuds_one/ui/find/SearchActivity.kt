/*
 * Runs the add-device screen. It starts Bluetooth discovery through ConnectManager and turns the
 * discovery callbacks it receives as a ConnectListener into view-model LiveData, whose observers
 * in createObserver switch the searching, result and no-result panels. A device picked from the
 * list or confirmed in the found-device dialog becomes targetDevice; discovery then stops,
 * deviceManagerViewModel saves the device, and the saved record arriving on onemDeviceLiveData
 * starts the connection. Bond, pairing, failure and connection callbacks act only when their
 * address matches targetDevice. A connection to that device publishes it to CurrentDeviceManager
 * and replaces this screen with EarbudsActivity.
 */
package com.wl.earbuds_one.ui.find

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.wandersnail.bluetooth.BTManager
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.app.deviceManagerViewModel
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.connect.ClassicManager
import com.wl.earbuds_one.bluetooth.connect.ConnectListener
import com.wl.earbuds_one.bluetooth.connect.ConnectManager
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.data.model.entity.SavedDevice
import com.wl.earbuds_one.databinding.ActivitySearchAddBinding
import com.wl.earbuds_one.ui.adapter.EarbudsDeviceAdapter
import com.wl.earbuds_one.ui.earbuds.EarbudsActivity
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.ext.showMsg
import com.wl.resource.R
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.ext.util.bluetoothManager
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 添加设备：搜索支持的耳机，确认后保存、配对连接，连上后打开耳机详情
 */
class SearchActivity : BaseActivity<SearchingDeviceViewModel, ActivitySearchAddBinding>(), ConnectListener {

    private val mConnectManager = ConnectManager.getInstance(appContext)

    /** 用户确认添加的设备，及其保存的记录 */
    private var targetDevice: BluetoothDevice? = null
    private var targetOnemDevice: OnemDevice? = null

    private val foundDevices = mutableListOf<BluetoothDevice>()

    /** 蓝牙未开启时已请求开启，回到页面且已开启时再搜索 */
    private var waitingForBluetooth = false

    private val mDeviceAdapter: EarbudsDeviceAdapter by lazy {
        EarbudsDeviceAdapter(foundDevices).apply {
            setOnItemClickListener { _, _, position -> addDevice(data[position]) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.toolbar.initClose(getString(R.string.title_search_device)) { finish() }
        mDatabind.searchingResult.selectListView.layoutManager = LinearLayoutManager(this)
        mDatabind.searchingResult.selectListView.adapter = mDeviceAdapter
        mDatabind.searchNoResult.searchAgain.setOnClickListener { search() }
        mConnectManager.initialize()
        mConnectManager.addConnectListener(this)
        search()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.searchingState.observe(this) { searching ->
            if (searching) mDatabind.searchingLayout.root.visible() else mDatabind.searchingLayout.root.gone()
        }
        mViewModel.searchingResult.observe(this) { devices ->
            mDeviceAdapter.setList(devices)
            if (devices.isEmpty()) mDatabind.searchingResult.root.gone() else mDatabind.searchingResult.root.visible()
        }
        mViewModel.noDeviceFoundState.observe(this) { noDevice ->
            if (noDevice) {
                mDatabind.searchNoResult.root.visible()
                // The dialog's action reruns search(), which first sets noDeviceFoundState back to
                // false and so hides this panel.
                mViewModel.showNoDeviceDialog(this) { search() }
            } else {
                mDatabind.searchNoResult.root.gone()
            }
        }
        deviceManagerViewModel.onemDeviceLiveData.observe(this, ::onDeviceSaved)
    }

    override fun onResume() {
        super.onResume()
        // Retries only when an earlier search() stopped at the Bluetooth check and the adapter is
        // now on; otherwise returning to the screen starts no new discovery.
        if (waitingForBluetooth && bluetoothManager?.adapter?.isEnabled == true) search()
    }

    private fun search() {
        // A false result from checkBluetooth leaves the flag set for onResume and skips discovery.
        // A new search also drops any earlier pick, so found-device dialogs can appear again.
        waitingForBluetooth = !mConnectManager.checkBluetooth(this)
        if (waitingForBluetooth) return
        targetDevice = null
        targetOnemDevice = null
        mViewModel.noDeviceFoundState.value = false
        mConnectManager.startDiscovery()
    }

    private fun addDevice(device: BluetoothDevice) {
        mlog(this, "addDevice ${device.address}")
        targetDevice = device
        mConnectManager.stopDiscovery()
        deviceManagerViewModel.saveIfNewDevice(device)
    }

    private fun onDeviceSaved(savedDevice: SavedDevice) {
        // Records for any other address are ignored; only the chosen device moves on to
        // connecting.
        if (savedDevice.device.address == targetDevice?.address) {
            targetOnemDevice = savedDevice.onemDevice
            // If BTManager already holds a live connection for this address, the connect call is
            // skipped and the flow goes straight to onDeviceConnected.
            if (BTManager.getInstance().getConnection(savedDevice.device.address)?.isConnected == true) {
                onDeviceConnected(savedDevice.device)
            } else {
                mConnectManager.connectOnemDevice(savedDevice.onemDevice)
            }
        }
    }

    override fun onDiscoveryStart() {
        mViewModel.searchingState.value = true
    }

    override fun onDeviceFound(device: BluetoothDevice) {
        if (targetDevice == null) {
            // The dialog is offered only while nothing is chosen yet, so once addDevice has run,
            // later finds raise no more prompts.
            mViewModel.showConnectDeviceDialog(this, device.name ?: device.address) { addDevice(device) }
        }
    }

    override fun onDeviceListUpdate(devices: MutableList<BluetoothDevice>) {
        mViewModel.searchingResult.value = devices
    }

    override fun onDiscoveryFinished(devices: MutableList<BluetoothDevice>) {
        mViewModel.searchingState.value = false
        // A chosen device keeps the no-result panel hidden even when discovery ends with an empty
        // list.
        if (devices.isEmpty() && targetDevice == null) {
            mViewModel.noDeviceFoundState.value = true
        }
    }

    override fun onDeviceBond(device: BluetoothDevice) {
        if (device.address == targetDevice?.address) {
            ClassicManager.connect(device)
        }
    }

    override fun onPairRefused(device: BluetoothDevice) {
        if (device.address == targetDevice?.address) onAddFailed()
    }

    override fun onConnectFail(address: String, status: Int) {
        // Compared ignoring case because this callback carries a plain address string; with no
        // target, equals against null is false.
        if (address.equals(targetDevice?.address, true)) onAddFailed()
    }

    /** 配对被拒或连接失败：提示，可点结果列表中的设备再添加 */
    private fun onAddFailed() {
        targetDevice = null
        targetOnemDevice = null
        showMsg(this, getString(R.string.connect_fail))
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        // Connections of other devices are ignored, as is any connection after a failure has
        // cleared the target.
        if (device.address != targetDevice?.address) return
        CurrentDeviceManager.device = device
        // targetOnemDevice is still null here if the connection arrives before onDeviceSaved has
        // matched the target.
        CurrentDeviceManager.onemDevice = targetOnemDevice
        startActivity(Intent(this, EarbudsActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        mConnectManager.removeConnectListener(this)
        // A set target means addDevice already stopped discovery, so discovery is stopped here
        // only when no device was chosen.
        if (targetDevice == null) mConnectManager.stopDiscovery()
        super.onDestroy()
    }
}
