/*
 * Drives the rename screen reached from the settings screen's device-name row, and checks what
 * leaving it does. Each test opens the screen through openRename, edits the name field, then
 * presses the toolbar back button. A valid name is trimmed and written both to the stored row and
 * to CurrentDeviceManager. An empty or blank name shows a toast and keeps the screen open.
 */
package com.wl.earbuds_one.ui.device

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.connect.awaitMain
import com.wl.earbuds_one.testing.AppHost
import com.wl.resource.R
import com.wl.earbuds_one.ui.earbuds.openSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.ShadowEarbudsDevice

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class DeviceNameActivityTest {
    @get:Rule
    val host = AppHost()
    /**
     * Lazy, so host.earbuds() runs inside a test after the rule has started, not while the class
     * is being built.
     */
    private val earbuds by lazy { host.earbuds() }

    /**
     * Opens settings for the earbuds, clicks the name row and takes the activity it started. The
     * cast fails if any other screen came next.
     */
    private fun openRename(): DeviceNameActivity {
        val settings = host.openSettings(earbuds)
        settings.mDatabind.clDeviceName.performClick()
        return host.next(settings) as DeviceNameActivity
    }

    private val DeviceNameActivity.field get() = mDatabind.etName

    private fun DeviceNameActivity.back() = mDatabind.toolbar.ivBack.performClick()

    @Test
    fun backSavesTheNewNameToTheRowAndTheCurrentDevice() {
        val rename = openRename()
        // The field opens holding the earbuds' current name.
        assertEquals(earbuds.name, rename.field.text.toString())
        rename.field.setText(" Office buds ")
        rename.back()
        assertTrue(rename.isFinishing)
        // The rename reaches CurrentDeviceManager asynchronously, so this waits on it before
        // reading the row. " Office buds " arrives trimmed as "Office buds".
        awaitMain("renamed") { CurrentDeviceManager.onemDevice!!.name == "Office buds" }
        assertEquals("Office buds", host.savedRow(earbuds)!!.name)
        assertEquals("Office buds", CurrentDeviceManager.name)
    }

    @Test
    fun anEmptyOrBlankNameShowsTheMessageAndStays() {
        val rename = openRename()
        for (name in listOf("", "   ")) {
            // Reset on each pass, so getLatestToast returns this pass's toast and not the one left
            // by the empty name.
            ShadowToast.reset()
            rename.field.setText(name)
            rename.back()
            val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!
            assertEquals(rename.getString(R.string.name_is_empty), toast.text.toString())
            assertFalse(rename.isFinishing)
        }
        // Neither rejected name reached the stored row.
        assertEquals(earbuds.name, host.savedRow(earbuds)!!.name)
    }

    @Test
    fun theFocusedFieldTakesTheHighlightedBackground() {
        val field = openRename().field
        // The field already has focus when the screen opens, with no tap, and its background takes
        // main_color.
        assertTrue(field.hasFocus())
        assertEquals(field.context.getColor(R.color.main_color), (field.background as GradientDrawable).color!!.defaultColor)
    }
}
