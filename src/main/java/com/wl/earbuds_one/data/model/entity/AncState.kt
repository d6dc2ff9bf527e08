package com.wl.earbuds_one.data.model.entity

/**
 * Noise control: [position] is the mode the earbuds are in (the value setAnc sends); [noiseSwitch]
 * picks which of the two selector groups that mode belongs to.
 */
data class AncState(
    val position: Int = 0,
    val noiseSwitch: Int = 0
)
