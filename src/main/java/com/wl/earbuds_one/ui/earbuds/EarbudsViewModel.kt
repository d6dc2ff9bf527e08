/*
 * Keeps the earbuds screen state: getEarbudsVersion fetches the firmware version for a product id
 * into versionState, reloadDevice reads a stored device from the local database into deviceState,
 * and showNewVersionDialog builds an upgrade prompt from the cached version. The prompt reads
 * versionState, so a successful result with data must be cached before the prompt is first shown;
 * clearVersionCache resets that cache to null.
 */
package com.wl.earbuds_one.ui.earbuds

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.talravo.base.BaseDialog
import com.wl.db.OnemDatabaseUtil
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.network.apiService
import com.wl.earbuds_one.ui.dialog.UpgradeTipDialog
import com.wl.earbuds_one.utils.ext.releaseOnDestroy
import com.wl.resource.R
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class EarbudsViewModel : BaseViewModel() {

    private var mUpgradeDialog: UpgradeTipDialog? = null

    /**
     * 版本信息
     */
    val versionState = UnPeekLiveData<ResponseUiState<EarbudsVersionBean>>()

    /**
     * 刷新设备信息
     */
    val deviceState = UnPeekLiveData<OnemDevice>()


    fun getEarbudsVersion(productId: String) {
        // A success posts isSuccess true with the response as data, and a failure posts isSuccess
        // false with no data, so observers must check both.
        request(
            { apiService.getEarbudsVersion(productId) },
            { versionState.value = ResponseUiState(isSuccess = true, data = it) },
            { versionState.value = ResponseUiState(isSuccess = false) }
        )
    }



    /**
     *   更新保存的设备
     */
    fun reloadDevice(deviceId: Long) {
        // viewModelScope starts on the main thread, which lets the result be assigned to
        // deviceState.value directly; the lookup is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val dkDevice = OnemDatabaseUtil.getOnemDeviceDao()?.getDkDeviceById(deviceId)
            // An unknown id or a missing DAO posts nothing.
            dkDevice?.let { deviceState.value = it }
        }
    }

    /**
     *  发现新版本弹窗
     */
    fun showNewVersionDialog(context: Context, confirmExec: () -> Unit) {
        // The dialog is built once for each screen and reused, so title, file size and confirm
        // action stay as they were on that screen's first call; it is let go with the screen.
        if (mUpgradeDialog == null) {
            mUpgradeDialog = UpgradeTipDialog(context)
            mUpgradeDialog?.setTitle(context.getString(R.string.firewire_upgrade_tips))
            // Both !! need the cached success result described above; with no result or with null
            // data this line throws.
            mUpgradeDialog?.setContent(
                context.getString(
                    R.string.new_version_request,
                    versionState.value!!.data!!.fileSize
                )
            )
            mUpgradeDialog?.setActionListener(object : UpgradeTipDialog.ActionListener {
                override fun onConfirm(baseDialog: BaseDialog?) {
                    confirmExec()
                }
            })
            (context as? LifecycleOwner)?.releaseOnDestroy { mUpgradeDialog?.dismiss(); mUpgradeDialog = null }
        }
        // Repeated calls while the prompt is open do nothing.
        mUpgradeDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    /**
     * 清除耳机版本信息缓存
     */
    fun clearVersionCache(){
        versionState.value = null
    }


}
