package com.wl.earbuds_one.bluetooth.utils

import com.galvozo.fota.utils.CrcUtils
import com.wl.earbuds_one.bluetooth.core.CommandFrame

/** CRC-16/CCITT-FALSE (polynomial 0x1021, initial value 0xFFFF, no reflection, no final XOR). */
fun crc16(data: ByteArray): Int = CrcUtils.crc16(data, 0, data.size)

/** CRC-16/MODBUS (reflected polynomial 0xA001, initial value 0xFFFF). */
fun calcModbusCrc16(data: ByteArray): Int {
    var crc = 0xFFFF
    for (b in data) {
        // Only the low 8 bits are used, so a negative byte does not set the higher bits.
        crc = crc xor (b.toInt() and 0xFF)
        repeat(8) {
            // Shifting right handles each byte's bits from the least significant first.
            crc = if (crc and 1 != 0) crc ushr 1 xor 0xA001 else crc ushr 1
        }
    }
    return crc and 0xFFFF
}

/** The bytes of a command frame to the earbuds (see [CommandFrame]). */
fun formatCommandData(commandId: Int, payload: ByteArray): ByteArray = CommandFrame(commandId, payload).format()
