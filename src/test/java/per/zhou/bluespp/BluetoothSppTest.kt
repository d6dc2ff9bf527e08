package per.zhou.bluespp

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import com.wl.earbuds_one.bluetooth.connect.awaitMain
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.EarbudsStandIn
import standin.ShadowEarbudsDevice

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarbudsDevice::class])
class BluetoothSppTest {
    /**
     * install registers the earbuds under their upper-cased address, and they stay until reset.
     */
    private val earbuds = EarbudsStandIn.install(EarbudsStandIn("00:11:22:33:44:66"))
    private val spp = BluetoothSpp.instance.apply { initSpp(RuntimeEnvironment.getApplication()) }
    private val events = mutableListOf<String>()
    /**
     * onStartConnected records nothing, so the expected event lists leave it out.
     */
    private val callback = object : BluetoothSpp.ConnectCallBack {
        override fun onConnectFail(bluetoothDevice: BluetoothDevice?) { events += "connect fail" }
        override fun onConnecting(bluetoothDevice: BluetoothDevice?) { events += "connecting" }
        override fun onConnected(bluetoothDevice: BluetoothDevice?) { events += "connected" }
        override fun onNotConnected(bluetoothDevice: BluetoothDevice?) { events += "not connected" }
        override fun onStartConnected(bluetoothDevice: BluetoothDevice?) {}
    }

    @After
    fun tearDown() {
        spp.disConnect()
        // reset drops every open link and forgets all installed earbuds, so the next test starts
        // with none in range.
        EarbudsStandIn.reset()
    }

    @Test
    fun receivedBytesReachTheAcceptCallBack() {
        // The earbuds' SPP side answers every packet reversed.
        earbuds.sppHandler = { input, output ->
            val buffer = ByteArray(64)
            while (true) {
                // AppInput returns -1 once the app closes the socket or the link is dropped, and
                // that ends this handler.
                val n = input.read(buffer)
                if (n < 0) break
                // copyOf(n) keeps only the bytes actually read, so writing 1, 2, 3 gets the reply
                // 3, 2, 1.
                output.write(buffer.copyOf(n).reversedArray())
            }
        }
        var received: ByteArray? = null
        spp.acceptCallBack = object : BluetoothSpp.AcceptCallBack {
            override fun onAccept(data: ByteArray) { received = data }
        }
        spp.connectDevice(earbuds.device, callback)
        awaitMain("connected") { "connected" in events }
        spp.write(byteArrayOf(1, 2, 3))
        awaitMain("reply") { received != null }
        assertArrayEquals(byteArrayOf(3, 2, 1), received)
        // The exact list shows that no failure or disconnect event was fired along the way.
        assertEquals(listOf("connecting", "connected"), events)
    }

    @Test
    fun aRefusedConnectionIsReportedAsAFailedConnection() {
        // With this flag, openSocket hands back a closed socket set to throw an IOException from
        // connect(), which the callback should report as onConnectFail.
        earbuds.refusesConnection = true
        spp.connectDevice(earbuds.device, callback)
        awaitMain("failure") { "connect fail" in events }
    }

    @Test
    fun onlyTheLinkedDeviceDisconnectingEndsTheLink() {
        // The handler drains the app's writes until the stream ends, so the link stays open
        // without replying.
        earbuds.sppHandler = { input, _ -> while (input.read() >= 0) Unit }
        spp.connectDevice(earbuds.device, callback)
        awaitMain("connected") { "connected" in events }
        fun disconnected(device: BluetoothDevice) = RuntimeEnvironment.getApplication()
            .sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        // A disconnect broadcast for another address must leave the link and the events untouched.
        disconnected(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("connecting", "connected"), events)
        // Only the linked device's broadcast should end the link, and it is reported as "not
        // connected".
        disconnected(earbuds.device)
        awaitMain("link ended") { "not connected" in events }
    }
}
