package com.wl.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wl.db.model.OnemDevice

/**
 * 设备相关数据库操作 Dao
 */
@Dao
interface OnemDeviceDao {
    /**
     * 查询所有dk设备
     */
    @Query("SELECT * FROM OnemDevice order by createAt desc")
    fun queryAll(): LiveData<MutableList<OnemDevice>>

    /**
     * 保存设备
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOnemDevice(onemDevice: OnemDevice): Long

    /**
     * 根据地址获取设备
     * @param address
     */
    @Query("select * from OnemDevice where macAddress=:address")
    suspend fun getOnemDeviceByAddress(address: String): OnemDevice?

    /**
     * 根据id获取设备
     * @param id
     */
    @Query("select * from OnemDevice where id=:id")
    suspend fun getDkDeviceById(id: Long): OnemDevice?

    /**
     * 删除设备
     * @param id about to delete device id
     */
    @Query("delete from OnemDevice where id=:id")
    suspend fun deleteDkDevice(id: Long): Int


    /**
     * update device color
     * @param id device id
     * @param color device color
     */
    @Query("UPDATE OnemDevice set color =:color WHERE id=:id ")
    suspend fun updateOnemDeviceColor(id: Long, color: Int)

    /**
     * delete all
     */
    @Query("DELETE FROM OnemDevice")
    suspend fun deleteAll()

    /**
     * delete many devices
     * @param devices The list of devices to be deleted
     */
    @Delete
    suspend fun deleteDkDevices(devices: MutableList<OnemDevice>)
}
