// Host stand-in (tests and the start runner only): a Robolectric shadow of BluetoothDevice that
// answers for installed EarbudsStandIn devices (name, bond, phone connection, RFCOMM sockets) and
// leaves every other address to Robolectric's own shadow. Use with @Config(shadows = [...]).
package standin

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.UUID

@Implements(BluetoothDevice::class)
class ShadowEarbudsDevice : ShadowBluetoothDevice() {
    @RealObject
    private lateinit var real: BluetoothDevice

    private val earbuds: EarbudsStandIn? get() = EarbudsStandIn.find(real.address)

    @Implementation
    override fun createRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket =
        earbuds?.openSocket(uuid) ?: super.createRfcommSocketToServiceRecord(uuid)

    @Implementation
    override fun getName(): String? = earbuds?.name ?: super.getName()

    @Implementation
    override fun getBondState(): Int =
        earbuds?.let { if (it.bonded) BluetoothDevice.BOND_BONDED else BluetoothDevice.BOND_NONE } ?: super.getBondState()

    @Implementation
    override fun isConnected(): Boolean = earbuds?.connectedToPhone ?: super.isConnected()

    /** Bonding completes (or is refused) at once and is announced like the system does. */
    @Implementation
    override fun createBond(): Boolean {
        val e = earbuds ?: return super.createBond()
        // Unlike the platform, no BOND_BONDING broadcast comes first, and the final state is sent
        // at once.
        if (!e.refusesPairing) e.bonded = true
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, real)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, getBondState())
        )
        return true
    }
}
