// Host stand-in (tests and the start runner only): a Robolectric shadow of BluetoothAdapter whose
// discovery finds the installed EarbudsStandIn devices that are discoverable, announced with the
// system's broadcasts: started at once, each earbuds found after FOUND_AFTER, finished after
// DISCOVERY_TIME or on cancel. Use with @Config(shadows = [...]).
package standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothAdapter

@Implements(BluetoothAdapter::class)
class ShadowEarbudsAdapter : ShadowBluetoothAdapter() {
    private val main = Handler(Looper.getMainLooper())

    @Implementation
    override fun startDiscovery(): Boolean {
        if (!isEnabled || !super.startDiscovery()) return false
        main.removeCallbacksAndMessages(null)
        broadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED))
        for (earbuds in EarbudsStandIn.discoverable()) {
            main.postDelayed({
                broadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, earbuds.device))
            }, FOUND_AFTER)
        }
        main.postDelayed({ cancelDiscovery() }, DISCOVERY_TIME)
        return true
    }

    @Implementation
    override fun cancelDiscovery(): Boolean {
        main.removeCallbacksAndMessages(null)
        if (isDiscovering) {
            super.cancelDiscovery()
            main.post { broadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) }
        }
        // Returns true even with the adapter off, where BluetoothAdapter returns false when it is
        // not on.
        return true
    }

    private fun broadcast(intent: Intent) = RuntimeEnvironment.getApplication().sendBroadcast(intent)

    companion object {
        const val FOUND_AFTER = 2_000L
        const val DISCOVERY_TIME = 12_000L
    }
}
