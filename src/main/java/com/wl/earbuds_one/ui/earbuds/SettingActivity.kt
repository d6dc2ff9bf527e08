/*
 * Device settings screen: on start it requests the latest firmware version for the current
 * device's type. Once a successful result arrives, it compares that version with the version the
 * device reports, then sets the upgrade row's text and enables or disables its button. ProxyClick
 * is bound to the layout and routes taps to renaming, adding, disconnecting or forgetting the
 * device, the user manual, volume tips and the upgrade screen. Forgetting deletes the stored
 * record, disconnects and clears CurrentDeviceManager's device fields before closing, and the
 * upgrade screen gets the fetched version bean when one is cached.
 */
package com.wl.earbuds_one.ui.earbuds

import android.content.Intent
import android.os.Bundle
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.databinding.ActivitySettingBinding
import com.wl.earbuds_one.ui.device.DeviceNameActivity
import com.wl.earbuds_one.ui.find.SearchActivity
import com.wl.earbuds_one.ui.upgrade.UpgradeActivity
import com.wl.earbuds_one.ui.web.ProtocolWebActivity
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.ext.compareVersion
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.resource.R

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        // With no current device nothing is requested, so versionState never fires and the upgrade
        // row is left untouched.
        getIotVersion()
        // The layout calls the ProxyClick methods through this binding variable.
        mDatabind.click = ProxyClick()
    }


    private fun getIotVersion() {
        CurrentDeviceManager.onemDevice?.let {
            // The device type is passed as the product id.
            mViewModel.getEarbudsVersion(it.type)
        }
    }


    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(R.string.device_settings)) {
            finish()
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.versionState.observe(this) {
            val earbudsVersion = it?.data
            // Null values, failed results and results without data are ignored, leaving the
            // upgrade row unchanged.
            if (it != null && it.isSuccess && earbudsVersion != null) {
                otaVersion(earbudsVersion)
            }
        }
    }


    /**
     * 检测设备都否存在新版本
     */
    private fun otaVersion(earbudsVersion: EarbudsVersionBean) {
        // Any exception thrown by the comparison or the view updates is dropped, and the row keeps
        // its previous state.
        runCatching {
            run {
                val version = CurrentDeviceManager.versionState.version
                // An empty device version skips the update. Example: device 1.2.0 against server
                // 1.2.0 gives 0, so 1.2.0 is shown and upgrading is disabled; against server 1.3.0
                // the result is negative, so the new-version text is shown and the button is
                // enabled.
                if (version.isNotEmpty()) {
                    // Compared part by part as numbers, so "1.10" is newer than "1.9".
                    if (compareVersion(version, earbudsVersion.versionName) >= 0) {
                        mDatabind.otaTipsUpgrade.text = version
                        mDatabind.upgradeOta.isEnabled = false
                    } else {
                        mDatabind.otaTipsUpgrade.text = getString(R.string.app_find_new_version)
                        mDatabind.upgradeOta.isEnabled = true
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    inner class ProxyClick {
        /** 编辑设备名称 */
        fun deviceName() {
            startActivity(Intent(this@SettingActivity, DeviceNameActivity::class.java))
        }

        /** 添加设备 */
        fun addDevice() {
            startActivity(Intent(this@SettingActivity, SearchActivity::class.java))
        }

        /**
         *  断开设备
         */
        fun disConnectDevice() {
            // The screen closes right after the disconnect is requested, without waiting for the
            // link to drop.
            CurrentDeviceManager.disconnect()
            finish()
        }

        /**
         *  遗忘设备
         */
        fun deleteDevice() {
            // The delete runs first because it needs the current device, which is cleared two
            // lines later.
            CurrentDeviceManager.onemDevice?.let {
                appViewModel.deleteOnemDevice(it)
            }
            CurrentDeviceManager.disconnect()
            // With both fields cleared, getIotVersion and deviceUpgrade find no current device
            // afterwards.
            CurrentDeviceManager.onemDevice = null
            CurrentDeviceManager.device = null

            finish()
        }

        fun productInfoDesc() {
            val intent = Intent(this@SettingActivity, ProtocolWebActivity::class.java)
            intent.putExtra(Constants.PROTOCOL_TYPE, Constants.USER_MANUAL);
            // The manual page gets a fixed device name, not the connected device's name.
            intent.putExtra(Constants.PROTOCOL_DEVICE_NAME, "Demo Earbuds X1");
            startActivity(intent)
        }

        /**
         *   音量提示
         */
        fun volumeTip() {
            startActivity(Intent(this@SettingActivity, VolumeTipActivity::class.java))
        }


        //升级逻辑
        fun deviceUpgrade() {
            // The upgrade screen opens even without a cached version bean; only a missing current
            // device blocks it, and that case is only logged.
            if (CurrentDeviceManager.onemDevice!=null) {
                val intent = Intent(this@SettingActivity, UpgradeActivity::class.java)
                mViewModel.versionState.value?.data?.let {
                    intent.putExtra(Constants.EARBUDS_VERSION, it)
                }
                startActivity(intent)
            } else {
                mlog(this, "--CurrentDeviceManager.device is null 拒绝升级!!")
            }

        }
    }

}
