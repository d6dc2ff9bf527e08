/*
 * Holds a checked flag and a volume value, defaulting to unchecked and 20.
 */
package com.wl.earbuds_one.data.model.entity

data class VolumeBalanceState constructor(
    val isChecked: Boolean = false,
    val volume: Int = 20
)
