@file:JvmName("EarbudsAppLifecyclesKt")

package com.wl.earbuds_one.app

import com.wl.earbuds_one.viewmodel.AppViewModel
import com.wl.earbuds_one.viewmodel.DeviceManagerViewModel

/**
 * Lazy reads the companion field on first access; touching this before onCreate throws because the
 * lateinit is still unset.
 */
val appViewModel: AppViewModel by lazy { EarbudsAppLifecycles.appViewModelInstance }
val deviceManagerViewModel: DeviceManagerViewModel by lazy { EarbudsAppLifecycles.deviceManagerViewModelInstance }
