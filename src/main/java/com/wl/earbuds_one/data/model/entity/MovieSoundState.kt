/*
 * Carries the movie sound switch as a raw integer, off by default.
 */
package com.wl.earbuds_one.data.model.entity

data class MovieSoundState(
    val switch: Int = 0 // 1: 开启 0： 关闭
) {
    /**
     * Any nonzero value counts as on, so 2 reads as on too.
     */
    val isSwitchOn: Boolean
        get() = switch != 0
}
