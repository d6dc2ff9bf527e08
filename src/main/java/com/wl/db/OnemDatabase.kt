/*
 * Declares the Room database with the OnemDevice and EqualizerPointCustom tables at schema version
 * 1, exporting no schema; Room supplies the DAOs returned by its two getters.
 */
package com.wl.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.wl.db.dao.EqPointDao
import com.wl.db.dao.OnemDeviceDao
import com.wl.db.model.EqualizerPointCustom
import com.wl.db.model.OnemDevice

/**
 * 设备与自定义EQ数据库
 */
@Database(entities = [OnemDevice::class, EqualizerPointCustom::class], version = 1, exportSchema = false)
abstract class OnemDatabase : RoomDatabase() {

    abstract fun getDkDeviceDao(): OnemDeviceDao

    abstract fun getEqPointDao(): EqPointDao
}
