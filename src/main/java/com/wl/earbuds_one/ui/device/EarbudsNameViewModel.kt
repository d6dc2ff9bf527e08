/*
 * Renames the device by copying the current device with the new name, writing the copy through the
 * device DAO when one is returned, and then making the copy the current device.
 */
package com.wl.earbuds_one.ui.device

import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.db.OnemDatabaseUtil
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class EarbudsNameViewModel : BaseViewModel() {

  val name = UnPeekLiveData<String>()

  fun updateName(name: String) {
    viewModelScope.launch {
      val dev = CurrentDeviceManager.onemDevice!!.copy(name = name)
      OnemDatabaseUtil.getOnemDeviceDao()?.insertOnemDevice(dev)
      CurrentDeviceManager.onemDevice = dev
    }
  }
}
