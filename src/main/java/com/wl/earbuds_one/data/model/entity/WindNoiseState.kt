/*
 * Stores an integer switch; any nonzero value, negatives included, counts as on.
 */
package com.wl.earbuds_one.data.model.entity

data class WindNoiseState constructor(val switch: Int = 0) {
    fun isSwitchOn(): Boolean = switch != 0
}
