// Host stand-in for the earbuds' firmware-update side, the end of the SPP socket that the app's OTA
// engine (com.galvozo.fota.abota.ABOta) talks to: it answers the engine's packets (info, start, data,
// end), checks every packet's CRC, holds the image it receives, checks its size and 4-byte MD5 hash on
// end, and replies with the codes the engine reports (0 installed, 1 same firmware, 2 hash/key,
// 11 CRC, 4097 refused). Hand serve to EarbudsStandIn.sppHandler.
package standin

import com.galvozo.fota.utils.CrcUtils
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest

class EarbudsOta {
    /** Whether the other earbud is linked; reported in the info reply (the pair is always TWS). */
    @Volatile
    var twsConnected = true

    /** Index of a data packet to damage on arrival (one image byte flipped), as a noisy link would; -1 for none. */
    @Volatile
    var damageDataPacket = -1

    /** The last image that passed the checks and was installed. */
    @Volatile
    var installed: ByteArray? = null
        private set

    /** Answers until the phone's stream ends. */
    fun serve(fromPhone: InputStream, toPhone: OutputStream) {
        runCatching { answer(DataInputStream(fromPhone), toPhone) }
    }

    private fun answer(input: DataInputStream, out: OutputStream) {
        var image: ByteArrayOutputStream? = null
        var size = 0
        var hash = ByteArray(0)
        var dataPackets = 0
        while (true) {
            val head = ByteArray(3).also { input.readFully(it) }
            val len = u16(head, 1)
            val packet = head + ByteArray(len + 2).also { input.readFully(it) }
            val cmd = packet[0].toInt()
            if (cmd == 3 && dataPackets++ == damageDataPacket) packet[7] = (packet[7].toInt() xor 1).toByte()
            if (CrcUtils.crc16(packet, 0, len + 3) != u16(packet, len + 3)) {
                image = null
                reply(out, 0x84, code(11))
                continue
            }
            val payload = packet.copyOfRange(3, 3 + len)
            when (cmd) {
                1 -> reply(out, 0x81, byteArrayOf(VERSION.toByte(), (VERSION shr 8).toByte(), (if (twsConnected) 3 else 1).toByte()))
                2 -> {
                    size = u16(payload, 0) or (u16(payload, 2) shl 16)
                    hash = payload.copyOfRange(4, 8)
                    val result = when {
                        installed?.let { md5(it).contentEquals(hash) } == true -> 1
                        size > CAPACITY -> 4097
                        else -> 0
                    }
                    image = if (result == 0) ByteArrayOutputStream() else null
                    dataPackets = 0
                    reply(out, 0x82, code(result))
                }
                3 -> image?.let {
                    if (u16(payload, 0) or (u16(payload, 2) shl 16) == it.size()) {
                        it.write(payload, 4, payload.size - 4)
                    } else {
                        image = null
                        reply(out, 0x84, code(11))
                    }
                }
                4 -> image?.let {
                    val bytes = it.toByteArray()
                    val result = when {
                        bytes.size != size -> 11
                        !md5(bytes).contentEquals(hash) -> 2
                        else -> 0.also { installed = bytes }
                    }
                    image = null
                    reply(out, 0x84, code(result))
                }
            }
        }
    }

    private fun reply(out: OutputStream, cmd: Int, payload: ByteArray) {
        val packet = byteArrayOf(cmd.toByte(), payload.size.toByte(), (payload.size shr 8).toByte()) + payload
        val crc = CrcUtils.crc16(packet, 0, packet.size)
        out.write(packet + byteArrayOf(crc.toByte(), (crc shr 8).toByte()))
        out.flush()
    }

    private fun code(value: Int) = byteArrayOf(value.toByte(), (value shr 8).toByte())

    private fun u16(b: ByteArray, pos: Int) = (b[pos].toInt() and 0xFF) or ((b[pos + 1].toInt() and 0xFF) shl 8)

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).copyOf(4)

    private companion object {
        const val CAPACITY = 1 shl 20
        const val VERSION = 0x1203
    }
}
