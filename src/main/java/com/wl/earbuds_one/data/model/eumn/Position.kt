/*
 * Maps integers 0 to 4 to positions; lookup returns POSITION_0 when no entry matches, for example
 * for 5.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Position(val value: Int) {
    POSITION_0(0),    //后方
    POSITION_1(1),    //前方
    POSITION_2(2),    //左方
    POSITION_3(3),    //右方
    POSITION_4(4);

    companion object {
        @JvmStatic
        fun valueOf(value: Int) = values().firstOrNull { it.value == value } ?: POSITION_0
    }
}
