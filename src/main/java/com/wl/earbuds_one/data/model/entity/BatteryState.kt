/*
 * Holds a battery level and charging flag, and derives the online and upgrade checks from the
 * level.
 */
package com.wl.earbuds_one.data.model.entity

data class BatteryState(
    val batteryCap: Int = 1,       // 电池电量
    val batteryCharge: Boolean = false // 是否在充电
) {
    fun isBatteryOn(): Boolean {
        // 1-100为在线，其余为离线
        return batteryCap in 1..100
    }

    /**
     * A level of 20 counts as online but still blocks upgrades.
     */
    val isUpgradeAvailable: Boolean
        get() = batteryCap > 20
}
