/*
 * Runs the app's version and start-page requests from four view models against an ApiServer on the
 * local machine. Each test points apiBaseUrl at the server, sets what it serves, triggers a view
 * model call and polls the view model's LiveData until a result is posted. Results are checked for
 * success and fields, and served file URLs are downloaded and compared byte for byte. One test
 * stops the server first to check that every call reports failure.
 */
package com.wl.earbuds_one.network

import android.os.Looper
import androidx.lifecycle.LiveData
import com.wl.earbuds_one.ui.about.AboutViewModel
import com.wl.earbuds_one.ui.earbuds.EarbudsViewModel
import com.wl.earbuds_one.ui.earbuds.SettingViewModel
import com.wl.oneodio.ui.WelcomeViewModel
import java.net.URL
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ApiServer

@RunWith(RobolectricTestRunner::class)
class ApiJobsTest {

    /**
     * Started when the test instance is built, so each test gets its own server; stopServer shuts
     * it down after the test.
     */
    private val server = ApiServer().start()

    @Before
    fun pointAtServer() {
        apiBaseUrl = server.baseUrl
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Polls for up to 10 s, sleeping 10 ms per round and idling the main looper so values posted
     * by the request land in the LiveData. It fails with "no answer posted" if none comes.
     */
    private fun <T> answer(live: LiveData<T>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (live.value == null) {
            check(System.currentTimeMillis() < deadline) { "no answer posted" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return live.value!!
    }

    @Test
    fun earbudsVersionDescribesTheServedFirmware() {
        // 1,500,000 bytes is 1,500,000 / 1,048,576 ≈ 1.43 MiB, which is the "1.43MB" expected
        // below.
        val firmware = ByteArray(1_500_000) { (it % 251).toByte() }
        server.serveFirmware("2.1.0", firmware, "OD-A1")
        val vm = EarbudsViewModel()
        vm.getEarbudsVersion("OD-A1")
        val state = answer(vm.versionState)
        assertTrue(state.isSuccess)
        val version = state.data!!
        assertEquals("2.1.0", version.versionName)
        assertEquals("1.43MB", version.fileSize)
        // The expected checksum is the lowercase hex MD5 of the served bytes, two digits per byte.
        val md5 = MessageDigest.getInstance("MD5").digest(firmware).joinToString("") { "%02x".format(it) }
        assertEquals(md5, version.fileMd5)
        assertArrayEquals(firmware, URL(version.fileUrl).readBytes())
    }

    @Test
    fun earbudsVersionFailsForAProductWithoutFirmware() {
        // With the served firmware only for OD-A1, asking for OD-B2 must come back as a failure,
        // not as empty data.
        server.withdrawFirmware(null)
        server.serveFirmware("2.1.0", ByteArray(10), "OD-A1")
        val vm = SettingViewModel()
        vm.getEarbudsVersion("OD-B2")
        assertFalse(answer(vm.versionState).isSuccess)
    }

    @Test
    fun appVersionCarriesTheServedApp() {
        // 4096 bytes over 1024 gives the "4.0KB" expected below.
        val apk = ByteArray(4096) { it.toByte() }
        server.serveApp(120, "1.2.0", apk)
        val vm = AboutViewModel()
        vm.getAppVersion()
        val state = answer(vm.appVersionState)
        assertTrue(state.isSuccess)
        assertEquals(120, state.data!!.versionCode)
        assertEquals("1.2.0", state.data!!.appVersion)
        assertEquals("4.0KB", state.data!!.fileSize)
        assertArrayEquals(apk, URL(state.data!!.filePath).readBytes())
    }

    @Test
    fun startPagePointsAtTheServedImage() {
        val vm = WelcomeViewModel()
        vm.getStartPage()
        val state = answer(vm.startPageResponse)
        assertTrue(state.isSuccess)
        assertTrue(state.data!!.pagePath.startsWith(server.baseUrl))
        val png = URL(state.data!!.pagePath).readBytes()
        // Bytes 1 to 3 of a PNG file spell "PNG", after the leading 0x89 byte.
        assertEquals("PNG", String(png, 1, 3))
    }

    @Test
    fun everyCallFailsWithTheServerStopped() {
        server.stop()
        val earbuds = EarbudsViewModel().apply { getEarbudsVersion("OD-A1") }
        val about = AboutViewModel().apply { getAppVersion() }
        val welcome = WelcomeViewModel().apply { getStartPage() }
        assertFalse(answer(earbuds.versionState).isSuccess)
        assertFalse(answer(about.appVersionState).isSuccess)
        assertFalse(answer(welcome.startPageResponse).isSuccess)
    }
}
