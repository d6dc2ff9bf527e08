package com.wl.earbuds_one.data.model.entity

/** The adjust-volume switch and its volume, as setAdjustVolume sends them. */
data class AdjustVolumeState(
    val isChecked: Boolean = false,
    val volume: Int = 0
)
