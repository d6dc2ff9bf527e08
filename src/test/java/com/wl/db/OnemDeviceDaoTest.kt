/*
 * Exercises the saved-device DAO against the Room database built by OnemDatabaseUtil under
 * Robolectric, awaiting queryAll's LiveData on the main looper.
 */
package com.wl.db

import com.wl.db.dao.OnemDeviceDao
import com.wl.db.model.OnemDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OnemDeviceDaoTest {
    private lateinit var dao: OnemDeviceDao

    /**
     * updateAt is one millisecond after createAt, so a swapped or dropped date would break the
     * equality check.
     */
    private fun device(mac: String, at: Long) = OnemDevice(
        name = "Buds $mac", deviceName = "OneOdio Focus A6", macAddress = mac,
        classicAddress = mac, type = "OneOdio Focus A6", createAt = Date(at), updateAt = Date(at + 1)
    )

    @Before
    fun setUp() {
        OnemDatabaseUtil.initDataBase(RuntimeEnvironment.getApplication())
        dao = OnemDatabaseUtil.getOnemDeviceDao()!!
    }

    @Test
    fun savedDevicesAreFoundListedNewestFirstAndRenamedInPlace() = runBlocking {
        val firstId = dao.insertOnemDevice(device("00:11:22:33:44:01", 1_000L))
        dao.insertOnemDevice(device("00:11:22:33:44:02", 3_000L))
        dao.insertOnemDevice(device("00:11:22:33:44:03", 2_000L))

        val found = dao.getOnemDeviceByAddress("00:11:22:33:44:01")!!
        // Whole-object equality with the returned id shows every field round-trips.
        assertEquals(device("00:11:22:33:44:01", 1_000L).copy(id = firstId), found)
        assertNull(dao.getOnemDeviceByAddress("00:11:22:33:44:09"))
        // createAt values of 3000, 2000 and 1000 give 02, 03, 01: newest first, not insertion
        // order.
        assertEquals(listOf("02", "03", "01"), dao.queryAll().await().map { it.macAddress.takeLast(2) })

        // Inserting a copy with the same id replaces the row instead of adding a fourth.
        dao.insertOnemDevice(found.copy(name = "Kitchen"))
        val all = dao.queryAll().await()
        assertEquals(3, all.size)
        assertEquals("Kitchen", dao.getDkDeviceById(firstId)!!.name)
    }

    @Test
    fun devicesAreDeletedByIdAndAll() = runBlocking {
        val id = dao.insertOnemDevice(device("00:11:22:33:44:01", 1_000L))
        dao.insertOnemDevice(device("00:11:22:33:44:02", 2_000L))

        assertEquals(1, dao.deleteDkDevice(id))
        // A second delete of the same id affects 0 rows.
        assertEquals(0, dao.deleteDkDevice(id))
        assertNull(dao.getOnemDeviceByAddress("00:11:22:33:44:01"))
        assertEquals(1, dao.queryAll().await().size)

        dao.deleteAll()
        // deleteAll leaves queryAll emitting an empty list, which await still returns because the
        // list is non-null.
        assertTrue(dao.queryAll().await().isEmpty())
    }
}
