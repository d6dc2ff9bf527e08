package com.wl.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved equalizer curve with seven points, each defaulting to 6. An id of 0 lets Room assign
 * the next key on insert.
 */
@Entity(tableName = "EqualizerPointCustom")
data class EqualizerPointCustom(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,     //Unique ID
    var eqName: String,   //equalize name
    val point0: Int = 6,   //equalizer point 0
    val point1: Int = 6,   //equalizer point 1
    val point2: Int = 6,   //equalizer point 2
    val point3: Int = 6,   //equalizer point 3
    val point4: Int = 6,   //equalizer point 4
    val point5: Int = 6,   //equalizer point 5
    val point6: Int = 6,   //equalizer point 6
)
