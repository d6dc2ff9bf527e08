/*
 * Holds one on/off flag, which starts off when no value is given.
 */
package com.wl.earbuds_one.data.model.entity

data class SwitchState(
    val isSwitchOn: Boolean = false
)
