package com.wl.db

import android.content.Context
import androidx.room.Room
import com.wl.db.dao.EqPointDao
import com.wl.db.dao.OnemDeviceDao

/**
 * Holds the app's one database; the DAOs are null until initDataBase has run. Main-thread queries
 * are allowed because the view models call the non-suspend DAO methods from the main thread.
 */
object OnemDatabaseUtil {
    private const val DATABASE_NAME = "onem_device.db"

    private var database: OnemDatabase? = null

    fun initDataBase(context: Context) {
        // Closing the earlier instance lets a repeated init replace it without leaving its
        // connections open.
        database?.close()
        // The application context keeps this object from holding an Activity.
        database = Room.databaseBuilder(context.applicationContext, OnemDatabase::class.java, DATABASE_NAME)
            .allowMainThreadQueries()
            .build()
    }

    fun getOnemDeviceDao(): OnemDeviceDao? = database?.getDkDeviceDao()

    fun getEqPointDao(): EqPointDao? = database?.getEqPointDao()
}
