/*
 * Maps 0 to English and 1 to Chinese; unknown values default to CHINESE.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Voice(val value: Int) {
    ENGLISH(0),

    CHINESE(1);

    companion object {
        @JvmStatic
        fun valueOf(value: Int) = values().firstOrNull{ it.value == value } ?: CHINESE
    }
}
