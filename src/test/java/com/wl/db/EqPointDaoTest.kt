package com.wl.db

import com.wl.db.model.EqualizerPointCustom
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EqPointDaoTest {

    @Test
    fun customEqIsInsertedUpdatedAndDeleted() = runBlocking {
        OnemDatabaseUtil.initDataBase(RuntimeEnvironment.getApplication())
        val dao = OnemDatabaseUtil.getEqPointDao()!!
        val id = dao.insertEqPoint(EqualizerPointCustom(eqName = "Custom 1", point3 = 9))
        dao.insertEqPoint(EqualizerPointCustom(eqName = "Custom 2"))

        val stored = dao.getById(id)
        assertEquals(EqualizerPointCustom(id, "Custom 1", point3 = 9), stored)
        assertEquals(1, dao.updateData(stored.copy(eqName = "Live", point0 = 0, point6 = 12)))
        assertEquals(EqualizerPointCustom(id, "Live", 0, 6, 6, 9, 6, 6, 12), dao.getById(id))
        assertEquals(0, dao.updateData(stored.copy(id = 99)))
        assertEquals(listOf("Custom 2", "Live"), dao.queryAll().await().map { it.eqName })

        assertEquals(1, dao.deleteEqPoint(id))
        assertEquals(1, dao.sumData())
    }
}
