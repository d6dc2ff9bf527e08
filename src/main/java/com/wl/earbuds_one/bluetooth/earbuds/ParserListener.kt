/*
 * Declares three callbacks, for battery, version and whole-configuration updates, each receiving
 * one already-parsed state object from the data model.
 */
package com.wl.earbuds_one.bluetooth.earbuds

import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.ConfigState
import com.wl.earbuds_one.data.model.entity.VersionState

interface ParserListener {
    fun onBatteryUpdate(batteryState: BatteryState)
    fun onVersionUpdate(versionState: VersionState)
    fun onConfigUpdate(configState: ConfigState)
}
