/*
 * Maps integer values 0 to 4 to gestures; unmatched values return VOLUME_UP.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Gesture(val value: Int) {
    VOLUME_UP(0),
    VOLUME_DOWN(1),
    MAC(2),
    VA(3),
    GAME(4);

    companion object {
        @JvmStatic
        fun valueOf(value: Int) = values().firstOrNull { it.value == value } ?: VOLUME_UP
    }
}
