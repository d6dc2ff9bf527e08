/*
 * Maps integer equalizer values to presets; custom slots count down from 255, and unknown values
 * return RELAX.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Equalizer(val value: Int) {
    ROCK(0),    //摇滚
    RELAX(1),    //轻松
    BOOM(2),    //低音
    CUSTOM_1(255),  //自定义1
    CUSTOM_2(254),  //自定义2
    CUSTOM_3(253);  //自定义3

    companion object {
        @JvmStatic
        fun valueOf(value: Int) = values().firstOrNull { it.value == value } ?: RELAX
    }
}
