/*
 * Maps values 0, 15, 30, 60, 120 and 240 to timings; any value between, such as 45, returns
 * TIMING_0.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Timing(val value: Int) {
    TIMING_0(0),
    TIMING_15(15),
    TIMING_30(30),
    TIMING_60(60),
    TIMING_120(120),
    TIMING_240(240);

    companion object {
        @JvmStatic
        fun valueOf(value: Int) = values().firstOrNull { it.value == value } ?: TIMING_0
    }
}
