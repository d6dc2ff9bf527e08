/*
 * Splash screen that decides where the app goes after launch. It loads a start page image, then
 * shows the privacy dialog, or, if the user already agreed, waits a second and tries to reconnect
 * a known earbud. ConnectManager reports candidates and connections through the ConnectListener
 * callbacks, which fill connectedDevice and choose the earbud detail screen or the device list,
 * with a delayed handler message as the fallback.
 */
package com.wl.oneodio.ui

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.constraintlayout.widget.ConstraintSet
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.app.deviceManagerViewModel
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.connect.ClassicManager
import com.wl.earbuds_one.bluetooth.connect.ConnectListener
import com.wl.earbuds_one.bluetooth.connect.ConnectManager
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.utils.BluetoothUtils
import com.wl.earbuds_one.data.model.entity.StartPage
import com.wl.earbuds_one.data.state.DeviceListUiState
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.ui.dialog.ProtocolBottomDialog
import com.wl.earbuds_one.ui.earbuds.EarbudsActivity
import com.wl.earbuds_one.ui.home.DeviceListActivity
import com.wl.earbuds_one.utils.ext.dpToPx
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.ext.postDelay
import com.wl.earbuds_one.utils.ext.splashImage
import com.wl.oneodio.R
import com.wl.oneodio.databinding.ActivityWelcomeBinding
import me.hgj.jetpackmvvm.base.appContext

class WelcomeActivity : BaseActivity<WelcomeViewModel, ActivityWelcomeBinding>() , ConnectListener {

    /**
     * Set once the splash delay has passed or the privacy dialog is due; goNext needs it together
     * with agreement.
     */
    private var mCanGoNext : Boolean = false
    /**
     * Only true when the user had already agreed at launch, so auto-connect is skipped on first
     * start.
     */
    private var mAutoConnectable : Boolean = false
    private var isOpened : Boolean = false
    private val connectedDevice : MutableList<BluetoothDevice> = mutableListOf()
    private val mConnectManager = ConnectManager.getInstance(appContext)
    /**
     * Message 100 is the connection timeout: if no connection arrives within a second, the
     * candidate list is dropped and the device list opens.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if(msg.what == 100){
                connectedDevice.clear()
                goDeviceList()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ConnectManager.getInstance(appContext).initialize()
        mConnectManager.addConnectListener(this)
        mViewModel.protocolShow.set(!SettingsUtils.isAgree)
        mViewModel.getStartPage()
    }

    /**
     * Makes updateDevice start auto-connect only on the first device list emission.
     */
    private var startCheck : Boolean = false

    private fun startSyncDevice() {
        deviceManagerViewModel.getDeviceList()
    }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.startPageResponse.observe(this, ::loadSplashImage)
        deviceManagerViewModel.deviceListUiState.observe(this, ::updateDevice)

    }

    private fun showPrivacyDialog() {
        postDelay(800) {
            val dialog = ProtocolBottomDialog(this)
            dialog.setProtocolClickListener(object : ProtocolBottomDialog.ProtocolClickListener {
                override fun onAgree() {
                    SettingsUtils.isAgree = true
                    goNext()
                    dialog.dismiss()
                }
                override fun onReject() {
                    finish()
                }
            })
            dialog.show()
        }
    }

    fun goNext(){
        if(SettingsUtils.isAgree && mCanGoNext){
            goDeviceList()
        }
    }

    private fun goDeviceList() {
        // With no auto-connect candidate the device list opens directly; otherwise the first
        // candidate is connected and the timeout is armed.
        if(connectedDevice.isEmpty()){
            startActivity(Intent(this@WelcomeActivity, DeviceListActivity::class.java))
            finish()
        }else{
            mlog("goDeviceList createConnection")
            ClassicManager.connect(connectedDevice[0])
            mHandler.sendEmptyMessageDelayed(100, 1000L)
        }
    }

    fun updateDevice(list : DeviceListUiState) {
        if(!mAutoConnectable) return
        if(startCheck) return
        startCheck = true
        mConnectManager.prepareAutoConnect()
    }

    /**
     * Keeps only the latest candidate list and passes the first one to saveIfNewDevice, so
     * onDeviceConnected can find it by MAC address.
     */
    override fun onAutoConnectable(devices: MutableList<BluetoothDevice>) {
        super.onAutoConnectable(devices)
        connectedDevice.clear()
        connectedDevice.addAll(devices)
        mlog("onAutoConnectable ${devices.size}")
        if (devices.isNotEmpty()) {
            deviceManagerViewModel.saveIfNewDevice(devices[0])
        }
    }


    override fun onDeviceConnected(device: BluetoothDevice) {
        mlog("onDeviceConnected $isOpened")
        if (isOpened) return
        // The flag is set before the lookup, so a first connection matching no stored device still
        // blocks later ones.
        isOpened = true
        val onemDevice = deviceManagerViewModel.deviceListUiState.value!!.data.find { it.macAddress == device.address }
        if(onemDevice == null) return

        // Cancel the timeout so the device list does not open after the detail screen.
        mHandler.removeMessages(100)
        openDetail(device, onemDevice)
    }

    /**
     * With no device given, it is looked up by the stored MAC address; both values go to
     * CurrentDeviceManager before the detail screen starts.
     */
    private fun openDetail(device: BluetoothDevice? = null, onemDevice: OnemDevice) {
        if(device==null){
            CurrentDeviceManager.device = BluetoothUtils.findBluetoothDevice(this,onemDevice.macAddress)
        }else{
            CurrentDeviceManager.device = device
        }
        CurrentDeviceManager.onemDevice = onemDevice
        startActivity(Intent(this@WelcomeActivity, EarbudsActivity::class.java))
        finish()
    }

    fun loadSplashImage(startPage: ResponseUiState<StartPage>) {
        if(startPage.isSuccess){
            mDatabind.splashImage.splashImage(startPage.data!!.pagePath)
            // On a loaded image the logo moves from the top to 128 dp above the bottom edge.
            val constraintSet = ConstraintSet().apply {
                clone(mDatabind.splashRoot)
                clear(R.id.logo_img, ConstraintSet.TOP)
                connect(R.id.logo_img, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                setMargin(R.id.logo_img, ConstraintSet.BOTTOM, dpToPx(128, this@WelcomeActivity))
            }
            constraintSet.applyTo(mDatabind.splashRoot)
        }
        startSyncDevice()
        // Without agreement the dialog's onAgree drives the next step; with agreement a one second
        // delay passes first.
        if(!SettingsUtils.isAgree){
            mCanGoNext = true
            showPrivacyDialog()
        }else{
            mAutoConnectable = true
            postDelay(1000L){
                mCanGoNext = true
                goNext()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending timeout so it cannot open the device list after this screen is gone.
        mHandler.removeCallbacksAndMessages(null)
        mConnectManager.removeConnectListener(this)
    }
}
