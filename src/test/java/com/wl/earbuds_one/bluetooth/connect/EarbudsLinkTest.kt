/*
 * Checks the classic Bluetooth link to one earbuds device end to end through ClassicManager and
 * CurrentDeviceManager. Before each test, connect() stores register values in an EarbudsStandIn,
 * sets it as the current device and connects it. It then waits until the reply to the connection's
 * config request has filled CurrentDeviceManager's state. The tests then read that state, send
 * setting commands and check both the earbuds' registers and the state that comes back, or drop
 * the link. ANC and game mode arrive through observers bound to a hand-driven lifecycle owner, so
 * they are kept in fields.
 */
package com.wl.earbuds_one.bluetooth.connect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import cn.wandersnail.bluetooth.BTManager
import cn.wandersnail.commons.poster.ThreadMode
import com.tencent.mmkv.MMKV
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.bluetooth.earbuds.setAnc
import com.wl.earbuds_one.bluetooth.earbuds.setEq
import com.wl.earbuds_one.bluetooth.earbuds.setFind
import com.wl.earbuds_one.bluetooth.earbuds.setGameMode
import com.wl.earbuds_one.data.model.entity.AncState
import com.wl.earbuds_one.data.model.entity.EqualizerPoint
import com.wl.earbuds_one.data.model.entity.GameMode
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.model.eumn.Find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.EarbudsStandIn
import standin.EarbudsStandIn.Companion.ANC
import standin.EarbudsStandIn.Companion.EQ
import standin.EarbudsStandIn.Companion.EQ_POINTS
import standin.EarbudsStandIn.Companion.FIND
import standin.EarbudsStandIn.Companion.GAME
import standin.ShadowEarbudsDevice

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class EarbudsLinkTest {
    /**
     * Installed when the test instance is built, so JUnit's new instance per test gives each test
     * its own earbuds; tearDown resets the registry they are installed in.
     */
    private val earbuds = EarbudsStandIn.install(EarbudsStandIn("00:11:22:33:44:55"))
    /**
     * A lifecycle owner whose state the test sets by hand, so the observers added in connect() are
     * bound to a lifecycle that is already resumed.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }
    /**
     * Last values delivered by the observers; they stay null until a delivery, and the tests read
     * them with !! only after connect() has waited for the config reply.
     */
    private var anc: AncState? = null
    private var game: GameMode? = null

    @Before
    fun connect() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), "${RuntimeEnvironment.getApplication().filesDir}/mmkv")
        // Builds the BTManager instance that tearDown later fetches with getInstance(), with
        // methods running on a background thread by default.
        BTManager.Builder().setMethodDefaultThreadMode(ThreadMode.BACKGROUND).build()
        // Clears device managers left by an earlier test before this one connects.
        ClassicManager.removeAllDeviceManager()
        // Resumed before observing, so the observers count as active as soon as they are added.
        owner.registry.currentState = Lifecycle.State.RESUMED
        CurrentDeviceManager.observeAncState(owner) { anc = it }
        CurrentDeviceManager.observeGameModeState(owner) { game = it }
        // 0x80 or 57 is 185: the top bit is read as charging and the low bits as the level, which
        // the test asserts as batteryCharge true and batteryCap 57.
        earbuds[EarbudsStandIn.BATTERY] = 0x80 or 57
        earbuds[EQ] = Equalizer.BOOM.value
        earbuds[ANC] = 2
        earbuds[GAME] = 1
        // The current row and device are set before connecting, so the replies are applied to this
        // device.
        CurrentDeviceManager.onemDevice = OnemDevice(
            name = "Buds", deviceName = "Buds", macAddress = earbuds.address,
            classicAddress = earbuds.address, type = "buds"
        )
        CurrentDeviceManager.device = earbuds.device
        ClassicManager.connect(earbuds.device)
        // The battery level is the signal that the config reply has been parsed and applied; the
        // other config fields are asserted without a further wait.
        awaitMain("config") { CurrentDeviceManager.batteryState.batteryCap == 57 }
    }

    @After
    fun tearDown() {
        // Connections are released before the earbuds registry is reset, and the current row is
        // cleared so the next test starts with no device.
        BTManager.getInstance().releaseAllConnections()
        EarbudsStandIn.reset()
        CurrentDeviceManager.onemDevice = null
    }

    @Test
    fun connectingBringsTheEarbudsStateOnline() {
        assertTrue(CurrentDeviceManager.isOnline)
        assertTrue(CurrentDeviceManager.batteryState.batteryCharge)
        assertEquals(Equalizer.BOOM, CurrentDeviceManager.eqState.equalizer)
        assertEquals(2, anc!!.position)
        assertTrue(game!!.isSwitchOn())
        assertEquals("1.0.03", CurrentDeviceManager.versionState.version)
        // Connecting sends exactly one command, id 1, the same id whose reply ProtocolManagerTest
        // parses as the config frame.
        assertEquals(listOf(1), earbuds.commands.toList())
    }

    @Test
    fun commandsChangeTheEarbudsAndTheRepliesComeBack() {
        // The earbuds store points ten times larger: the seventh point, 7, lands as 70 at
        // EQ_POINTS + 6, and CUSTOM_1 is written as the byte 255.
        setEq(Equalizer.CUSTOM_1, EqualizerPoint(1, 2, 3, 4, 5, 6, 7))
        awaitMain("eq") { CurrentDeviceManager.eqState.equalizer == Equalizer.CUSTOM_1 }
        assertEquals(EqualizerPoint(1, 2, 3, 4, 5, 6, 7), CurrentDeviceManager.eqState.equalizerPoint)
        assertEquals(255, earbuds[EQ])
        assertEquals(70, earbuds[EQ_POINTS + 6])
        // The chosen mode is also kept in SettingsUtils once the reply is applied.
        assertEquals(Equalizer.CUSTOM_1.value, SettingsUtils.equalizerModeId)

        setAnc(AncState(0))
        awaitMain("anc") { anc?.position == 0 }
        assertEquals(0, earbuds[ANC])

        setFind(true)
        awaitMain("find") { CurrentDeviceManager.leftFindState.find == Find.FIND_ON }
        assertEquals(1, earbuds[FIND])

        setGameMode(false)
        awaitMain("game mode") { game?.isSwitchOn() == false }
        assertEquals(0, earbuds[GAME])
    }

    @Test
    fun goingOfflineIsSeen() {
        earbuds.dropLinks()
        awaitMain("offline") { !CurrentDeviceManager.isOnline }
        // With a null connection, null == false is false, so this also fails when no connection
        // exists for the address.
        assertTrue(BTManager.getInstance().getConnection(earbuds.address)?.isConnected == false)
    }
}
