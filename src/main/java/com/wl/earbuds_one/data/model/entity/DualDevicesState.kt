/*
 * Keeps a raw integer switch that counts as on when nonzero, so 2 reads on and 0 off.
 */
package com.wl.earbuds_one.data.model.entity

data class DualDevicesState(
    val switch: Int = 0,
) {
    fun isSwitchOn(): Boolean{
        return switch != 0
    }
}
