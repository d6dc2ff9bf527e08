package com.wl.earbuds_one.data.model.entity

/**
 * 设备颜色类
 */
data class ColorState(
    val color: Int = 0
)
