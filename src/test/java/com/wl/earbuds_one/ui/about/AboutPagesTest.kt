/*
 * Drives the About, language, supported-device and web pages through AppHost, which starts the API
 * server and clears shared state for each test. The about() helper stores a language before
 * launching AboutActivity, then waits until the app-version request has answered. The tests check
 * labels, toasts and the intents the rows start. Language tests build AboutActivity with their own
 * controller, so they can see whether picking a language re-created it. The web-page tests check
 * the URL each page loads for its type, language and product.
 */
package com.wl.earbuds_one.ui.about

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.bluetooth.connect.awaitMain
import com.wl.earbuds_one.databinding.IncludeToolbarBinding
import com.wl.earbuds_one.testing.AppHost
import com.wl.earbuds_one.ui.find.AddSupportSearchActivity
import com.wl.earbuds_one.ui.language.LanguageActivity
import com.wl.earbuds_one.ui.web.ContentActivity
import com.wl.earbuds_one.ui.web.ProtocolWebActivity
import com.wl.earbuds_one.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.wl.resource.R as Res

@RunWith(RobolectricTestRunner::class)
class AboutPagesTest {

    @get:Rule
    val host = AppHost()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The language must be stored before launch for the screen to be built in it. The wait on
     * appVersionState means the version row already reflects the server's answer.
     */
    private fun about(language: String): AboutActivity {
        SettingsUtils.language = language
        val about = host.launch(AboutActivity::class.java)
        awaitMain("app version") { about.mViewModel.appVersionState.value != null }
        return about
    }

    private fun title(toolbar: IncludeToolbarBinding) = toolbar.tvTitle.text.toString()

    /**
     * Extras are added only when given, so a null protocolType starts the page with no
     * PROTOCOL_TYPE extra at all.
     */
    private fun page(type: Class<out Activity>, protocolType: Int?, name: String? = null): Activity {
        val intent = Intent(host.app, type)
        protocolType?.let { intent.putExtra(Constants.PROTOCOL_TYPE, it) }
        name?.let { intent.putExtra(Constants.PROTOCOL_DEVICE_NAME, it) }
        return host.launch(type, intent)
    }

    /**
     * The last URL the page's WebView was asked to load.
     */
    private fun loadedUrl(page: Activity) =
        shadowOf(page.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl

    private fun pageTitle(page: Activity) = page.findViewById<TextView>(R.id.tv_title)!!.text.toString()

    @Test
    fun aboutShowsLanguageAndNewerAppVersion() {
        // With the server's own app answer, the row shows the find-new-version label, and a click
        // brings no toast.
        val about = about("de")
        assertEquals("Deutsch", about.mDatabind.languageType.text.toString())
        assertEquals(about.getString(Res.string.app_find_new_version), about.mDatabind.tvVersion.text.toString())
        about.mDatabind.clAppVersion.performClick()
        idle()
        assertEquals(null, ShadowToast.getLatestToast())
    }

    @Test
    fun aboutVersionRowSaysLatestWhenServerIsNotNewer() {
        // The served version code 97 with name "1.0.1" must not count as newer, so the row shows
        // that name and a click toasts that the version is current.
        host.server.serveApp(97, "1.0.1", ByteArray(10))
        val about = about("en")
        assertEquals("1.0.1", about.mDatabind.tvVersion.text.toString())
        about.mDatabind.clAppVersion.performClick()
        idle()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals(about.getString(Res.string.hint_current_verion_is_latest), toast.text.toString())
    }

    @Test
    fun aboutVersionRowKeepsItsLabelAndStaysQuietWhenTheServerIsDown() {
        host.server.stop()
        val about = about("en")
        assertEquals(false, about.mViewModel.appVersionState.value!!.isSuccess)
        // The row shows "1.0.1" here too, with the server down and the request failed.
        assertEquals("1.0.1", about.mDatabind.tvVersion.text.toString())
        about.mDatabind.clAppVersion.performClick()
        idle()
        assertEquals(null, ShadowToast.getLatestToast())
    }

    @Test
    fun aboutRowsOpenTheirScreens() {
        val about = about("en")
        val rows = about.mDatabind
        // nextStartedActivity removes the intent it returns, so each call sees only the intent
        // from its own click.
        fun started(row: android.view.View): Intent {
            row.performClick()
            return shadowOf(about).nextStartedActivity
        }
        assertEquals(AddSupportSearchActivity::class.java.name, started(rows.clSupportDevices).component!!.className)
        assertEquals(LanguageActivity::class.java.name, started(rows.clSelectLanguage).component!!.className)
        for ((row, type) in listOf(rows.clUserProtocol to Constants.PROTOCOL_USER, rows.clPrivacyPolicy to Constants.PROTOCOL_PRIVACY)) {
            val intent = started(row)
            assertEquals(ProtocolWebActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getIntExtra(Constants.PROTOCOL_TYPE, 0))
        }
    }

    /**
     * Looks for the row among the list's laid-out children and fails if no child has that title.
     */
    private fun languageRow(language: LanguageActivity, name: String): Int {
        val list = language.mDatabind.rvItem
        return (0 until list.childCount).first {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_language_title)!!.text == name
        }
    }

    /**
     * A row counts as ticked when its radio image was created from ic_radio_checked.
     */
    private fun ticked(list: RecyclerView, position: Int) =
        shadowOf(list.getChildAt(position).findViewById<ImageView>(R.id.radio_btn)!!.drawable)
            .createdFromResId == Res.mipmap.ic_radio_checked

    @Test
    fun pickingALanguageStoresItAndRecreatesOpenScreensInIt() {
        SettingsUtils.language = "en"
        // Built outside host.launch so this test holds the controller; it checks the controller's
        // current activity and destroys it at the end.
        val aboutController = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val before = aboutController.get()
        before.mDatabind.clSelectLanguage.performClick()
        // Launches the LanguageActivity that About's click started, through the host, so the host
        // destroys it after the test.
        val language = host.next(before) as LanguageActivity
        val list = language.mDatabind.rvItem
        val english = languageRow(language, "English")
        val german = languageRow(language, "Deutsch")
        assertTrue(ticked(list, english))

        list.getChildAt(german).performClick()
        idle()
        assertEquals("de", SettingsUtils.language)
        assertEquals("Sprache", title(language.mDatabind.toolbar))
        assertTrue(ticked(list, german) && !ticked(list, english))
        // The controller now holds a different instance, so picking a new language re-created the
        // open About screen in German.
        val after = aboutController.get()
        assertNotSame(before, after)
        assertEquals("Über", after.mDatabind.toolbar.tvTitle.text.toString())
        assertEquals("Deutsch", after.mDatabind.languageType.text.toString())
        aboutController.pause().stop().destroy()
    }

    @Test
    fun pickingTheStoredLanguageChangesNothing() {
        SettingsUtils.language = "de"
        val aboutController = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val about = aboutController.get()
        val language = host.launch(LanguageActivity::class.java)
        val list = language.mDatabind.rvItem
        val german = languageRow(language, "Deutsch")
        list.getChildAt(german).performClick()
        idle()
        assertEquals("de", SettingsUtils.language)
        // The same instance means picking the language already stored re-created nothing.
        assertSame(about, aboutController.get())
        assertEquals("Sprache", title(language.mDatabind.toolbar))
        assertTrue(ticked(list, german))
        aboutController.pause().stop().destroy()
    }

    @Test
    fun supportedDeviceRowOpensItsManualPage() {
        val support = host.launch(AddSupportSearchActivity::class.java)
        // The first row of the supported-device list holds the first supported product name.
        val row = support.mDatabind.supportDeviceList.getChildAt(0)
        val name = row.findViewById<TextView>(R.id.tv_name)!!.text.toString()
        assertEquals(support.getString(Res.string.support_name_1), name)
        row.performClick()
        val intent = shadowOf(support).nextStartedActivity
        assertEquals(ProtocolWebActivity::class.java.name, intent.component!!.className)
        assertEquals(Constants.USER_MANUAL, intent.getIntExtra(Constants.PROTOCOL_TYPE, 0))
        assertTrue(intent.getStringExtra(Constants.PROTOCOL_DEVICE_NAME)!!.endsWith(name))
    }

    @Test
    fun webPagesLoadTheAgreementForTypeLanguageAndProduct() {
        val base = "https://agreements.example/design-api/agree/index"
        SettingsUtils.language = "de"
        val privacy = page(ContentActivity::class.java, 1)
        assertEquals("$base?type=1&language=de", loadedUrl(privacy))
        assertEquals("Datenschutzerklärung", pageTitle(privacy))
        // With no type extra, ContentActivity loads type 2 and shows the user-agreement title.
        val agreement = page(ContentActivity::class.java, null)
        assertEquals("$base?type=2&language=de", loadedUrl(agreement))
        assertEquals("Nutzungsvereinbarung", pageTitle(agreement))

        SettingsUtils.language = "ja"
        val manual = page(ProtocolWebActivity::class.java, 3, "A6")
        // Language "ja" is sent as jp, and manual and help pages add the product name as
        // productId.
        assertEquals("$base?type=3&language=jp&productId=A6", loadedUrl(manual))
        assertEquals(manual.getString(Res.string.product_manuals), pageTitle(manual))
        val help = page(ProtocolWebActivity::class.java, 4, "A6")
        assertEquals("$base?type=4&language=jp&productId=A6", loadedUrl(help))
        assertEquals(help.getString(Res.string.product_help), pageTitle(help))

        SettingsUtils.language = "zh"
        val userAgreement = page(ProtocolWebActivity::class.java, 2, "A6")
        // Language "zh" is sent as cn, and the user agreement leaves out productId even though a
        // device name is given.
        assertEquals("$base?type=2&language=cn", loadedUrl(userAgreement))
        assertEquals("用户协议", pageTitle(userAgreement))
    }
}
