/*
 * Drives the firmware upgrade screen end to end: the API server serves or withdraws a version, the
 * earbuds answer on their serial link through EarbudsOta, and the test walks from the detail
 * screen through settings to UpgradeActivity. Progress is observed by recording every text the
 * status and progress views take, and outcomes are checked in the image EarbudsOta ends up with,
 * the view model's download task and the tip or fail dialogs. Damaged packets are set on ota to
 * reach the fail sheet and its retry. The order matters: openUpgrade sets up server and earbuds,
 * and startWhenReady taps start only after the link has carried data.
 */
package com.wl.earbuds_one.ui.upgrade

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.ui.dialog.UpgradeFailDialog
import com.wl.earbuds_one.ui.dialog.UpgradeTipDialog
import com.wl.earbuds_one.ui.earbuds.SettingActivity
import com.wl.earbuds_one.ui.home.DeviceListActivity
import com.wl.earbuds_one.testing.AppHost
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.ApiServer
import standin.EarbudsOta
import standin.EarbudsStandIn
import standin.ShadowEarbudsDevice
import java.io.FilterInputStream
import kotlin.random.Random
import com.wl.resource.R as Res

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class UpgradeActivityTest {
    @get:Rule
    val host = AppHost()
    /**
     * Serves the upgrade protocol on the earbuds side and keeps what was installed, which the
     * tests compare with firmware byte for byte.
     */
    private val ota = EarbudsOta()
    /**
     * A fixed seed gives the same 30,000 bytes on every run, so a failure can be repeated exactly.
     */
    private val firmware = Random(15).nextBytes(30_000)
    @Volatile
    private var otaLinkUsed = false
    /**
     * lateinit because openUpgrade assigns it; lowBatteryOrOffline uses it later to drop the
     * links.
     */
    private lateinit var earbuds: EarbudsStandIn

    /** Earbuds connected, detail screen, settings (the server's version in), its upgrade row. */
    private fun openUpgrade(battery: Int = 80, versionServed: Boolean = true): UpgradeActivity {
        // Serving 1.0.9 gives the settings screen a newer version to offer; withdrawing it leaves
        // the installed version as the latest.
        if (versionServed) host.server.serveFirmware("1.0.9", firmware) else host.server.withdrawFirmware(null)
        // The delay between file pieces spreads the download over several looper turns, so its
        // percentages appear as separate texts.
        host.server.filePieceDelayMs = 20
        earbuds = host.earbuds()
        // Sets the battery level the earbuds report; the 20 in the low-battery test has to fall
        // below the screen's threshold.
        earbuds[EarbudsStandIn.BATTERY] = battery
        earbuds.sppHandler = { input, out ->
            ota.serve(object : FilterInputStream(input) {
                // Wraps the link input so the first bulk read sets otaLinkUsed before the bytes
                // reach ota.
                override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, len).also { otaLinkUsed = true }
            }, out)
        }
        val detail = host.openEarbuds(earbuds)
        detail.mDatabind.toolbar.ivMore.performClick()
        val settings = host.next(detail) as SettingActivity
        // The upgrade row is tapped only after the version lookup has produced a value, so
        // UpgradeActivity opens with the server's answer available.
        host.runUntil("version lookup") { settings.mViewModel.versionState.value != null }
        settings.mDatabind.upgradeOta.performClick()
        return host.next(settings) as UpgradeActivity
    }

    private fun UpgradeActivity.startButton() = mDatabind.upgradeOtaTips

    /**
     * Attaches a TextWatcher and returns a live list that collects every text the view takes after
     * each change, in order.
     */
    private fun TextView.record() = mutableListOf<String>().also {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                it += s.toString()
            }
        })
    }

    private fun startWhenReady(upgrade: UpgradeActivity) {
        // Tapping start only after the earbuds side has read from the link means the upgrade
        // begins on an open channel.
        host.runUntil("OTA link") { otaLinkUsed }
        upgrade.startButton().performClick()
    }

    /** Does [action], then waits for it to lead to a new dialog of type [T]. */
    private inline fun <reified T : Dialog> awaitDialog(action: () -> Unit): T {
        // Counts the dialogs shown so far; only those shown after the action are considered, so an
        // older dialog of type T cannot satisfy the wait.
        val before = ShadowDialog.getShownDialogs().size
        action()
        host.runUntil("${T::class.simpleName}") { ShadowDialog.getShownDialogs().drop(before).any { it is T && it.isShowing } }
        // If the action led to several dialogs of type T, the newest one is returned.
        return ShadowDialog.getShownDialogs().drop(before).last { it is T } as T
    }

    @Test
    fun firmwareDownloadsGoesToTheEarbudsAndConfirmOpensTheDeviceList() {
        val upgrade = openUpgrade()
        assertEquals(upgrade.getString(Res.string.current_version, "1.0.03"), upgrade.mDatabind.versionTips.text.toString())
        assertEquals(upgrade.getString(Res.string.size, ApiServer.sizeText(30_000)), upgrade.mDatabind.otaSizeTips.text.toString())
        val status = upgrade.mDatabind.upgradeStatus.record()
        val progress = upgrade.mDatabind.upgradeProgress.record()

        // The success tip dialog is the end point of both download and transfer, so all the
        // recorded texts are complete once it appears.
        val success = awaitDialog<UpgradeTipDialog> { startWhenReady(upgrade) }

        assertTrue(status.toString(), status.any { it.matches(Regex("Downloading \\d+%")) })
        // Leading "0%" entries are dropped before the rest are parsed as integers; a text without
        // that suffix and not a number would throw here.
        val otaPercents = progress.dropWhile { it == "0%" }.map { it.removeSuffix("%").toInt() }
        assertTrue(progress.toString(), otaPercents.size > 10)
        // Comparing with the sorted and deduplicated copy proves the percentages only ever rise,
        // with no repeats; for example 0,3,3,7 would fail.
        assertEquals(otaPercents.sorted().distinct(), otaPercents)
        assertEquals(100, otaPercents.last())
        assertEquals(upgrade.getString(Res.string.upgrade_restart), upgrade.mDatabind.upgradeStatus.text.toString())
        assertArrayEquals(firmware, ota.installed)

        success.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(DeviceListActivity::class.java.name, shadowOf(upgrade).nextStartedActivity.component!!.className)
        assertTrue(upgrade.isFinishing)
    }

    @Test
    fun lowBatteryOrOfflineRefusesAndNothingDownloads() {
        // Battery 20 makes the start tap refuse with the low-battery hint before anything is
        // fetched.
        val upgrade = openUpgrade(battery = 20)
        upgrade.startButton().performClick()
        assertEquals(upgrade.getString(Res.string.upgrade_hint_1), latestToast())

        // Dropping the links makes the device go offline; the second tap then shows the offline
        // hint.
        earbuds.dropLinks()
        host.runUntil("offline") { !CurrentDeviceManager.isOnline }
        upgrade.startButton().performClick()
        assertEquals(upgrade.getString(Res.string.upgrade_hint), latestToast())
        // Neither refusal created a download task or revealed the progress layout.
        assertNull(upgrade.mViewModel.downloadTask)
        assertEquals(View.GONE, upgrade.mDatabind.upgradeLayout.visibility)
    }

    @Test
    fun badImageEndsInTheFailSheetWhoseConfirmDownloadsAndTriesAgain() {
        val upgrade = openUpgrade()
        // Damage is injected at data packet 3, so the transfer fails after some data and nothing
        // is installed.
        ota.damageDataPacket = 3
        val fail = awaitDialog<UpgradeFailDialog> { startWhenReady(upgrade) }
        assertNull(ota.installed)
        // Kept so the retry can be shown to start a new download task and not to reuse this one.
        val firstDownload = upgrade.mViewModel.downloadTask

        // After this change the retry from the fail sheet installs the full image.
        ota.damageDataPacket = -1
        awaitDialog<UpgradeTipDialog> { fail.findViewById<View>(R.id.btn_agree).performClick() }
        assertTrue(firstDownload !== upgrade.mViewModel.downloadTask)
        assertArrayEquals(firmware, ota.installed)
    }

    @Test
    fun afterAFailureCancelledTheToolbarClosesTheScreen() {
        val upgrade = openUpgrade()
        // Packet 0 is damaged, so this run fails at once and leads to the fail sheet.
        ota.damageDataPacket = 0
        awaitDialog<UpgradeFailDialog> { startWhenReady(upgrade) }.findViewById<View>(R.id.btn_reject).performClick()
        upgrade.mDatabind.toolbar.ivBack.performClick()
        assertTrue(upgrade.isFinishing)
    }

    @Test
    fun withoutANewerVersionTheScreenSaysLatestAndHidesStart() {
        val upgrade = openUpgrade(versionServed = false)
        // Without a served version the screen names the current version as the latest and hides
        // the start button.
        assertEquals(upgrade.getString(Res.string.current_verion_is_latest, "1.0.03"), upgrade.mDatabind.versionTips.text.toString())
        assertEquals(View.GONE, upgrade.startButton().visibility)
    }

    @Suppress("DEPRECATION")
    private fun latestToast() =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
}
