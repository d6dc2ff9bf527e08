/*
 * Wraps a switch value. Any nonzero value counts as on.
 */
package com.wl.earbuds_one.data.model.entity

/**
 * 游戏模式 model
 */
data class GameMode(
    val switch: Int = 0
) {
    fun isSwitchOn(): Boolean = switch != 0
}
