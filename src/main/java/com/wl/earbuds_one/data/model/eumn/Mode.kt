/*
 * Maps integers 0 to 2 to sound modes; any other value becomes POPULAR_MODE.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Mode(val value: Int) {
    POPULAR_MODE(0),
    BASS_MODE(1),
    SUPER_BASS_MODE(2);

    companion object {
        @JvmStatic
        fun valueOf(value: Int) = values().firstOrNull{ it.value == value } ?: POPULAR_MODE
    }
}
