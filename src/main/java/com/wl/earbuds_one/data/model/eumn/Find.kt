/*
 * Maps 0 and 1 to find off and on; anything else gives FIND_OFF.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Find(val value: Int) {
    FIND_OFF(0),
    FIND_ON(1);

    companion object {
        @JvmStatic
        fun valueOf(value: Int) = values().firstOrNull{ it.value ==value } ?: FIND_OFF
    }
}
