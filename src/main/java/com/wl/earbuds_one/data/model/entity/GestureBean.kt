package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Operation

/**
 * 手势参数 Model
 */
data class GestureBean(
    val title: String,
    val command: String,
    val operation: Operation,
    val iconId: Int
)
