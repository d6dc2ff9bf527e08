package com.wl.earbuds_one.data.model.entity

/**
 * 失败 Model
 *
 * @param commandId 命令ID
 */
data class FailState(
    val commandId: Int
)
