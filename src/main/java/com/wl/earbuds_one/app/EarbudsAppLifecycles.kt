/*
 * Initializes process-wide services when the module starts (MMKV storage, toasts, download-library
 * logging, BTManager, BluetoothSpp and the database), then creates two app-wide view models. The
 * class is its own ViewModelStoreOwner, so those view models live in a store it owns rather than
 * in any screen's store. They are exposed through companion fields and through top-level lazy
 * properties.
 */
package com.wl.earbuds_one.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import cn.wandersnail.bluetooth.BTManager
import cn.wandersnail.commons.poster.ThreadMode
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import com.wl.db.OnemDatabaseUtil
import com.wl.earbuds_one.viewmodel.AppViewModel
import com.wl.earbuds_one.viewmodel.DeviceManagerViewModel
import com.wl.earbuds_one.weight.OneToastStyle
import me.hgj.jetpackmvvm.base.IModuleAppLifecycles
import me.hgj.jetpackmvvm.base.appContext
import per.zhou.bluespp.BluetoothSpp
import zlc.season.downloadx.utils.LOG_ENABLE

class EarbudsAppLifecycles : IModuleAppLifecycles, ViewModelStoreOwner {

    private var mFactory: ViewModelProvider.Factory? = null

    private lateinit var mAppViewModelStore: ViewModelStore

    override fun onCreate(application: Application) {
        // MMKV must be initialized before any MMKV-backed setting, such as those in ConfigUtils,
        // is read or written.
        MMKV.initialize(appContext, "${application.filesDir.absolutePath}/mmkv")
        ToastUtils.init(application, OneToastStyle())
        LOG_ENABLE = true
        initBtManager(application)
        BluetoothSpp.instance.initSpp(application)
        OnemDatabaseUtil.initDataBase(appContext)
        // The store has to exist before the provider below is built, because getViewModelStore
        // returns this lateinit field and would throw if it were read first.
        mAppViewModelStore = ViewModelStore()
        // Both view models come from the same store and factory, so any later get call for these
        // classes on this store returns these same instances.
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)
        deviceManagerViewModelInstance =
            getAppViewModelProvider().get(DeviceManagerViewModel::class.java)
    }

    private fun initBtManager(application: Application) {
        val builder: BTManager.Builder = BTManager.Builder()
            .setObserveAnnotationRequired(false)
            .setMethodDefaultThreadMode(ThreadMode.BACKGROUND)
        builder.build().initialize(application)
        BTManager.isDebugMode = false

    }

    override fun onTerminal(application: Application) {
    }

    private fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, getAppFactory())
    }

    // The factory is created once and reused for every provider
    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(appContext)
        }
        return mFactory!!
    }

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    companion object {
        lateinit var appViewModelInstance: AppViewModel
        lateinit var deviceManagerViewModelInstance: DeviceManagerViewModel
    }

    override fun attachBaseContext(base: Context) {
    }


}

/**
 * The lazy delegate reads the companion field on first access, so touching it before onCreate
 * throws; after that the value is cached.
 */
val appViewModel: AppViewModel by lazy { EarbudsAppLifecycles.appViewModelInstance }
val deviceManagerViewModel: DeviceManagerViewModel by lazy { EarbudsAppLifecycles.deviceManagerViewModelInstance }
