/*
 * Exercises the earbuds detail screen against an earbuds object whose state the tests set and read
 * by named offsets. Commands flow one way, from taps and seek-bar releases on the screen into that
 * state, and awaitMain polls until they land. The other way, report() pushes state back and the
 * controls follow it without echoing it. Firmware tests set the host server's version first,
 * because the screen looks it up on opening and may offer an upgrade sheet.
 */
package com.wl.earbuds_one.ui.earbuds

import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.connect.awaitMain
import com.wl.earbuds_one.data.model.entity.AncState
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.testing.AppHost
import com.wl.earbuds_one.testing.screen
import com.wl.earbuds_one.ui.dialog.UpgradeTipDialog
import com.wl.earbuds_one.ui.home.DeviceListActivity
import com.wl.earbuds_one.ui.upgrade.UpgradeActivity
import com.wl.earbuds_one.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.EarbudsStandIn
import standin.EarbudsStandIn.Companion.BATTERY
import standin.EarbudsStandIn.Companion.DUAL
import standin.EarbudsStandIn.Companion.EQ
import standin.EarbudsStandIn.Companion.GAME
import standin.EarbudsStandIn.Companion.LDAC
import standin.EarbudsStandIn.Companion.MOVIE
import standin.EarbudsStandIn.Companion.RESTRICT
import standin.EarbudsStandIn.Companion.RESTRICT_ON
import standin.EarbudsStandIn.Companion.STANDBY
import standin.EarbudsStandIn.Companion.VERSION
import standin.EarbudsStandIn.Companion.WEAR_TIMEOUT
import standin.ShadowEarbudsDevice

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class EarbudsActivityTest {
    @get:Rule
    val host = AppHost()

    /**
     * Keeps the view pressed only around the click, as a finger would. Controls moved by reported
     * state, which get no such press, are expected to send nothing; see
     * stateTheEarbudsReportMovesTheControlsWithoutSendingBack.
     */
    private fun tap(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
    }

    /**
     * Sets the bar, then calls its stop-tracking callback directly, because the release is what
     * sends the value. Setting progress alone stands for the drag.
     */
    private fun release(bar: SeekBar, progress: Int) {
        bar.progress = progress
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    /**
     * The resource id the drawable was created from, so the battery bar's low and normal images
     * can be told apart.
     */
    private fun drawableRes(drawable: Drawable) = shadowOf(drawable).createdFromResId

    @Test
    fun showsNameBatteryAndEqAndSteppingTheCardSendsThePreset() {
        val earbuds = host.earbuds()
        // 15% picks battery_progress_low below, while 60% in the reporting test picks
        // battery_progress_nor.
        earbuds[BATTERY] = 15
        earbuds[EQ] = Equalizer.BOOM.value
        earbuds[MOVIE] = 1
        val screen = host.openEarbuds(earbuds).mDatabind

        assertEquals(earbuds.name, screen.productName.text.toString())
        assertEquals("15%", screen.batteryText.text.toString())
        assertEquals(15, screen.batteryProgress.progress)
        assertEquals(R.drawable.battery_progress_low, drawableRes(screen.batteryProgress.progressDrawable))
        val card = screen.eqSelectLayout
        assertEquals("Super bass", card.requireViewById<TextView>(R.id.tv_equalizer).text.toString())

        // Stepping back from BOOM ("Super bass") lands on RELAX, shown as "Bass". Sending a preset
        // also clears MOVIE, so the movie switch unchecks once the reply arrives.
        card.requireViewById<View>(R.id.iv_previous).performClick()
        awaitMain("eq sent") { earbuds[EQ] == Equalizer.RELAX.value && earbuds[MOVIE] == 0 }
        awaitMain("movie reply") { !screen.soundsSwitch.isChecked }
        assertEquals("Bass", card.requireViewById<TextView>(R.id.tv_equalizer).text.toString())
    }

    @Test
    fun eachAncButtonSendsItsModeAndTheReportedModeChecksIt() {
        val earbuds = host.earbuds()
        val activity = host.openEarbuds(earbuds)
        val screen = activity.mDatabind
        var reply: AncState? = null
        CurrentDeviceManager.observeAncState(activity) { reply = it }
        // The list order is the mode number: normalSelect is 0, noiseReduce 1, transAnc 2,
        // windSelect 3 and listenSelect 4. Each tap must leave exactly that one button checked
        // across all five.
        val buttons = listOf(screen.normalSelect, screen.noiseReduce, screen.transAnc, screen.windSelect, screen.listenSelect)
        buttons.forEachIndexed { mode, button ->
            tap(button)
            awaitMain("anc $mode") { earbuds.ancMode == mode && reply == AncState(mode) }
            assertEquals(listOf(button), buttons.filter { it.isChecked })
        }
        // the mode the earbuds report in their config picks the button, whichever group it is in
        listOf(3, 1, 4, 0).forEach { mode ->
            earbuds.ancMode = mode
            // The order 3, 1, 4, 0 jumps between buttons, so each report has to uncheck a
            // different previous one.
            earbuds.report(1)
            awaitMain("reported anc $mode") { buttons.filter { it.isChecked } == listOf(buttons[mode]) }
        }
    }

    @Test
    fun switchesAndBarsSendTheirValues() {
        val earbuds = host.earbuds()
        val screen = host.openEarbuds(earbuds).mDatabind

        tap(screen.wearTimeSwitch)
        // Turning the switch on sends step 1 and shows the bar's group. Turning it off sends 0.
        awaitMain("wear timeout on") { earbuds[WEAR_TIMEOUT] == 1 && screen.wearTimeOutBar.progress == 1 }
        assertEquals(View.VISIBLE, screen.wearViewGroup.visibility)
        release(screen.wearTimeOutBar, 4)
        awaitMain("wear timeout step") { earbuds[WEAR_TIMEOUT] == 4 }
        tap(screen.wearTimeSwitch)
        awaitMain("wear timeout off") { earbuds[WEAR_TIMEOUT] == 0 }

        tap(screen.autoCancelSwitch)
        // Auto power-off steps map 1 to 15, 2 to 30 (seen in the reporting test) and 3 to 60.
        awaitMain("power-off on") { earbuds[STANDBY] == 15 && screen.autoCancelBar.progress == 1 }
        release(screen.autoCancelBar, 3)
        awaitMain("power-off step") { earbuds[STANDBY] == 60 }

        tap(screen.volumeSwitch)
        // For the volume limit, switching on sends 80, step 2 is 86 and step 3 is 92, which is
        // also shown as "92 dB".
        awaitMain("volume limit on") { earbuds[RESTRICT_ON] == 1 && earbuds[RESTRICT] == 80 }
        release(screen.volumeLimitBar, 3)
        awaitMain("volume limit step") { earbuds[RESTRICT] == 92 && screen.volumeDb.text.toString() == "92 dB" }
        assertEquals(3, screen.volumeLimitBar.progress)

        tap(screen.dualCheckbox)
        tap(screen.gameMode)
        tap(screen.soundsSwitch)
        // These three are tapped without waiting between them, so all must have landed by the end.
        awaitMain("dual, game, movie") { earbuds[DUAL] == 1 && earbuds[GAME] == 1 && earbuds[MOVIE] == 1 }
    }

    @Test
    fun ldacAsksFirstAndOnceConfirmedGreysOutGameAndDual() {
        // With the server offering the earbuds' own version, no upgrade sheet appears and the
        // latest dialog is the LDAC hint.
        host.server.serveFirmware("1.0.03", ByteArray(100)) // the earbuds' own version: no upgrade offer comes
        val earbuds = host.earbuds()
        val screen = host.openEarbuds(earbuds).mDatabind

        // The tap only opens a hint dialog, and until it is confirmed the earbuds' commands must
        // not include 21.
        tap(screen.ldacSwitch)
        shadowOf(Looper.getMainLooper()).idle()
        val hint = ShadowDialog.getLatestDialog()
        assertTrue(hint.isShowing)
        assertFalse(21 in earbuds.commands)

        hint.requireViewById<View>(R.id.btn_confirm).performClick()
        // Confirming greys out game mode and dual at once, before the earbuds answer. The idle
        // below checks that the reply does not undo this, with dual at half alpha.
        assertFalse(screen.gameMode.isClickable)
        assertFalse(screen.dualCheckbox.isClickable)
        awaitMain("ldac sent") { earbuds[LDAC] == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.gameMode.isClickable)
        assertEquals(0.5f, screen.dualCheckbox.alpha)

        // Turning LDAC off makes both controls clickable again straight away.
        tap(screen.ldacSwitch)
        assertTrue(screen.gameMode.isClickable && screen.dualCheckbox.isClickable)
        awaitMain("ldac off") { earbuds[LDAC] == 0 }
    }

    @Test
    fun stateTheEarbudsReportMovesTheControlsWithoutSendingBack() {
        val earbuds = host.earbuds()
        val screen = host.openEarbuds(earbuds).mDatabind
        earbuds[BATTERY] = 60
        earbuds[WEAR_TIMEOUT] = 3
        earbuds[STANDBY] = 30
        earbuds[RESTRICT_ON] = 1
        earbuds[RESTRICT] = 86
        earbuds[DUAL] = 1
        earbuds[GAME] = 1
        // One report moves every control: wear timeout 3 moves its bar to 3, standby 30 moves its
        // bar to 2, and limit 86 moves its bar to 2.
        earbuds.report(1)
        awaitMain("config") { screen.batteryText.text.toString() == "60%" }
        assertEquals(R.drawable.battery_progress_nor, drawableRes(screen.batteryProgress.progressDrawable))
        assertTrue(screen.wearTimeSwitch.isChecked)
        assertEquals(3, screen.wearTimeOutBar.progress)
        assertTrue(screen.autoCancelSwitch.isChecked)
        assertEquals(2, screen.autoCancelBar.progress)
        assertTrue(screen.volumeSwitch.isChecked)
        assertEquals(2, screen.volumeLimitBar.progress)
        assertTrue(screen.dualCheckbox.isChecked && screen.gameMode.isChecked)

        earbuds[LDAC] = 1
        // LDAC reported as on greys out game mode just as a confirmed tap does.
        earbuds.report(21)
        awaitMain("ldac") { screen.ldacSwitch.isChecked }
        assertFalse(screen.gameMode.isClickable)
        // Only command 1 ever went out, so none of the reported changes was sent back.
        assertEquals(listOf(1), earbuds.commands.toList())
    }

    @Test
    fun goingOfflineReturnsToTheList() {
        val earbuds = host.earbuds()
        val activity = host.openEarbuds(earbuds)
        // Once the links drop, the screen finishes and starts DeviceListActivity.
        earbuds.dropLinks()
        awaitMain("finished") { activity.isFinishing }
        assertEquals(DeviceListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun firmwareNewerByNumberThanTheServersIsNotOfferedAnUpgrade() {
        val earbuds = host.earbuds()
        "1.0.10".toByteArray().copyInto(earbuds.state, VERSION) // the server offers 1.0.9
        val activity = host.openEarbuds(earbuds)
        // Waits on the view model's version state, then idles so that any dialog it would post has
        // had its chance to show.
        host.runUntil("version lookup") { activity.mViewModel.versionState.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun afterARotationTheUpgradeOfferOpensOnTheNewScreen() {
        // "1.0.04" is newer than the earbuds' version, so the sheet is offered.
        host.server.serveFirmware("1.0.04", ByteArray(2048))
        val activity = host.openEarbuds(host.earbuds())
        awaitMain("upgrade sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // recreate stands for a rotation. The sheet must show again, attached to the new activity.
        val rotated = host.recreate(activity)
        awaitMain("sheet on the new screen") { ShadowDialog.getLatestDialog().let { it.screen === rotated && it.isShowing } }
    }

    @Test
    fun newerFirmwareOffersTheUpgradeOnce() {
        host.server.serveFirmware("1.0.04", ByteArray(2048) { it.toByte() })
        val earbuds = host.earbuds()
        val activity = host.openEarbuds(earbuds)
        awaitMain("upgrade sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog() as UpgradeTipDialog
        // A second report must not open a second sheet, so the count of shown dialogs stays at
        // one.
        earbuds[BATTERY] = 70
        earbuds.report(1)
        awaitMain("config again") { activity.mDatabind.batteryText.text.toString() == "70%" }
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        // Confirming starts UpgradeActivity carrying the server's version bean. After that, a
        // later report leaves the sheet closed.
        sheet.requireViewById<View>(R.id.btn_confirm).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UpgradeActivity::class.java.name, started.component!!.className)
        assertEquals("1.0.04", (started.getSerializableExtra(Constants.EARBUDS_VERSION) as EarbudsVersionBean).versionName)
        earbuds[BATTERY] = 75
        earbuds.report(1)
        awaitMain("config after confirm") { activity.mDatabind.batteryText.text.toString() == "75%" }
        assertFalse(sheet.isShowing)
    }
}
