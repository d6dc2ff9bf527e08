/*
 * Keeps the saved-device list and the custom EQ point list in LiveData, and stores newly seen
 * Bluetooth devices. getDeviceList and listAllEq each attach one forever-observer to a DAO query,
 * and every emission replaces the whole UI state with a fresh ArrayList copy. The address lookups
 * search only the latest device-list snapshot, so they return null until getDeviceList has
 * emitted. saveIfNewDevice checks the database by address, inserts a row if none exists, then
 * posts a SavedDevice to onemDeviceLiveData.
 */
package com.wl.earbuds_one.viewmodel

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.db.OnemDatabaseUtil
import com.wl.db.model.EqualizerPointCustom
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.data.model.entity.SavedDevice
import com.wl.earbuds_one.data.state.DeviceListUiState
import com.wl.earbuds_one.data.state.EqCustomData
import com.wl.earbuds_one.utils.getProductTypeFromBluetoothName
import com.wl.earbuds_one.utils.ext.mlog
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DeviceManagerViewModel:BaseViewModel() {
    /**
     * Set by getDeviceList before observing; being public and mutable, resetting it to false lets
     * the next call attach another observer.
     */
    var isSyncDeviceList:Boolean = false
    private var isSyncEqList = false
    val bgConnectedDeviceState=UnPeekLiveData<BluetoothDevice>()
    //设备列表
    val deviceListUiState = MutableLiveData<DeviceListUiState>()
    val eqPointListState = MutableLiveData<EqCustomData>()


    /**
     * Receives one value per saveIfNewDevice call.
     */
    val onemDeviceLiveData = UnPeekLiveData<SavedDevice>()


    fun listAllEq(){
        // Like getDeviceList: the list is observed once per ViewModel, so repeat calls do not
        // pile up forever-observers.
        if (isSyncEqList) return
        isSyncEqList = true
        OnemDatabaseUtil.getEqPointDao()?.queryAll()?.observeForever { list->
            eqPointListState.value = EqCustomData(ArrayList(list))
        }
    }

    fun deleteCustomEq(point: EqualizerPointCustom){
        OnemDatabaseUtil.getEqPointDao()?.deleteEqPoint(point.id)
    }

    fun addCustomEqPoint(equalizerPointCustom: EqualizerPointCustom) {
        viewModelScope.launch {
            OnemDatabaseUtil.getEqPointDao()?.insertEqPoint(equalizerPointCustom)
        }
    }
    fun updateCustomEqPoint(equalizerPointCustom: EqualizerPointCustom) {
        viewModelScope.launch {
            OnemDatabaseUtil.getEqPointDao()?.updateData(equalizerPointCustom)
        }
    }

    fun getDkDeviceByAddress(address: String): OnemDevice? {
        // Matches macAddress in the current snapshot; null if the list has not loaded or no entry
        // matches.
        return deviceListUiState.value?.data?.find { it.macAddress == address }
    }

    /**
     * Devices inserted by saveIfNewDevice get the same address in classicAddress and macAddress,
     * so both lookups find them.
     */
    fun getOnemDeviceByEdrAddress(address: String): OnemDevice? {
        return deviceListUiState.value?.data?.find { it.classicAddress == address }
    }

    fun getDeviceList(){
        mlog(this,"isSyncDeviceList: $isSyncDeviceList")
        if (isSyncDeviceList){
            return
        }
        isSyncDeviceList = true
        OnemDatabaseUtil.getOnemDeviceDao()?.queryAll()?.observeForever { deviceList->
            deviceListUiState.value = DeviceListUiState(ArrayList(deviceList))
        }
    }

    /**
     * 如果是新设备，存储到数据库
     */
    fun saveIfNewDevice(device: BluetoothDevice) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the lookup, insert and re-read happen in order within one
            // coroutine.
            var onemDevice = OnemDatabaseUtil.getOnemDeviceDao()?.getOnemDeviceByAddress(device.address)
            val isNewDevice = onemDevice == null
            if (onemDevice == null) {
                // The Bluetooth name fills name and deviceName and also picks the product type.
                val dkDeviceName = device.name
                OnemDatabaseUtil.getOnemDeviceDao()?.insertOnemDevice(
                    OnemDevice(
                        name = dkDeviceName,
                        deviceName = dkDeviceName,
                        type = getProductTypeFromBluetoothName(dkDeviceName),
                        classicAddress = device.address,
                        macAddress = device.address
                    )
                )
                // Re-read after the insert so the posted object is the row as stored, not the
                // constructed one.
                onemDevice = OnemDatabaseUtil.getOnemDeviceDao()?.getOnemDeviceByAddress(device.address)
            }
            mlog(this,"onemDevice: $onemDevice")
            // isNewDevice was captured before the insert. On the first connection of an address it
            // is true; on later connections the first lookup finds the row, so it is false.
            onemDeviceLiveData.value = SavedDevice(device,onemDevice!!,isNewDevice)
        }
    }

}
