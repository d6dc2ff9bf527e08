/*
 * Maps the values 80, 86 and 92 to limits; other numbers, even 85, give RESTRICT_80.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Restrict(val value: Int) {
    RESTRICT_80(80), //标准80
    RESTRICT_86(86), //标准86
    RESTRICT_92(92); //标准92

    companion object {
        @JvmStatic
        fun valueOf(value: Int) = values().firstOrNull { it.value == value } ?: RESTRICT_80
    }
}
