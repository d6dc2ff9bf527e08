/*
 * Tests the entry WelcomeActivity: app start hooks and the splash image from the server, the
 * privacy sheet with its agree, reject and link actions, and the later starts that skip the sheet.
 * On those later starts, after consent has been stored, the screen either connects earbuds the
 * phone already has connected and opens their detail screen, or falls back to the device list when
 * its timeout ends. privacySheet and startWithConsent are the two shared entry paths; results are
 * read from started intents, SettingsUtils, CurrentDeviceManager and BTManager.
 */
package com.wl.oneodio.ui

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ImageView
import android.widget.TextView
import cn.wandersnail.bluetooth.BTManager
import com.wl.db.OnemDatabaseUtil
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.app.deviceManagerViewModel
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.connect.awaitMain
import com.wl.earbuds_one.testing.AppHost
import com.wl.earbuds_one.ui.dialog.ProtocolBottomDialog
import com.wl.earbuds_one.ui.earbuds.EarbudsActivity
import com.wl.earbuds_one.ui.home.DeviceListActivity
import com.wl.earbuds_one.ui.web.ContentActivity
import com.wl.earbuds_one.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.ShadowEarbudsDevice
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class WelcomeActivityTest {
    @get:Rule
    val host = AppHost()

    private fun privacySheet(): ProtocolBottomDialog {
        // Waits until any dialog shows, then casts; the cast throws if the first dialog is not the
        // privacy sheet.
        host.runUntil("privacy sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as ProtocolBottomDialog
    }

    private fun startWithConsent(): WelcomeActivity {
        host.agree()
        val welcome = host.launch(WelcomeActivity::class.java)
        // The saved device list has loaded once its UI state is non-null, so later checks see the
        // start decision made on real data.
        awaitMain("saved devices") { deviceManagerViewModel.deviceListUiState.value != null }
        return welcome
    }

    @Test
    fun startRunsTheAppHooksAndTheSplashShowsTheServersImage() {
        // Before any launch: no consent yet, and the database and app view model already exist.
        assertFalse(SettingsUtils.isAgree)
        assertNotNull(OnemDatabaseUtil.getOnemDeviceDao())
        assertNotNull(appViewModel)
        val welcome = host.launch(WelcomeActivity::class.java)
        val splash = welcome.requireViewById<ImageView>(com.wl.oneodio.R.id.splash_image)
        awaitMain("start-page image") { splash.drawable is BitmapDrawable }
        // The loaded drawable is a bitmap 160 px high.
        assertEquals(160, (splash.drawable as BitmapDrawable).bitmap.height)
    }

    @Test
    fun agreeingStoresConsentAndOpensTheDeviceList() {
        val welcome = host.launch(WelcomeActivity::class.java)
        privacySheet().requireViewById<TextView>(R.id.btn_agree).performClick()
        assertTrue(SettingsUtils.isAgree)
        assertEquals(DeviceListActivity::class.java.name, host.awaitStarted(welcome).component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun rejectingClosesWithoutConsent() {
        val welcome = host.launch(WelcomeActivity::class.java)
        privacySheet().requireViewById<TextView>(R.id.btn_reject).performClick()
        assertTrue(welcome.isFinishing)
        assertFalse(SettingsUtils.isAgree)
        // Rejecting finishes the screen without starting anything.
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun theSheetsTitledLinksOpenTheAgreementAndThePolicy() {
        val welcome = host.launch(WelcomeActivity::class.java)
        val content = privacySheet().requireViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        // Spans are sorted by start position so the first link is the one that comes first in the
        // text.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《User Agreement》", "《Privacy Policy》"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // Clicking each span in turn and taking the next started intent pairs every link with the
        // screen it opened.
        val opened = links.map { it.onClick(content); shadowOf(welcome).nextStartedActivity }
        assertEquals(listOf(ContentActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        // The user agreement link passes PROTOCOL_USER and the policy link PROTOCOL_PRIVACY under
        // PROTOCOL_TYPE.
        assertEquals(listOf(Constants.PROTOCOL_USER, Constants.PROTOCOL_PRIVACY), opened.map { it.getIntExtra(Constants.PROTOCOL_TYPE, 0) })
    }

    @Test
    fun aLaterStartSkipsTheSheetAndOpensTheListAfterTheTimeout() {
        val welcome = startWithConsent()
        assertEquals(DeviceListActivity::class.java.name, host.awaitStarted(welcome).component!!.className)
        // With consent stored no dialog was shown at all.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun savedEarbudsThePhoneHasConnectedAreConnectedAndOpened() {
        val earbuds = host.earbuds(connectedToPhone = true)
        val welcome = startWithConsent()
        assertEquals(EarbudsActivity::class.java.name, host.awaitStarted(welcome).component!!.className)
        assertEquals(earbuds.address, CurrentDeviceManager.onemDevice!!.macAddress)
        assertEquals(earbuds.address, CurrentDeviceManager.device!!.address)
        assertTrue(BTManager.getInstance().getConnection(earbuds.address)!!.isConnected)
        // Two more seconds of looper time pass, and no second activity is started after the detail
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun earbudsThatRefuseTheLinkLeaveTheListToTheTimeout() {
        // The phone-connected earbuds refuse the app's link, and the other saved earbuds are not
        // connected to the phone at all.
        host.earbuds(connectedToPhone = true).refusesConnection = true
        host.earbuds(mac = "00:11:22:33:44:66", connectedToPhone = false)
        val welcome = startWithConsent()
        assertEquals(DeviceListActivity::class.java.name, host.awaitStarted(welcome).component!!.className)
        // No device is made current, and the timeout opens the list.
        assertNull(CurrentDeviceManager.onemDevice)
    }
}
