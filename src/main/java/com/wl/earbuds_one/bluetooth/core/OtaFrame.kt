/*
 * Builds OTA packets in the same order as CommandFrame, with three differences. The start marker
 * is three bytes, the length equals the payload size with no extra zero byte, and the checksum is
 * a Modbus CRC-16 written with setUINT16Little. format() refreshes checksum on each call.
 * isResponse recognises replies only by their three start bytes.
 */
package com.wl.earbuds_one.bluetooth.core

import com.wl.earbuds_one.bluetooth.utils.BytesUtils
import com.wl.earbuds_one.bluetooth.utils.calcModbusCrc16

class OtaFrame(var commandId: Int = 0, var content: ByteArray = ByteArray(0)) : IFrame {
    override var frameType: FrameType = FrameType.COMMAND
    override val isCrc = false
    override val checksum: Int
        get() = _checksum
    private var _checksum = 0
    override var data: ByteArray
        get() = content
        set(value) {
            content = value
        }
    override val sendSof: ByteArray
        get() = Companion.sendSof
    override val responseSof: ByteArray
        get() = Companion.responseSof

    override fun format(): ByteArray {
        // Example: with 4 content bytes this is 3+1+2+4+2 = 12 bytes. The CRC covers indices 1
        // through 9, and the checksum fills 10 and 11.
        val totalLen = sendSof.size + 1 + 2 + content.size + 2
        val data = ByteArray(totalLen)
        System.arraycopy(sendSof, 0, data, 0, sendSof.size)

        var offset = sendSof.size
        BytesUtils.setUINT8(commandId, data, offset++)
        BytesUtils.setUINT16Little(content.size, data, offset)
        offset += 2
        System.arraycopy(content, 0, data, offset, content.size)
        offset += content.size
        // CRC covers everything after the first SOF byte, up to the checksum
        val tempData = ByteArray(totalLen - 3)
        System.arraycopy(data, 1, tempData, 0, tempData.size)
        _checksum = calcModbusCrc16(tempData)
        BytesUtils.setUINT16Little(_checksum, data, offset)
        return data
    }

    companion object {
        val sendSof = byteArrayOf(0xAA.toByte(), 0xA1.toByte(), 0xB1.toByte())
        val responseSof = byteArrayOf(0xDD.toByte(), 0xB1.toByte(), 0xA1.toByte())

        fun isResponse(data: ByteArray): Boolean {
            // Requires more than three bytes, so a bare marker with nothing after it is rejected.
            return data.size > 3 && data[0] == responseSof[0] && data[1] == responseSof[1]
                    && data[2] == responseSof[2]
        }
    }
}
