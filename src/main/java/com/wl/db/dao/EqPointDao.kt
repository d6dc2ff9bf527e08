/*
 * Stores custom equalizer presets as EqualizerPointCustom rows through Room. Inserting and
 * clearing are suspend calls, while counting, updating, deleting and fetching by id block the
 * caller. queryAll returns LiveData that emits again whenever the table changes.
 */
package com.wl.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.wl.db.model.EqualizerPointCustom

/**
 * An insert with id 0 gets a generated id, which insertEqPoint returns; an insert with an existing
 * id replaces that row.
 */
@Dao
interface EqPointDao {
    /**
     * 新增点线数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEqPoint(eqPoint: EqualizerPointCustom): Long

    /**
     * 获取表中数据条数
     */
    @Query("SELECT COUNT(*) FROM EqualizerPointCustom")
    fun sumData(): Int

    /**
     * 修改点线数据
     */
    @Update
    fun updateData(vararg pointCustom: EqualizerPointCustom): Int

    /**
     * 查询所有点线数据
     */
    @Query("select * from EqualizerPointCustom ")
    fun queryAll(): LiveData<MutableList<EqualizerPointCustom>>

    /**
     *  清除所有点线数据
     */
    @Query("DELETE FROM EqualizerPointCustom")
    suspend fun deleteAll()

    /**
     *  删除点线数据
     */
    @Query("DELETE FROM EqualizerPointCustom WHERE id = :id")
    fun deleteEqPoint(id: Long): Int

    /**
     * Null when no row has this id.
     */
    @Query("select * from EqualizerPointCustom where id=:id")
    fun getById(id: Long): EqualizerPointCustom?
}
