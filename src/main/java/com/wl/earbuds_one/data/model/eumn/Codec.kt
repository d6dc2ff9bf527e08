/*
 * Maps an integer to its codec; unknown values such as 1 fall back to SBC.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Codec(val value: Int) {
    SBC(0),    // 标准质量
    AAC(2),    // 中等质量
    LDAC(255);  // 高清质量

    companion object {
        @JvmStatic
        fun valueOf(value: Int) = Codec.values().firstOrNull { it.value == value } ?: SBC
    }
}
