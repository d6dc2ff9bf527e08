package com.wl.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * 设备信息
 */
@Entity(tableName = "OnemDevice")
data class OnemDevice(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    var name: String,
    val deviceName: String,
    val macAddress: String,
    val classicAddress: String,
    val type: String,
    var color: Int = 0,
    val createAt: Date = Date(),// 添加时间
    var updateAt: Date = Date()// 设备状态或信息更新时间
)
