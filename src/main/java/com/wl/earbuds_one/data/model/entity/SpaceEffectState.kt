/*
 * Holds a checked flag, off by default, and a volume defaulting to 100.
 */
package com.wl.earbuds_one.data.model.entity

data class SpaceEffectState(
    val isChecked:Boolean = false,
    val volume:Int = 100
)
