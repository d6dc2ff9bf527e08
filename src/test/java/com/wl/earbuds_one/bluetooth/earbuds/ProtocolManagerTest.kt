/*
 * Tests the earbuds byte protocol: frame building with formatCommandData, and parsing through
 * ProtocolManager, StreamAnalyserImpl and EarbudsParser. Replies are built with the same formatter
 * the app uses to send commands, with the status byte patched in. They go to parseData, and an
 * EarbudsListener proxy records each callback's name and first argument. The proxy also notes if
 * any callback ran off the main looper. Callbacks are posted rather than called at once, so each
 * test idles the main looper before it checks calls.
 */
package com.wl.earbuds_one.bluetooth.earbuds

import android.os.Looper
import com.wl.earbuds_one.bluetooth.analyser.StreamAnalyserImpl
import com.wl.earbuds_one.bluetooth.analyser.StreamAnalyserListener
import com.wl.earbuds_one.bluetooth.core.FrameType
import com.wl.earbuds_one.bluetooth.task.TaskManagerWrapper
import com.wl.earbuds_one.bluetooth.utils.formatCommandData
import com.wl.earbuds_one.data.model.entity.AncState
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.ConfigState
import com.wl.earbuds_one.data.model.entity.DualDevicesState
import com.wl.earbuds_one.data.model.entity.EqualizerPoint
import com.wl.earbuds_one.data.model.entity.EqualizerState
import com.wl.earbuds_one.data.model.entity.LDACState
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.model.eumn.Find
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ProtocolManagerTest {
    /**
     * Callback name and first argument, in delivery order.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()
    /**
     * Set by the proxy when any callback runs on a thread other than the main looper's; it is
     * never reset within one test.
     */
    private var offMain = false
    /**
     * A dynamic proxy answers every EarbudsListener method the same way, so the tests need no
     * per-method overrides; it returns null for each call.
     */
    private val listener = Proxy.newProxyInstance(
        EarbudsListener::class.java.classLoader, arrayOf(EarbudsListener::class.java)
    ) { _, method, args ->
        if (Looper.myLooper() != Looper.getMainLooper()) offMain = true
        calls += method.name to args?.firstOrNull()
        null
    } as EarbudsListener
    /**
     * Built per test instance, so calls and offMain start empty for every test.
     */
    private val manager = ProtocolManager(listener, TaskManagerWrapper())

    /** A response frame as the earbuds send it: SOF, id, length, status, payload, CRC. */
    private fun response(id: Int, payload: ByteArray, status: Int = 0) =
        formatCommandData(id, payload).also { it[4] = status.toByte() }

    /**
     * 34 bytes, all zero except the fields set below, so any feature not set here parses as off.
     */
    private fun configPayload() = ByteArray(34).also {
        it[1] = 1                                   // tws
        it[2] = 0xB2.toByte()                       // battery 50 %, charging
        "1.0.07".toByteArray().copyInto(it, 11)     // version
        it[17] = 0xFF.toByte()                      // EQ custom 1
        // Points are sent as tenfold values: 30 parses as 3 and 10 as 1, giving EqualizerPoint(3,
        // 6, 9, 12, 6, 0, 1).
        byteArrayOf(30, 60, 90, 120, 60, 0, 10).copyInto(it, 18)
        it[26] = 1                                  // find on
        it[27] = 2; it[28] = 1                      // ANC
        it[29] = 1; it[32] = 1                      // dual device, game mode
    }

    @Test
    fun configAndEqFramesInOneReadReachTheListenerOnTheMainLooper() {
        val eq = response(2, byteArrayOf(0, 0, 60, 60, 60, 60, 60, 60, 70))
        // Two complete frames in one buffer, as a single read may return them; both must be split
        // and parsed.
        manager.parseData(response(1, configPayload()) + eq)
        // Nothing is delivered during parseData itself; the callbacks are queued on the main
        // looper and only run at idle().
        assertTrue("delivered before the main looper ran", calls.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("onConfig", "onEq"), calls.map { it.first })
        val config = calls[0].second as ConfigState
        assertEquals(BatteryState(50, true), config.batteryState)
        assertEquals("1.0.07", config.versionState.version)
        assertEquals(Equalizer.CUSTOM_1, config.eqState.equalizer)
        assertEquals(EqualizerPoint(3, 6, 9, 12, 6, 0, 1), config.eqState.equalizerPoint)
        assertEquals(Find.FIND_ON, config.leftFindState.find)
        assertEquals(AncState(2, 1), config.ancState)
        assertTrue(config.dualDeviceState.isSwitchOn() && config.gameMode.isSwitchOn())
        // Movie sound and LDAC read as off because nothing in the payload sets them.
        assertTrue(!config.movieSoundState.isSwitchOn && !config.ldacState.isSwitchOn)
        // The EQ reply's points are also tenths: 60 gives 6 and 70 gives 7.
        assertEquals(EqualizerState(Equalizer.ROCK, EqualizerPoint(6, 6, 6, 6, 6, 6, 7)), calls[1].second)
        assertTrue(!offMain)
    }

    @Test
    fun commandFrameCarriesLengthZeroByteAndCrc() {
        val payload = byteArrayOf(0xFF.toByte(), 0xFF.toByte(), 30, 60, 90, 120, 60, 0, 10)
        // The frame is 0xFE, id 2, two length bytes 0 and 10 (the 9 payload bytes plus the zero
        // byte), the zero byte, the payload, and two CRC bytes.
        val expected = byteArrayOf(0xFE.toByte(), 2, 0, 10, 0) + payload + byteArrayOf(0x5A, 0x2E)
        assertArrayEquals(expected, formatCommandData(2, payload))
        // With an empty payload the length is 1, counting only the zero byte.
        assertArrayEquals(byteArrayOf(0xFE.toByte(), 20, 0, 1, 0), formatCommandData(20, ByteArray(0)).copyOf(5))
    }

    @Test
    fun failedStatusAndTruncatedFramesGiveNoCallback() {
        // A status of 1 marks the reply failed, so it yields no callback.
        manager.parseData(response(1, configPayload(), status = 1))
        // The config frame is 5 header bytes + 34 payload + 2 CRC = 41 bytes; cutting it to 20
        // leaves it incomplete.
        manager.parseData(response(1, configPayload()).copyOf(20))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Pair<String, Any?>>(), calls)
    }

    @Test
    fun eachResponseFrameOfOneReadEndsAtItsLengthAndTooShortDataIsDropped() {
        val found = mutableListOf<List<Byte>>()
        val analyser = StreamAnalyserImpl(object : StreamAnalyserListener {
            override fun onDataFound(frameType: FrameType, data: ByteArray) { found += data.toList() }
            override fun onOtaResponse(data: ByteArray) {}
        })
        val first = response(13, byteArrayOf(1, 5))
        val second = response(18, byteArrayOf(1))
        // Both frames arrive in one call; each found entry is its frame without the leading 0xFE,
        // ending where that frame's length says.
        analyser.analyse(TaskManagerWrapper(), first + second)
        // Three bytes cannot hold a full header, so nothing is reported for them.
        analyser.analyse(TaskManagerWrapper(), byteArrayOf(0xFE.toByte(), 1, 0))
        assertEquals(listOf(first.drop(1), second.drop(1)), found)
    }

    @Test
    fun dualAndLdacNotificationsReportTheirPayloadByte() {
        val parser = EarbudsParser(listener)
        // The first byte selects the callback (17 for dual device, 21 for LDAC) and the last byte
        // becomes the state value.
        parser.parseNotify(byteArrayOf(17, 0, 1, 1))
        parser.parseNotify(byteArrayOf(21, 0, 1, 0))
        assertEquals(listOf("onDualDevice" to DualDevicesState(1), "onLDAC" to LDACState(0)), calls)
    }
}
