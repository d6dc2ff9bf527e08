/*
 * Runs the earbuds firmware upgrade screen: it shows the current version and numbered tips, and
 * after a button tap it checks the device state, downloads the firmware through the view model and
 * hands the file to ABOta. ABOta sends data through SppManager. Received bytes and send
 * completions come back through this activity and are passed on to ABOta, so the activity links
 * the two in both directions. Status callbacks from ABOta drive the progress bar and the success
 * or failure dialogs. The isUpgrading flag is set and cleared along this path, and it decides
 * whether the toolbar close is allowed.
 */
package com.wl.earbuds_one.ui.upgrade

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.galvozo.fota.abota.ABOta
import com.galvozo.fota.abota.MyDataReader
import com.galvozo.fota.manager.DataReader
import com.galvozo.fota.utils.HexUtils
import com.talravo.base.BaseDialog
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.ota.BluetoothEventListener
import com.wl.earbuds_one.bluetooth.ota.SppManager
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.model.entity.VersionState
import com.wl.earbuds_one.databinding.ActivityOtaUpgradeBinding
import com.wl.earbuds_one.ui.dialog.UpgradeFailDialog
import com.wl.earbuds_one.ui.dialog.UpgradeTipDialog
import com.wl.earbuds_one.ui.home.DeviceListActivity
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.ext.showMsg

import java.io.IOException
import java.util.Locale

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import zlc.season.downloadx.State

/**
 * The activity listens for three things: ABOta protocol events, SPP transport events and clicks on
 * the upgrade button.
 */
class UpgradeActivity : BaseActivity<EarbudsUpgradeViewModel, ActivityOtaUpgradeBinding>(), ABOta.EventListener, BluetoothEventListener ,View.OnClickListener{
    private lateinit var abOta: ABOta
    private lateinit var sppManager: SppManager
    private var mEarbudsVersionBean: EarbudsVersionBean? = null
    /**
     * Set when the user starts an upgrade and again on each Downloading state. Cleared on a failed
     * or stopped download, an IOException, an OTA failure and a finish. Only the toolbar close
     * handler reads it.
     */
    private var isUpgrading = false

    override fun initView(savedInstanceState: Bundle?) {
        // A null bean means no newer firmware is offered. onVersionChange then shows the
        // latest-version text and hides the upgrade button, while downloadAndUpdate needs a
        // non-null bean.
        mEarbudsVersionBean =
            intent.getSerializableExtra(Constants.EARBUDS_VERSION) as EarbudsVersionBean?
        mDatabind.viewModel = mViewModel
        // The views are set up before the listeners, and the OTA objects come last.
        initView()
        addListener()
        initOta()
    }

    /**
     * ABOta sends its data through sppManager, and sppManager reports back to this activity. When
     * no device is present, neither field is assigned.
     */
    private fun initOta(){
        if(CurrentDeviceManager.device != null){
            abOta = ABOta()
            abOta.setEventListener(this)
            sppManager = SppManager(CurrentDeviceManager.device!!)
            abOta.setSendCallback(sppManager)
            sppManager.setEventListener(this)
            // Opening the link leads to onBluetoothReady, which prepares ABOta for the update.
            sppManager.open()
        }
    }

    private fun addListener(){
        mDatabind.upgradeOtaTips.setOnClickListener(this)
    }

    private fun initView(){
        // While isUpgrading is true, a tap on close does nothing, so the screen stays open during
        // a download or a transfer.
        mDatabind.toolbar.toolbar.initClose(getString(com.wl.resource.R.string.firewire_upgrade_tips)){
            if(!isUpgrading){
                finish()
            }
        }
        initOtaTips()
    }

    private fun initOtaTips() {
        // Builds four numbered lines, "1." to "4.", from the hint strings.
        mDatabind.upgradeTips.text =
            "1." + getString(com.wl.resource.R.string.upgrade_hint_0) + "\n2." + getString(com.wl.resource.R.string.upgrade_hint_1) +
                    "\n3." + getString(com.wl.resource.R.string.upgrade_hint_2) + "\n4." + getString(com.wl.resource.R.string.upgrade_hint_3)
    }

    private fun downloadAndUpdate(){
        // 下载固件
        mDatabind.groupHint.gone()
        // Swaps the hint group for the progress layout. The download result arrives later through
        // the downloadState observer.
        mDatabind.upgradeLayout.visible()
        mDatabind.upgradeOtaTips.gone()
        mViewModel.startDownload(mEarbudsVersionBean!!)
    }

    override fun createObserver() {
        super.createObserver()
        // Version changes fill in the header texts, and download states move the flow forward to
        // the OTA step.
        CurrentDeviceManager.observeVersionState(this, ::onVersionChange)
        mViewModel.downloadState.observe(this) {
            onDownloadState(it)
        }
    }

    override fun onClick(v: View) {
        if(v.id == com.wl.earbuds_one.R.id.upgrade_ota_tips){
            checkAndUpdate()
        }
    }

    /**
     * Both early returns show a message and leave isUpgrading false, so the screen can still be
     * closed.
     */
    private fun checkAndUpdate(){
        if (!CurrentDeviceManager.isOnline){
            showMsg(this,getString(com.wl.resource.R.string.upgrade_hint))
            return
        }
        if (!CurrentDeviceManager.batteryState.isUpgradeAvailable){
            showMsg(this,getString(com.wl.resource.R.string.upgrade_hint_1))
            return
        }
        isUpgrading = true
        downloadAndUpdate()
    }

    private fun onVersionChange(versionState: VersionState){
        // 更新版本信息
        if (mEarbudsVersionBean != null){
            // The size shown comes from the offered bean, and the version comes from the device's
            // state.
            mDatabind.versionTips.text = getString(com.wl.resource.R.string.current_version, versionState.version)
            mDatabind.otaSizeTips.text = getString(com.wl.resource.R.string.size, mEarbudsVersionBean!!.fileSize)
        }else{
            mDatabind.versionTips.text = getString(com.wl.resource.R.string.current_verion_is_latest, versionState.version)
            mDatabind.upgradeOtaTips.gone()
        }
    }

    /**
     * Succeed goes on to the OTA transfer. Failed and Stopped clear the flag. None and Waiting
     * change nothing.
     */
    fun onDownloadState(downloadState: State){
        when (downloadState) {
            is State.None -> {}
            is State.Failed -> {
                isUpgrading = false
                mViewModel.statusStr.set(getString(com.wl.resource.R.string.download_fail))
                mlog(this,"---固件包下载失败")
            }
            is State.Stopped -> {
                isUpgrading = false
            }
            is State.Succeed -> {
                mlog(this,"download State.Succeed")
                startOtaUpgrade()
            }
            is State.Waiting -> {
            }
            is State.Downloading -> {
                isUpgrading = true
                // The upgrade progress text is reset to 0 while the download text shows the
                // download percent, truncated by toInt, so 57.9 becomes 57.
                mViewModel.progressStr.set(getString(com.wl.resource.R.string.upgrade_progress, 0))
                mViewModel.statusStr.set(getString(com.wl.resource.R.string.download_progress,downloadState.progress.percent().toInt()))
            }
        }
    }

    private fun startOtaUpgrade(){
        // 开始OTA升级
        try {
            mDatabind.upgradeOtaTips.gone()
            mDatabind.tips.text = getString(com.wl.resource.R.string.upgrade_tips)
            // The reader opens the file that the view model downloaded. An IOException here only
            // clears the flag and shows no dialog.
            val reader: DataReader =
                MyDataReader(mViewModel.getFilePath())
            abOta.setDataReader(reader)
            abOta.startOTA()
        } catch (e: IOException) {
            e.printStackTrace()
            isUpgrading = false
        }
    }


    override fun onBluetoothReady() {
        mlog(this,"~~~~~~onBluetoothReady----")
        // ABOta begins its preparation only once the SPP link reports that it is ready.
        abOta.prepareToUpdate()
    }

    override fun onReceive(data: ByteArray) {
        mlog(this,"~~HEX指令~onReceive: " + HexUtils.bytesToHex(data))
        // Every byte array from the device goes to ABOta's protocol handling.
        abOta.handleData(data)
    }

    override fun onSend(data: ByteArray?) {
        mlog(this,"~~HEX指令~onSend: " + HexUtils.bytesToHex(data))
        // Each finished send tells ABOta to go on with its next step, so the transfer moves
        // forward one send at a time.
        abOta.nextRun()
    }

    override fun onStatusChanged(status: Int, arg: Int) {
        mlog(this,"~~~~~~onStatusChanged--status:--" + status)
        // Statuses 3, 4 and 6 are matched by plain number. Any status not listed here is ignored.
        when (status) {
            ABOta.STATUS_READY -> otaReady()
            ABOta.STATUS_START -> otaStart()
            ABOta.STATUS_PROGRESS -> otaUpdating(arg)
            3 -> otaPause()
            4 -> otaContinue()
            ABOta.STATUS_FINISH -> otaFinish()
            6 -> otaWaitFinish()
            ABOta.STATUS_FAIL -> otaStatusFail(arg)
        }
    }

    override fun onReceiveVersion(version: Int) {
        // Takes four 4-bit fields from the low 16 bits, high to low, so 0x1234 gives 1.2.3.4. The
        // result is only logged.
        val versionStr = String.format(
            Locale.getDefault(), "版本号：%d.%d.%d.%d",
            version shr 12 and 0xF,
            version shr 8 and 0xF,
            version shr 4 and 0xF,
            version and 0xF
        )
        mlog(this,"固件版本：" + versionStr);
    }

    override fun onReceiveTwsInfo(isTws: Boolean, isTwsConnected: Boolean) {
        // Only a TWS device produces a log line here.
        if (isTws) {
            if (isTwsConnected) {
                mlog(this,"-onReceiveTwsInfo-"+ "已连接")
            } else {
                mlog(this,"-onReceiveTwsInfo-" + "未连接");
            }
        }
    }

    override fun onReceiveChannel(isLeftChannel: Boolean) {}

    /**
     * The progress argument is shown unchanged in the bar and as text, so 42 shows as "42%".
     */
    private fun showProgress(progress: Int){
        mlog(this,"--OTA--固件传输---"+progress)
        mDatabind.otaProgressBar.progress = progress
        mDatabind.upgradeStatus.text = getString(com.wl.resource.R.string.upgrading)
        mDatabind.upgradeProgress.text = "$progress%"
    }

    private fun otaReady(){
        // OTA ready
        mlog(this,"--OTA--准备准备就绪")
    }

    private fun otaStart(){
        // OTA start
        mlog(this,"--OTA--正在升级固件")
    }

    private fun otaUpdating(progress: Int){
        // OTA updating
        showProgress(progress)
    }

    private fun otaPause(){
        // OTA pause
        mlog(this,"--OTA--升级已暂停")
    }

    private fun otaContinue(){
        // OTA continue
        mlog(this,"--OTA--正在升级固件...")
    }

    private fun otaFinish(){
        // OTA finish
        mlog(this,"--OTA--升级完成...")
        // Both the finish status and the wait-finish status lead to upgradeFinish, so either one
        // shows the success dialog.
        upgradeFinish()
    }

    private fun otaWaitFinish(){
        // OTA wait finish
        mlog(this,"--OTA--otaWaitFinish...")
        upgradeFinish()
    }

    private fun otaStatusFail(errorCode: Int){
        // The mapped text is only logged. The user always sees the same generic failure dialog.
        val errorString: String =
            when (errorCode) {
                ABOta.ERROR_CRC -> "CRC错误"
                1 -> "固件相同"
                2 -> "Key不对应"
                ABOta.ERROR_RECEIVE_TIMEOUT -> "接收超时"
                ABOta.ERROR_TWS_DISCONNECTED -> "TWS已断开，停止升级"
                4097 -> "设备拒绝升级"
                ABOta.ERROR_DATA_READER -> "DataReader错误"
                else -> "未知错误"
            }
        mlog(this,"$errorCode---$errorString")
        isUpgrading = false
        showUpgradeFailDialog()
    }

    private fun upgradeFinish(){
        isUpgrading = false
        mDatabind.upgradeStatus.text = getString(com.wl.resource.R.string.upgrade_restart)
        showUpgradeSuccessDialog()
    }

    private fun showUpgradeFailDialog(){
        UpgradeFailDialog(this).apply {
            setContent(getString(com.wl.resource.R.string.upgrade_fail_hint))
            setActionListener(object : UpgradeFailDialog.ActionListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // Confirming starts the download again through the same path as the first try,
                    // without the online and battery checks.
                    downloadAndUpdate()
                }
            })
        }.show()
    }

    private fun showUpgradeSuccessDialog(){
        UpgradeTipDialog(this).apply {
            setContent(getString(com.wl.resource.R.string.upgrade_success_hint))
            setActionListener(object : UpgradeTipDialog.ActionListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // Confirming opens the device list and closes this screen.
                    startActivity(Intent(this@UpgradeActivity, DeviceListActivity::class.java))
                    finish()
                }
            })
        }.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // sppManager is only created when a device was present in initOta
        if (::sppManager.isInitialized) {
            sppManager.close()
        }
    }

}
