/*
 * Holds one integer position, which defaults to zero when not given.
 */
package com.wl.earbuds_one.data.model.entity

data class PositionState(
    val position: Int = 0
)
