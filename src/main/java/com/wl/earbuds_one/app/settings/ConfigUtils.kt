/*
 * Holds a set of feature switches, each a Boolean stored in the MMKV instance with ID "config". A
 * switch reads as true until a value has been written.
 */
package com.wl.earbuds_one.app.settings

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.tencent.mmkv.MMKV

object ConfigUtils : MMKVOwner {

    var settingsEnable by mmkvBool(true)
    var deviceSettingsEnable by mmkvBool(true)
    var addDeviceEnable by mmkvBool(true)
    var disconnectEnable by mmkvBool(true)
    var deleteEnable by mmkvBool(true)
    var switchLanguage by mmkvBool(true)
    var manualEnable by mmkvBool(true)
    var eqEnable by mmkvBool(true)
    var gameModeEnable by mmkvBool(true)
    var dualEnable by mmkvBool(true)
    var findEnable by mmkvBool(true)
    var hqEnable by mmkvBool(true)
    var upgradeEnable by mmkvBool(true)

    /**
     * Each access looks the instance up by ID, so MMKV.initialize must already have run.
     */
    override val kv: MMKV
        get() = MMKV.mmkvWithID("config")

}
