/*
 * Shows the user's saved earbuds and starts connecting to them or opens their detail screen. The
 * adapter's `targetDevice` holds the device the user last tapped to connect. Bond, save and
 * connect callbacks all check it before they reconnect or navigate. `openDetail` publishes the
 * chosen device to `CurrentDeviceManager`, starts `EarbudsActivity` and clears the target. The
 * device list arrives through `deviceManagerViewModel` and replaces the shared `data` list, which
 * the click listeners index by adapter position.
 */
package com.wl.earbuds_one.ui.home

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.bluetooth.BTManager
import com.blankj.utilcode.util.GsonUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.talravo.base.BaseDialog
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.app.deviceManagerViewModel
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.connect.ClassicManager
import com.wl.earbuds_one.bluetooth.connect.ConnectListener
import com.wl.earbuds_one.bluetooth.connect.ConnectManager
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.utils.BluetoothUtils
import com.wl.earbuds_one.data.model.entity.SavedDevice
import com.wl.earbuds_one.data.state.DeviceListUiState
import com.wl.earbuds_one.databinding.ActivityDeviceListBinding
import com.wl.earbuds_one.ui.about.AboutActivity
import com.wl.earbuds_one.ui.adapter.DeviceAdapter
import com.wl.earbuds_one.ui.dialog.CommonNoticeDialog
import com.wl.earbuds_one.ui.earbuds.EarbudsActivity
import com.wl.earbuds_one.ui.find.SearchActivity
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.generateEqualizerData
import com.wl.earbuds_one.utils.ext.dp2px
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.weight.decoration.SpaceItemDecoration
import com.wl.earbuds_one.weight.decoration.SpinnerDividerItemDecoration
import com.wl.earbuds_one.app.settings.SettingsUtils
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.ext.lifecycle.KtxActivityManger
import me.hgj.jetpackmvvm.ext.util.bluetoothManager
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * Registers itself with `ConnectManager` as a `ConnectListener` in `addListener` and unregisters
 * in `onDestroy`, so it receives bond and connect events only while it exists.
 */
class DeviceListActivity: BaseActivity<DeviceListViewModel, ActivityDeviceListBinding>(), ConnectListener {

    /**
     * Null when the system gives no Bluetooth manager or adapter; resolved lazily on first access.
     */
    private val mBtAdapter: BluetoothAdapter? by lazy { this.bluetoothManager?.adapter }

    private val mConnectManager = ConnectManager.getInstance(appContext)

    /**
     * Replaced as a whole by `updateDevice`; the click listeners read `data[position]`, so it must
     * stay the same list the adapter was given.
     */
    private var data: MutableList<OnemDevice> = mutableListOf()

    /**
     * Built lazily on first use, so it wraps whatever `data` list exists at that moment.
     */
    private val mDeviceAdapter: DeviceAdapter by lazy {
        DeviceAdapter(data).apply {
            // In select mode a child click toggles the device in `selectList` and redraws only
            // that row. Outside select mode it opens the detail screen only when BTManager already
            // reports a live connection for that MAC.
            setOnItemChildClickListener { adapter, view, position ->
                val onemDevice = data[position]
                mlog(this, "setOnItemClickListener $onemDevice")
                if (isSelectMode) {
                    if (selectList.contains(onemDevice)) {
                        // 有此元素 删除
                        selectList.remove(onemDevice)
                    } else {
                        selectList.add(onemDevice)
                    }
                    notifyItemChanged(position)
                } else {
                    val connection = BTManager.getInstance().getConnection(onemDevice.macAddress)
                    if (connection != null && connection.isConnected) {
                        openDetail(dkDevice = data[position])
                    }
                }
            }
            // A row tap opens the detail screen for a device that is already connected. Otherwise
            // it starts a connection, but only when `checkBluetooth` on the manager passes.
            setOnItemClickListener { adapter, view, position ->
                val onemDevice = data[position]
                mlog(this, "setOnItemChildClickListener $onemDevice")
                val connection = BTManager.getInstance().getConnection(onemDevice.macAddress)
                if (connection != null && connection.isConnected) {
                    openDetail(dkDevice = onemDevice)
                } else {
                    if (mConnectManager.checkBluetooth(this@DeviceListActivity)) {
                        connectOnemDevice(data[position])
                    }
                }
            }
            // Returning true consumes the long press, so the normal click listener does not also
            // fire.
            setOnItemLongClickListener { adapter, view, position ->
                showDeleteDialog(data[position])
                true
            }
        }
    }

    override fun onDeviceBond(device: BluetoothDevice) {
        super.onDeviceBond(device)
        // Bond events are ignored unless this screen is the foreground activity.
        if (KtxActivityManger.getCurrentActivity() !is DeviceListActivity) {
            // 不可视的Activity
            return
        }
        // Only a bond for the device the user tapped, matched by MAC, leads to a classic
        // connection. Bonds for other devices are ignored.
        if (mDeviceAdapter.targetDevice != null) {
            if (mDeviceAdapter.targetDevice!!.macAddress == device.address) {
                ClassicManager.connect(device)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // `initData` asks the view model for the saved list and seeds the equalizer presets; the
        // list reaches the UI later through the `updateDevice` observer.
        ConnectManager.getInstance(application).initialize()
        initData()
        mDatabind.click = ProxyClick()
        addListener()
        initRv()
    }

    private fun addListener() {
        mConnectManager.addConnectListener(this)
        mDatabind.toolbar.ivMore.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        mDatabind.noDeviceLayout.addDeviceEmpty.setOnClickListener {
            searchDevice()
        }
        mDatabind.scanDeviceLayout.addCurrentDevice.setOnClickListener {
        }

        mDatabind.scanDeviceLayout.searchAgain.setOnClickListener {
            searchDevice()
        }
    }

    private fun initEQData() {
        // Presets are generated and stored as JSON only when nothing is stored yet, so user-edited
        // configs are kept across launches.
        if (SettingsUtils.equalizerConfigList.isEmpty()) {
            SettingsUtils.equalizerConfigList = GsonUtils.toJson(generateEqualizerData(this))
        }
    }

    private fun checkBluetooth() {
        if (!mBtAdapter!!.isEnabled) {
            // From API 31 the `BLUETOOTH_CONNECT` runtime permission must be requested before the
            // enable dialog can be shown.
            if (Build.VERSION.SDK_INT >= 31) {
                XXPermissions.with(this)
                    .permission(Permission.BLUETOOTH_CONNECT)
                    .request { permissions, allGranted ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            // On API 33 and above the enable request starts as a plain activity,
                            // so no result code comes back to this screen.
                            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                        } else {
                            // On API 31 and 32 the enable request is launched only if the
                            // permission was actually granted.
                            if (ContextCompat.checkSelfPermission(
                                    this@DeviceListActivity,
                                    Permission.BLUETOOTH_CONNECT
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                startActivityForResult(
                                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                                    Constants.ACTION_ENABLE_CODE
                                )
                            }
                        }

                    }
            } else {
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Constants.ACTION_ENABLE_CODE)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        mlog(this, "onResume")
        // Turned on every time the list comes to the front; `openDetail` turns it off when leaving
        // for the detail screen.
        mConnectManager.setCanRecordBgDevice(true)
        // Full refresh so rows show connection states that changed while another screen was on
        // top.
        mDeviceAdapter.notifyDataSetChanged()
    }

    /**
     * 配置适配器
     */
    private fun initRv() {
        mDatabind.rvSupportDevice.layoutManager =
            LinearLayoutManager(mDatabind.rvSupportDevice.context)
        val dividerItemDecoration = SpinnerDividerItemDecoration(
            mDatabind.rvSupportDevice.context,
            RecyclerView.VERTICAL,
            false,
            mDatabind.rvSupportDevice.dp2px(18f),
            mDatabind.rvSupportDevice.dp2px(18f)
        )
        val drawableDivider = GradientDrawable();
        drawableDivider.shape = GradientDrawable.RECTANGLE
        drawableDivider.setSize(mDatabind.rvSupportDevice.width, mDatabind.rvSupportDevice.dp2px(1f))
        drawableDivider.setColor(
            ContextCompat.getColor(
                mDatabind.rvSupportDevice.context,
                com.wl.resource.R.color.app_background
            )
        )
        dividerItemDecoration.setDrawable(drawableDivider)
        mDatabind.rvSupportDevice.addItemDecoration(
            SpaceItemDecoration(
                mDatabind.rvSupportDevice.dp2px(16f),
                mDatabind.rvSupportDevice.dp2px(8f),
                mDatabind.rvSupportDevice.dp2px(16f),
                mDatabind.rvSupportDevice.dp2px(8f)
            )
        )

        mDatabind.rvSupportDevice.adapter = mDeviceAdapter
        // With no animator, `notifyItemChanged` from selection toggles and full refreshes redraw
        // rows without a change animation.
        mDatabind.rvSupportDevice.itemAnimator = null
    }

    override fun createObserver() {
        super.createObserver()
        // `updateDevice` receives the list requested in `initData`. The other two observers react
        // to saves and background connections by connecting or opening details.
        deviceManagerViewModel.deviceListUiState.observe(this, ::updateDevice)
        deviceManagerViewModel.onemDeviceLiveData.observe(this, ::onDkDeviceSave)
        deviceManagerViewModel.bgConnectedDeviceState.observe(this, ::onDeviceConnectedOnBackground)
        CurrentDeviceManager.observeOnlineState(this, ::onOnlineChange)
    }

    private fun initData() {
        deviceManagerViewModel.getDeviceList()
        initEQData()
    }

    private fun updateDevice(state: DeviceListUiState) {
        // Reassigned before `setNewInstance` so the listeners' `data[position]` lookups and the
        // adapter refer to the same list.
        data = state.data
        mDeviceAdapter.setNewInstance(data)
        // An empty list shows only the empty-state layout. A non-empty list hides it and shows the
        // list and the add-device area.
        if (state.data.isEmpty()) {
            mDatabind.noDeviceLayout.root.visible()
            mDatabind.rvSupportDevice.gone()
            mDatabind.addDeviceLayout.gone()
        } else {
            mDatabind.noDeviceLayout.root.gone()
            mDatabind.rvSupportDevice.visible()
            mDatabind.addDeviceLayout.visible()
        }
    }

    private fun onDkDeviceSave(savedDevice: SavedDevice) {
        mlog(this, "onDkDeviceSave ${savedDevice.device.address}")
        // Only a save for the device the user tapped (compared with `==`) continues into a
        // connection. Saves made elsewhere do not connect.
        if (mDeviceAdapter.targetDevice != null && mDeviceAdapter.targetDevice == savedDevice.onemDevice) {
            mlog(this, "device onDkDeviceSave")
            connectOnemDevice(savedDevice.onemDevice)
        }
    }

    private fun onDeviceConnectedOnBackground(device: BluetoothDevice) {
        mlog(this, "onDeviceConnectedOnBackground $device")
        // A device connected in the background opens its detail screen only when no current device
        // is online and its MAC is found in the saved list.
        if (!CurrentDeviceManager.isOnline) {
            val onemDevice = data.find { device.address == it.macAddress }
            if (onemDevice != null) {
                openDetail(device, onemDevice)
            }
        }
    }

    /**
     * 设备建立系统连接后打开设备详情
     *
     * @param device 已建立系统连接的设备
     */
    override fun onDeviceConnected(device: BluetoothDevice) {
        // Like `onDeviceBond`, connect events are handled only while this screen is in front.
        if (KtxActivityManger.getCurrentActivity() !is DeviceListActivity) {
            // 不可视的Activity
            return
        }
        // The looked-up entity is passed as is; `openDetail` accepts a null entity and uses
        // `device` directly in that case.
        openDetail(device, deviceManagerViewModel.getDkDeviceByAddress(device.address))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onOnlineChange(isOnline: Boolean) {
        mDeviceAdapter.notifyDataSetChanged()
    }

    private fun connectOnemDevice(onemDevice: OnemDevice) {
        mlog(this, "connectOnemDevice $onemDevice")
        // Recorded before connecting so the later bond, save and connect callbacks can tell that
        // this device was the one the user chose.
        mDeviceAdapter.targetDevice = onemDevice
        mConnectManager.connectOnemDevice(onemDevice)
    }

    /**
     * 跳转设备详情
     *
     * @param device 蓝牙设配
     * @param dkDevice 蓝牙设备描述实体，可能为空
     */
    private fun openDetail(
        device: BluetoothDevice? = null,
        dkDevice: OnemDevice? = mDeviceAdapter.targetDevice
    ) {
        // When only the entity is known, as when tapping an already connected row, the
        // BluetoothDevice is resolved from its MAC. Otherwise the given device is used, even if
        // null. Example: `openDetail(dkDevice = x)` resolves `x.macAddress`, while `openDetail(d,
        // x)` uses `d`.
        if (device == null && dkDevice != null) {
            CurrentDeviceManager.device = BluetoothUtils.findBluetoothDevice(this, dkDevice.macAddress)
        } else {
            CurrentDeviceManager.device = device
        }
        // When the caller gives no `dkDevice`, the default is the `targetDevice` current at call
        // time.
        CurrentDeviceManager.onemDevice = dkDevice
        startActivity(Intent(this, EarbudsActivity::class.java))
        // 释放固定设备
        mDeviceAdapter.targetDevice = null
        mConnectManager.setCanRecordBgDevice(false)
    }

    /**
     * 展示删除dialog
     * @param device：要删除的设备
     */
    @SuppressLint("MissingPermission")
    private fun showDeleteDialog(device: OnemDevice) {

        // Confirming disconnects the device's BTManager connection and deletes it through
        // `appViewModel`. Cancel only dismisses the dialog.
        CommonNoticeDialog.Builder(this)
            .setTitle(getString(com.wl.resource.R.string.operate_hint_title))
            .setContent(getString(com.wl.resource.R.string.remove_device_content))
            .setActionListener(object : CommonNoticeDialog.ActionListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    super.onConfirm(dialog)
                    // 断开蓝牙连接
                    BTManager.getInstance().disconnectConnection(device.macAddress)
                    // 删除设备
                    appViewModel.deleteOnemDevice(device)
                    // 检查是否是当前设置要删除的
                    if (CurrentDeviceManager.onemDevice == device) {
                        // If the removed device is the current one, it is disconnected and both
                        // current references are cleared, so no screen keeps using a deleted
                        // device.
                        CurrentDeviceManager.disconnect()
                        CurrentDeviceManager.onemDevice = null
                        CurrentDeviceManager.device = null
                        // When more than one activity is in the manager's stack, the first
                        // activity in it is finished.
                        if (!KtxActivityManger.isLast()) {
                            KtxActivityManger.getFirstActivity()?.finish()
                        }
                    }

                    dialog?.dismiss()
                }

                override fun onCancel(dialog: BaseDialog?) {
                    super.onCancel(dialog)
                    dialog?.dismiss()
                }
            })
            .show()
    }

    private fun searchDevice() {
        // Cleared so that a connection started from the search screen is not treated as a tap made
        // on this list.
        mDeviceAdapter.targetDevice = null
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra(Constants.SEARCH_EARBUDS, true)
        startActivity(intent)
    }

    override fun onDestroy() {
        mConnectManager.removeConnectListener(this)
        if (BTManager.getInstance().isDiscovering) {
            BTManager.getInstance().stopDiscovery()
        }
        // Connections are released and `mIgnoreUpgrade` is reset only when the activity is really
        // finishing as the last one. A recreation keeps everything as it is.
        if (!recreateFlag && KtxActivityManger.isLast()) {
            // 旋转屏幕 不断开连接
            BTManager.getInstance().releaseAllConnections()
            appViewModel.mIgnoreUpgrade = false
        }
        super.onDestroy()
    }

    inner class ProxyClick {

        /**
         *
         * 点击搜索配对设备
         */
        fun goSearching() {
            searchDevice()
        }

        /**
         *
         * 断开选中设备
         */
        fun deleteDevice() {
            // Takes a copy of the selection, then drops the BTManager connection for each selected
            // MAC. The devices stay in the saved list.
            val list = mutableListOf<OnemDevice>()
            list.addAll(mDeviceAdapter.selectList)
            list.map { it.macAddress }.forEach {
                BTManager.getInstance().disconnectConnection(it)
            }
            // Empties the selection after every selected connection has been asked to disconnect.
            mDeviceAdapter.selectList.clear()
        }
    }

}
