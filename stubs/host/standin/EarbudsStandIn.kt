// Host stand-in for the earbuds (tests and the start runner only): the device at one Bluetooth
// address. It keeps its settings in the 34-byte config layout EarbudsParser reads, checks each
// command frame's CRC with the app's crc16, answers config (id 1) with that payload and every
// setter by updating its state and echoing the fields in the layout the parser reads. Its SPP
// socket (SPP_UUID) is handed to sppHandler. ShadowEarbudsDevice attaches it to the app's sockets.
package standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.wl.earbuds_one.bluetooth.core.CommandFrame
import com.wl.earbuds_one.bluetooth.utils.BytesUtils
import com.wl.earbuds_one.bluetooth.utils.crc16
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothSocket
import org.robolectric.util.ReflectionHelpers
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class EarbudsStandIn(address: String, val name: String = "Earbuds") {
    val address: String = address.uppercase()
    val device: BluetoothDevice get() = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)

    /** The config payload: the earbuds' whole state. */
    val state = ByteArray(34).also {
        it[TWS] = 1; it[BATTERY] = 80; it[VOICE_VOLUME] = 8; it[EQ] = 1
        it.fill(60, EQ_POINTS, EQ_POINTS + 7)
        "1.0.03".toByteArray().copyInto(it, VERSION)
    }
    @Volatile var bonded = true
    @Volatile var refusesPairing = false
    @Volatile var connectedToPhone = false
    @Volatile var refusesConnection = false
    /** In pairing mode: ShadowEarbudsAdapter's discovery finds it. */
    @Volatile var discoverable = false

    /** Runs on its own thread with the SPP socket's streams (app's writes in, replies out). */
    @Volatile var sppHandler: ((InputStream, OutputStream) -> Unit)? = null

    /** Ids of the command frames received with a good CRC (a bad one gets no answer). */
    val commands = CopyOnWriteArrayList<Int>()

    private val links = CopyOnWriteArrayList<ShadowBluetoothSocket>()
    private val commandFeeds = CopyOnWriteArrayList<OutputStream>()

    operator fun get(field: Int): Int = state[field].toInt() and 0xFF

    operator fun set(field: Int, value: Int) {
        state[field] = value.toByte()
    }

    /** Ends every open link as if the earbuds were switched off. */
    fun dropLinks() {
        links.forEach { runCatching { it.inputStreamFeeder.close() } }
        links.clear()
    }

    internal fun openSocket(uuid: UUID): BluetoothSocket {
        val socket = Shadow.newInstanceOf(BluetoothSocket::class.java)
        val link = Shadow.extract<ShadowBluetoothSocket>(socket)
        if (refusesConnection) {
            // Robolectric's socket throws the set exception from connect() once it is closed.
            link.setConnectException(IOException("earbuds refused the connection"))
            socket.close()
            return socket
        }
        Thread({ serve(socket, link, uuid) }, "earbuds-$address").apply { isDaemon = true }.start()
        return socket
    }

    private fun serve(socket: BluetoothSocket, link: ShadowBluetoothSocket, uuid: UUID) {
        while (!socket.isConnected) {
            if (ReflectionHelpers.getField<Any>(link, "state").toString() == "CLOSED") return
            Thread.sleep(5)
        }
        links.add(link)
        val toApp = link.inputStreamFeeder
        val fromApp = AppInput(socket, link)
        try {
            if (uuid == SPP_UUID) {
                sppHandler?.invoke(fromApp, toApp)
                return
            }
            commandFeeds.add(toApp)
            var bytes = ByteArray(0)
            val buffer = ByteArray(512)
            while (true) {
                val n = fromApp.read(buffer)
                if (n < 0) break
                bytes += buffer.copyOf(n)
                while (true) {
                    val start = bytes.indexOf(CommandFrame.sendSof[0])
                    if (start < 0) { bytes = ByteArray(0); break }
                    bytes = bytes.copyOfRange(start, bytes.size)
                    if (bytes.size < 6) break
                    val end = BytesUtils.getUINT16(bytes, 2) + 6
                    if (end > bytes.size) break
                    answer(bytes.copyOfRange(0, end))?.let { toApp.write(it); toApp.flush() }
                    bytes = bytes.copyOfRange(end, bytes.size)
                }
            }
        } catch (_: IOException) {
        } finally {
            links.remove(link)
            commandFeeds.remove(toApp)
            runCatching { toApp.close() }
        }
    }

    /**
     * The app's writes, read without the pipe's writer-thread checks (the app may write from
     * short-lived threads); ends when the app closes the socket or the link is dropped.
     */
    private inner class AppInput(val socket: BluetoothSocket, val link: ShadowBluetoothSocket) : InputStream() {
        private val sink = link.outputStreamSink

        override fun read(): Int {
            val one = ByteArray(1)
            return if (read(one, 0, 1) < 0) -1 else one[0].toInt() and 0xFF
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            while (true) {
                val ready = try { sink.available() } catch (_: IOException) { 0 }
                if (ready > 0) {
                    val n = sink.read(b, off, minOf(len, ready))
                    // wakes an app write waiting for room in the pipe, which otherwise sleeps 1 s
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    synchronized(sink) { (sink as java.lang.Object).notifyAll() }
                    return n
                }
                if (!socket.isConnected || !links.contains(link)) return -1
                Thread.sleep(2)
            }
        }
    }

    /** The reply frame to one command frame, or null for a bad CRC or an unknown id. */
    private fun answer(frame: ByteArray): ByteArray? {
        if (crc16(frame.copyOfRange(0, frame.size - 2)) != BytesUtils.getUINT16(frame, frame.size - 2)) return null
        val id = BytesUtils.getUINT8(frame, 1).toInt()
        commands.add(id)
        val payload = frame.copyOfRange(5, frame.size - 2)
        if (id == 1) return frameOf(1)
        val fields = SETTERS[id] ?: return null
        synchronized(state) {
            if (id == 15) ancMode = payload[0].toInt()
            else payload.forEachIndexed { i, b -> if (i < fields.size) state[fields[i]] = b }
            return frameOf(id)
        }
    }

    /**
     * Noise control mode 0-4 as setAnc sends it. The config reports modes 0-2 as (mode, 0) in bytes
     * ANC/WIND_NOISE and modes 3 (wind) and 4 (listen) as (1, 1) and (2, 1); the setter reply
     * echoes the mode.
     */
    var ancMode: Int
        get() = if (this[WIND_NOISE] == 1) this[ANC] + 2 else this[ANC]
        set(mode) {
            this[ANC] = if (mode > 2) mode - 2 else mode
            this[WIND_NOISE] = if (mode > 2) 1 else 0
        }

    /** The frame the earbuds send for [id] (config or a setter) from their current state. */
    private fun frameOf(id: Int): ByteArray = synchronized(state) {
        when (id) {
            1 -> CommandFrame(1, state.copyOf())
            15 -> CommandFrame(15, byteArrayOf(ancMode.toByte()))
            else -> SETTERS.getValue(id).let { f -> CommandFrame(id, ByteArray(f.size) { state[f[it]] }) }
        }.format()
    }

    /** Sends [id]'s frame unasked on every command link, as the earbuds do when changed on their own. */
    fun report(id: Int) {
        commandFeeds.forEach { it.write(frameOf(id)); it.flush() }
    }

    companion object {
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

        const val TWS = 1
        const val BATTERY = 2
        const val RESTRICT_ON = 3
        const val RESTRICT = 4
        const val WEAR_TIMEOUT = 5
        const val STANDBY = 6
        const val VOICE = 7
        const val VOICE_VOLUME = 8
        const val SPACE_ON = 9
        const val SPACE = 10
        const val VERSION = 11
        const val EQ = 17
        const val EQ_POINTS = 18
        const val FIND_SIDE = 25
        const val FIND = 26
        const val ANC = 27
        const val WIND_NOISE = 28
        const val DUAL = 29
        const val MOVIE = 30
        const val MODE = 31
        const val GAME = 32
        const val LDAC = 33

        /** Setter id -> the config fields its payload bytes (and its reply bytes) carry, in order. */
        private val SETTERS: Map<Int, IntArray> = mapOf(
            2 to intArrayOf(EQ, EQ) + IntArray(7) { EQ_POINTS + it },
            3 to intArrayOf(SPACE_ON, SPACE),
            6 to intArrayOf(RESTRICT_ON, RESTRICT),
            7 to intArrayOf(WEAR_TIMEOUT),
            9 to intArrayOf(STANDBY),
            10 to intArrayOf(FIND_SIDE, FIND),
            13 to intArrayOf(VOICE, VOICE_VOLUME),
            15 to intArrayOf(ANC),
            16 to intArrayOf(WIND_NOISE),
            17 to intArrayOf(DUAL),
            18 to intArrayOf(MOVIE),
            19 to intArrayOf(MODE),
            20 to intArrayOf(GAME),
            21 to intArrayOf(LDAC),
        )

        private val all = ConcurrentHashMap<String, EarbudsStandIn>()

        /** Puts earbuds in range of the phone; they stay until reset. */
        fun install(earbuds: EarbudsStandIn): EarbudsStandIn = earbuds.also { all[it.address] = it }

        fun find(address: String?): EarbudsStandIn? = address?.let { all[it.uppercase()] }

        fun discoverable(): List<EarbudsStandIn> = all.values.filter { it.discoverable }

        fun reset() {
            all.values.forEach { it.dropLinks() }
            all.clear()
        }
    }
}
