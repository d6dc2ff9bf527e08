/*
 * Runs ABOta end to end over SppManager against shadowed earbuds whose EarbudsOta side answers
 * every packet. The listeners form a loop: link ready calls prepareToUpdate, received bytes go to
 * handleData, and each completed send calls nextRun. ABOta therefore sends its next packet only
 * after the previous one went out. Every status is logged, and runUntilStatus pumps the main
 * looper until a run ends.
 */
package com.galvozo.fota.abota

import android.os.Looper
import com.wl.earbuds_one.bluetooth.ota.BluetoothEventListener
import com.wl.earbuds_one.bluetooth.ota.SppManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import per.zhou.bluespp.BluetoothSpp
import standin.EarbudsOta
import standin.EarbudsStandIn
import standin.ShadowEarbudsDevice
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import kotlin.random.Random

/** ABOta over SppManager (the app's BluetoothSpp link) to the earbuds stand-in, reading with MyDataReader. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class ABOtaTest {
    private val earbuds = EarbudsStandIn.install(EarbudsStandIn("12:34:56:78:9A:BC"))
    private val otaSide = EarbudsOta().also { earbuds.sppHandler = it::serve }
    private val firmware = File.createTempFile("firmware-", ".bin").apply {
        // Seed 8 keeps the 20,000 firmware bytes the same on every run.
        writeBytes(Random(8).nextBytes(20_000))
        deleteOnExit()
    }
    private val statuses = mutableListOf<Pair<Int, Int>>()
    private var version = 0
    private val ota = ABOta()
    private lateinit var spp: SppManager

    @Before
    fun setUp() {
        BluetoothSpp.instance.initSpp(RuntimeEnvironment.getApplication())
        ota.setEventListener(object : ABOta.EventListener {
            override fun onStatusChanged(status: Int, arg: Int) {
                statuses += status to arg
            }

            override fun onReceiveVersion(version: Int) {
                this@ABOtaTest.version = version
            }

            override fun onReceiveTwsInfo(isTws: Boolean, isTwsConnected: Boolean) {}
            override fun onReceiveChannel(isLeftChannel: Boolean) {}
        })
        spp = SppManager(earbuds.device)
        ota.setSendCallback(spp)
        spp.setEventListener(object : BluetoothEventListener {
            override fun onBluetoothReady() = ota.prepareToUpdate()
            override fun onReceive(data: ByteArray) = ota.handleData(data)
            override fun onSend(data: ByteArray?) = ota.nextRun()
        })
        spp.open()
        runUntilStatus()
        // statuses[0] is always this READY, which is why the first run's START is statuses[1].
        assertEquals(listOf(ABOta.STATUS_READY to 0), statuses)
        ota.setDataReader(MyDataReader(firmware.path))
    }

    @After
    fun tearDown() {
        spp.close()
        EarbudsStandIn.reset()
    }

    @Test
    fun firmwareGoesAcrossWithRisingProgressAndFinishes() {
        ota.startOTA()
        assertEquals(ABOta.STATUS_FINISH to 0, runUntilStatus())
        assertEquals(0x1203, version)
        assertEquals(ABOta.STATUS_START, statuses[1].first)
        val progress = statuses.filter { it.first == ABOta.STATUS_PROGRESS }.map { it.second }
        assertTrue(progress.size > 10)
        // A list equals its own sorted, distinct form only if each progress value is strictly
        // greater than the one before.
        assertEquals(progress.sorted().distinct(), progress)
        assertEquals(100, progress.last())
        assertArrayEquals(firmware.readBytes(), otaSide.installed)

        // A second start over the same link after FINISH must fail, with arg 1, rather than send
        // the image again.
        ota.startOTA()
        assertEquals(ABOta.STATUS_FAIL to 1, runUntilStatus())
    }

    @Test
    fun damagedPacketEndsInCrcError() {
        // The earbuds side damages its third data packet.
        otaSide.damageDataPacket = 3
        ota.startOTA()
        assertEquals(ABOta.STATUS_FAIL to ABOta.ERROR_CRC, runUntilStatus())
        assertNull(otaSide.installed)
    }

    @Test
    fun imageNotMatchingItsHashEndsInKeyError() {
        ota.startOTA()
        // Adds 1 to byte 5000 of the file after the start, so the bytes read during the transfer
        // differ from those read at the start. The expected end is FAIL with arg 2.
        RandomAccessFile(firmware, "rw").use { it.seek(5000); it.write(firmware.readBytes()[5000] + 1) }
        assertEquals(ABOta.STATUS_FAIL to 2, runUntilStatus())
        assertNull(otaSide.installed)
    }

    @Test
    fun disconnectedPartnerEarbudStopsTheStart() {
        otaSide.twsConnected = false
        // Repeats the preparation so ABOta learns the partner is disconnected. startOTA then fails
        // without the looper running, so the FAIL is already last.
        ota.prepareToUpdate()
        runUntilStatus()
        ota.startOTA()
        assertEquals(ABOta.STATUS_FAIL to ABOta.ERROR_TWS_DISCONNECTED, statuses.last())
    }

    @Test
    fun earbudsGoneSilentEndInReceiveTimeout() {
        earbuds.dropLinks()
        ota.startOTA()
        // Advances the looper clock 11 s with the earbuds silent, which must exceed ABOta's
        // receive timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(ABOta.STATUS_FAIL to ABOta.ERROR_RECEIVE_TIMEOUT, statuses.last())
    }

    /** Runs the main looper until a new ready, finish or fail status arrives; returns it. */
    private fun runUntilStatus(): Pair<Int, Int> {
        val before = statuses.size
        val end = System.currentTimeMillis() + 20_000
        // Only statuses added after the call count, and >= STATUS_FINISH covers FAIL as well as
        // FINISH. 20 s of wall time is allowed because the link threads run outside the looper.
        while (statuses.drop(before).none { it.first == ABOta.STATUS_READY || it.first >= ABOta.STATUS_FINISH }) {
            assertTrue("no end status: $statuses", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        return statuses.last()
    }
}
