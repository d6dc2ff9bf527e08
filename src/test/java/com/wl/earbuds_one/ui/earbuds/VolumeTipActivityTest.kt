/*
 * Checks the voice-prompt screen opened from settings, where two switches pick the prompt language
 * and a seek bar sets its volume. VOICE 1 checks the Chinese switch and VOICE 0 the English one.
 * Both a language tap and a bar release send the language together with the bar's volume.
 * openVoicePrompt must run first, because it fills the three lateinit fields.
 */
package com.wl.earbuds_one.ui.earbuds

import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.Switch
import com.wl.earbuds_one.bluetooth.connect.awaitMain
import com.wl.earbuds_one.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.EarbudsStandIn.Companion.VOICE
import standin.EarbudsStandIn.Companion.VOICE_VOLUME
import standin.ShadowEarbudsDevice

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class VolumeTipActivityTest {
    @get:Rule
    val host = AppHost()
    private val earbuds by lazy { host.earbuds() }
    private lateinit var english: Switch
    private lateinit var chinese: Switch
    private lateinit var bar: SeekBar

    /** Opens the screen with the earbuds reporting Chinese prompts at volume 40. */
    private fun openVoicePrompt() {
        earbuds[VOICE] = 1
        earbuds[VOICE_VOLUME] = 40
        val settings = host.openSettings(earbuds)
        settings.mDatabind.volumeTipLayout.performClick()
        val tip = (host.next(settings) as VolumeTipActivity).mDatabind
        english = tip.languageEn
        chinese = tip.languageCh
        bar = tip.voiceProgress
    }

    /**
     * The button is pressed only for the length of the click, as a finger would do.
     */
    private fun tap(button: CompoundButton) {
        button.isPressed = true
        button.performClick()
        button.isPressed = false
    }

    @Test
    fun theReportedVoiceChecksItsSwitchAndMovesTheBar() {
        openVoicePrompt()
        assertTrue(chinese.isChecked)
        assertFalse(english.isChecked)
        assertEquals(40, bar.progress)

        // Report 13 carries the new language and volume, so the switches swap and the bar moves to
        // 70.
        earbuds[VOICE] = 0
        earbuds[VOICE_VOLUME] = 70
        earbuds.report(13)
        awaitMain("reported voice") { english.isChecked }
        assertFalse(chinese.isChecked)
        assertEquals(70, bar.progress)
    }

    @Test
    fun tappingALanguageSendsItWithTheBarsVolumeAndUnchecksTheOther() {
        openVoicePrompt()
        // English goes out with the unchanged bar volume of 40, and the Chinese switch unchecks at
        // once, before any reply.
        tap(english)
        assertFalse(chinese.isChecked)
        awaitMain("english sent") { earbuds[VOICE] == 0 }
        assertEquals(40, earbuds[VOICE_VOLUME])
        assertTrue(english.isChecked)

        // Moving the bar without a release sends nothing, and the next language tap picks up the
        // 25.
        bar.progress = 25
        tap(chinese)
        assertFalse(english.isChecked)
        awaitMain("chinese sent") { earbuds[VOICE] == 1 }
        assertEquals(25, earbuds[VOICE_VOLUME])
    }

    @Test
    fun releasingTheBarSendsTheVolumeForTheCheckedLanguage() {
        openVoicePrompt()
        bar.progress = 65
        // The release alone sends 65 and keeps the checked language, Chinese (1).
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        awaitMain("volume sent") { earbuds[VOICE_VOLUME] == 65 }
        assertEquals(1, earbuds[VOICE])
        assertTrue(chinese.isChecked)
    }
}
