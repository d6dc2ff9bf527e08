package com.wl.earbuds_one.testing

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import cn.wandersnail.bluetooth.BTManager
import com.wl.db.OnemDatabaseUtil
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.app.EarbudsAppLifecycles
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.bluetooth.connect.ClassicManager
import com.wl.earbuds_one.bluetooth.connect.ConnectManager
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.connect.awaitMain
import com.wl.earbuds_one.network.apiBaseUrl
import com.blankj.utilcode.util.GsonUtils
import com.wl.earbuds_one.ui.earbuds.EarbudsActivity
import com.wl.earbuds_one.utils.generateEqualizerData
import com.wl.earbuds_one.utils.getProductTypeFromBluetoothName
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import standin.ApiServer
import standin.EarbudsStandIn
import java.time.Duration

/**
 * The host around the app for one test: `@get:Rule val host = AppHost()` on a class with
 * `@Config(shadows = [ShadowEarbudsDevice::class])`. Robolectric has already created the
 * manifest's Application (EarbudsAppLifecycles ran); this starts the API server stand-in, points
 * apiBaseUrl at it, turns the phone's Bluetooth on and clears what the app keeps in process-wide
 * singletons from an earlier test.
 */
class AppHost : ExternalResource() {
    val server = ApiServer()
    val app get() = RuntimeEnvironment.getApplication()
    private val launched = mutableListOf<ActivityController<out Activity>>()

    override fun before() {
        // The server is started and apiBaseUrl is set before any activity can launch and make
        // requests.
        apiBaseUrl = server.start().baseUrl
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        resetSingletons()
        useThisApplicationsViewModels()
    }

    /**
     * appViewModel and deviceManagerViewModel are lazies, read once per process; every test has a
     * new Application (and database), so they are pointed at the view models it created.
     */
    private fun useThisApplicationsViewModels() {
        // A top-level `by lazy` property lives in the file class as a static "name$delegate"
        // field. Overwriting the lazy's cached _value makes later reads return this Application's
        // view model.
        val file = Class.forName("com.wl.earbuds_one.app.EarbudsAppLifecyclesKt")
        mapOf(
            "appViewModel" to EarbudsAppLifecycles.appViewModelInstance,
            "deviceManagerViewModel" to EarbudsAppLifecycles.deviceManagerViewModelInstance,
        ).forEach { (name, vm) -> ReflectionHelpers.setField(ReflectionHelpers.getStaticField<Any>(file, "$name\$delegate"), "_value", vm) }
    }

    override fun after() {
        // Activities are torn down newest first. runCatching keeps one controller that is already
        // finished or recreated from stopping the rest of the teardown.
        launched.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        // Connections are released before the earbuds and singletons are reset, so no callback
        // from an old link reaches fresh state.
        BTManager.getInstance().releaseAllConnections()
        EarbudsStandIn.reset()
        resetSingletons()
        server.stop()
    }

    private fun resetSingletons() {
        ClassicManager.removeAllDeviceManager()
        // Nulling the instance field makes the next ConnectManager access build a new one.
        ReflectionHelpers.setStaticField(ConnectManager::class.java, "instance", null)
        CurrentDeviceManager.onemDevice = null
        CurrentDeviceManager.device = null
    }

    /** Privacy consent as the sheet's Agree stores it. */
    fun agree() {
        SettingsUtils.isAgree = true
    }

    /**
     * Puts earbuds with a supported product name in range; [saved] stores them in the app's
     * database as adding them does, [connectedToPhone] as if the phone's audio link were up.
     */
    fun earbuds(
        mac: String = MAC,
        saved: Boolean = true,
        bonded: Boolean = true,
        connectedToPhone: Boolean = false,
        name: String = app.getString(com.wl.resource.R.string.support_name_1),
    ): EarbudsStandIn {
        val earbuds = EarbudsStandIn.install(EarbudsStandIn(mac, name))
        earbuds.bonded = bonded
        earbuds.connectedToPhone = connectedToPhone
        if (saved) save(earbuds)
        return earbuds
    }

    /**
     * Stores [earbuds] as an earlier start that added them left them: their row, and the default
     * EQ presets that start's device list stored (the detail screen's card shows them).
     */
    fun save(earbuds: EarbudsStandIn): OnemDevice = runBlocking {
        // The presets are only stored when none exist, so presets a test has changed are not
        // overwritten.
        if (SettingsUtils.equalizerConfigList.isEmpty()) {
            SettingsUtils.equalizerConfigList = GsonUtils.toJson(generateEqualizerData(app))
        }
        val dao = OnemDatabaseUtil.getOnemDeviceDao()!!
        dao.insertOnemDevice(
            OnemDevice(
                name = earbuds.name, deviceName = earbuds.name, type = getProductTypeFromBluetoothName(earbuds.name),
                classicAddress = earbuds.address, macAddress = earbuds.address
            )
        )
        // The row is read back so callers get it as the database stores it, not the object that
        // was inserted.
        dao.getOnemDeviceByAddress(earbuds.address)!!
    }

    fun savedRow(earbuds: EarbudsStandIn): OnemDevice? =
        runBlocking { OnemDatabaseUtil.getOnemDeviceDao()!!.getOnemDeviceByAddress(earbuds.address) }

    /** Creates, starts and resumes the activity; it is destroyed after the test. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent)
        launched += controller
        // setup() takes the activity through create, start, post-create, resume and visible.
        return controller.setup().get()
    }

    /** Re-creates [activity] as a rotation does (its view models stay); returns the new screen. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(activity: T): T = launched.first { it.get() === activity }.recreate().get() as T

    /** Brings [activity] back to the front, as when the screen started over it finishes. */
    fun backTo(activity: Activity) {
        launched.first { it.get() === activity }.pause().stop().restart().resume()
    }

    /** Launches the activity [from] started last (fails when it started none). */
    fun next(from: Activity): Activity {
        // nextStartedActivity consumes the intent, so a second call sees the next one or null.
        val intent = checkNotNull(shadowOf(from).nextStartedActivity) { "${from.javaClass.simpleName} started nothing" }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Runs the main looper, its clock keeping pace with real time, until [done] holds (at most 10 s). */
    fun runUntil(what: String, done: () -> Boolean) {
        // The looper clock is advanced by the real time that has passed, so delayed posts fire
        // roughly as they would on a device while other threads keep working.
        var last = System.currentTimeMillis()
        val end = last + 10_000
        while (!done()) {
            check(last < end) { "timed out waiting for $what" }
            Thread.sleep(5)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
        }
    }

    /** Runs the main looper (see [runUntil]) until [from] starts an activity; returns its intent. */
    fun awaitStarted(from: Activity): Intent {
        // Peeking leaves the intent in place for the consuming call below.
        runUntil("${from.javaClass.simpleName} to start an activity") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /**
     * Connects the saved [earbuds] and opens their detail screen as the device list does once
     * they are connected (current device and its row set, then EarbudsActivity started).
     */
    fun openEarbuds(earbuds: EarbudsStandIn): EarbudsActivity {
        val row = savedRow(earbuds) ?: save(earbuds)
        // The link must be up before the current device and its row are set; the config is only
        // waited for after that.
        ClassicManager.connect(earbuds.device)
        awaitMain("earbuds connected") { BTManager.getInstance().getConnection(earbuds.address)?.isConnected == true }
        CurrentDeviceManager.device = earbuds.device
        CurrentDeviceManager.onemDevice = row
        // A non-empty version marks the config reply as applied.
        awaitMain("earbuds config") { CurrentDeviceManager.isOnline && CurrentDeviceManager.versionState.version.isNotEmpty() }
        return launch(EarbudsActivity::class.java, Intent(app, EarbudsActivity::class.java))
    }

    companion object {
        const val MAC = "00:11:22:33:44:55"
    }
}

/** The screen a dialog was built on. */
val Dialog.screen: Activity
    get() {
        var context = context
        // Walks the ContextWrapper chain down to the Activity; a context that is neither a wrapper
        // nor an Activity ends in a ClassCastException.
        while (context !is Activity) context = (context as ContextWrapper).baseContext
        return context
    }
