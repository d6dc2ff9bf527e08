/*
 * Three upgrade outcomes as singleton data objects: started, failed, succeeded.
 */
package com.wl.earbuds_one.bluetooth.ota

/**
 * 固件升级状态
 */
sealed class UpgradeState {
    data object Start : UpgradeState()
    data object Fail : UpgradeState()
    data object Success : UpgradeState()
}
