/*
 * Checks the custom equalizer editor, reached by stepping the detail screen's EQ card to the first
 * custom slot and clicking its title. Edits reach the earbuds as seven bands stored from EQ_POINTS
 * on, each at ten times its level. Confirming also writes the curve and name into SettingsUtils'
 * JSON preset list and the slot's name setting. Tests that seed SettingsUtils do so before
 * openEditor, so the editor opens on the seeded values.
 */
package com.wl.earbuds_one.ui.equalizer

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.connect.awaitMain
import com.wl.earbuds_one.data.model.entity.EqualizerData
import com.wl.earbuds_one.data.model.entity.EqualizerPoint
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.testing.AppHost
import com.wl.earbuds_one.ui.earbuds.EarbudsActivity
import com.wl.earbuds_one.utils.generateEqualizerData
import com.wl.earbuds_one.weight.card.EqualizerCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.EarbudsStandIn
import standin.EarbudsStandIn.Companion.EQ
import standin.EarbudsStandIn.Companion.EQ_POINTS
import standin.ShadowEarbudsDevice

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class EqActivityTest {
    @get:Rule
    val host = AppHost()
    private lateinit var earbuds: EarbudsStandIn
    private lateinit var detail: EarbudsActivity

    /** The detail screen's EQ card stepped on to custom 1, and the editor it opens. */
    private fun openEditor(): EqActivity {
        earbuds = host.earbuds(connectedToPhone = true)
        detail = host.openEarbuds(earbuds)
        // Steps at most five times; once the index is 3, the remaining passes do nothing. Each
        // step waits until CurrentDeviceManager reports the picked preset, so the next click
        // starts from the acknowledged state.
        repeat(5) {
            if (card().index == 3) return@repeat
            card().requireViewById<View>(R.id.iv_next).performClick()
            val picked = Equalizer.values()[card().index]
            awaitMain("$picked on the earbuds") { CurrentDeviceManager.eqState.equalizer == picked }
        }
        card().requireViewById<View>(R.id.tv_equalizer).performClick()
        // Idled once so that work the editor posts while opening has run.
        return (host.next(detail) as EqActivity).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun card() = detail.requireViewById<EqualizerCard>(R.id.eq_select_layout)

    private fun cardText() = card().requireViewById<TextView>(R.id.tv_equalizer).text.toString()

    /**
     * Each band is stored at ten times its level, so a stored 120 reads as 12.
     */
    private fun earbudsBands() = (0 until 7).map { earbuds[EQ_POINTS + it] / 10 }

    /**
     * Parses the stored JSON list and takes the entry for eq. first throws if that slot is
     * missing.
     */
    private fun stored(eq: Equalizer) = Gson().fromJson<List<EqualizerData>>(
        SettingsUtils.equalizerConfigList, object : TypeToken<List<EqualizerData>>() {}.type
    ).first { it.equalizer == eq }

    private fun confirm(editor: EqActivity, name: String) {
        editor.requireViewById<EditText>(R.id.custom_name).setText(name)
        editor.requireViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun draggingABandSendsTheWholeCurveAndResetRestoresTheDefault() {
        val view = openEditor().equalizerView
        // Zeroes the seven band values, so the wait below passes only once a new curve arrives.
        earbuds.state.fill(0, EQ_POINTS, EQ_POINTS + 7)
        // Counts the earlier 2 commands, so the drag can be shown to add exactly one.
        val sent = earbuds.commands.count { it == 2 }
        val axis = 32 * view.resources.displayMetrics.density
        // The plot starts after a 32 dp axis, and x lands 2.5 column widths into the seven
        // columns, the middle of index 2. A tap at y 0, the top, lifts that band to 12 and leaves
        // the others at 6.
        val x = view.paddingLeft + axis + (view.width - view.paddingLeft - view.paddingRight - axis) / 7 * 2.5f
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 0f, 0))

        assertEquals(listOf(6, 6, 12, 6, 6, 6, 6), view.levelList)
        awaitMain("curve on the earbuds") { earbudsBands() == view.levelList }
        assertEquals(sent + 1, earbuds.commands.count { it == 2 })

        // Reset returns the view to the default EqualizerPoint curve.
        view.rootView.requireViewById<View>(R.id.reset_btn).performClick()
        assertEquals(EqualizerPoint().toList(), view.levelList)
    }

    @Test
    fun confirmingSendsAndStoresTheCurveAndNameAndTheCardShowsIt() {
        val editor = openEditor()
        // The curve is set straight on the view, then confirmed under the name "Night".
        editor.equalizerView.setLevelList(listOf(1, 2, 3, 4, 5, 6, 7))
        confirm(editor, "Night")

        awaitMain("curve on the earbuds") { earbudsBands() == listOf(1, 2, 3, 4, 5, 6, 7) }
        assertEquals("Night", stored(Equalizer.CUSTOM_1).title)
        assertEquals(EqualizerPoint(1, 2, 3, 4, 5, 6, 7), stored(Equalizer.CUSTOM_1).equalizerPoint)
        assertEquals("Night", SettingsUtils.eqCustome1Name)
        // Back on the detail screen, the card shows the slot's stored name.
        host.backTo(detail)
        assertEquals("Night", cardText())
    }

    @Test
    fun confirmingAnEmptyNameShowsTheSlotsDefaultName() {
        SettingsUtils.eqCustome1Name = "Old"
        val editor = openEditor()
        assertEquals("Old", editor.requireViewById<EditText>(R.id.custom_name).text.toString())
        // An empty name is stored as empty in both places, and the card falls back to
        // equalizer_custom.
        confirm(editor, "")

        assertEquals("", stored(Equalizer.CUSTOM_1).title)
        assertEquals("", SettingsUtils.eqCustome1Name)
        host.backTo(detail)
        assertEquals(host.app.getString(com.wl.resource.R.string.equalizer_custom), cardText())
    }

    @Test
    fun theDropDownSwitchesToAnotherSlotWithItsStoredCurveAndName() {
        // Only CUSTOM_2's curve is replaced in the default list, and this happens before the
        // editor opens.
        SettingsUtils.equalizerConfigList = GsonUtils.toJson(generateEqualizerData(host.app).onEach {
            if (it.equalizer == Equalizer.CUSTOM_2) it.equalizerPoint = EqualizerPoint(12, 10, 8, 6, 4, 2, 0)
        })
        SettingsUtils.eqCustome2Name = "Bass+"
        val editor = openEditor()
        editor.requireViewById<View>(R.id.arrow_down_menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(host.app).latestPopupWindow
        val rows = popup.contentView.requireViewById<RecyclerView>(R.id.list_menu)
        // Row 1 of the drop-down shows the CUSTOM_2 name.
        assertEquals("Bass+", (rows.getChildAt(1) as TextView).text.toString())
        rows.getChildAt(1).performClick()

        assertFalse(popup.isShowing)
        assertEquals("Bass+", editor.requireViewById<EditText>(R.id.custom_name).text.toString())
        assertEquals(listOf(12, 10, 8, 6, 4, 2, 0), editor.equalizerView.levelList)
        confirm(editor, "Bass+")
        awaitMain("slot 2 on the earbuds") { earbuds[EQ] == Equalizer.CUSTOM_2.value && earbudsBands()[0] == 12 }
        // Confirming after the switch writes slot 2 and sends its curve, while slot 1's stored
        // curve stays null.
        assertNull(stored(Equalizer.CUSTOM_1).equalizerPoint)
    }

    @Test
    fun anEqIdThatMatchesNoPresetFinishes() {
        SettingsUtils.equalizerConfigList = GsonUtils.toJson(generateEqualizerData(host.app))
        // An id one above BOOM's, which matches no preset, makes the editor finish at once.
        val intent = Intent(host.app, EqActivity::class.java).putExtra("EQ_ID", Equalizer.BOOM.value + 1)
        assertTrue(host.launch(EqActivity::class.java, intent).isFinishing)
    }
}
