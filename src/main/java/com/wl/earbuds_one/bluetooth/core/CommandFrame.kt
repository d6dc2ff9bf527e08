/*
 * Builds outgoing command packets: callers set commandId and content (data is the same array),
 * then call format(). format() writes the start byte, the command id, a two-byte length, a zero
 * byte, the payload and a CRC-16 taken over everything before it. The companion holds the
 * single-byte start markers and tests incoming buffers against them. Because all three markers
 * hold the same value, isResponse and isNotify return the same result for any array.
 */
package com.wl.earbuds_one.bluetooth.core

import com.wl.earbuds_one.bluetooth.utils.BytesUtils
import com.wl.earbuds_one.bluetooth.utils.crc16

class CommandFrame(var commandId: Int = 0, var content: ByteArray = ByteArray(0)) : IFrame {
    override var frameType: FrameType = FrameType.COMMAND
    override val isCrc = true
    override val checksum: Int
        get() = _checksum
    /**
     * Stays 0 until format() runs, and each call overwrites it.
     */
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
        // Example: with 3 content bytes this is 1+1+2+1+3+2 = 10 bytes, and the length field then
        // holds 4.
        val totalLen = sendSof.size + 1 + 2 + 1 + content.size + 2
        val data = ByteArray(totalLen)
        System.arraycopy(sendSof, 0, data, 0, sendSof.size)

        var offset = sendSof.size
        BytesUtils.setUINT8(commandId, data, offset++)
        // The length counts the payload plus the zero byte written next, but not the header or the
        // checksum.
        BytesUtils.setUINT16(content.size + 1, data, offset)
        offset += 2
        BytesUtils.setUINT8(0, data, offset++)
        System.arraycopy(content, 0, data, offset, content.size)
        offset += content.size
        val tempData = ByteArray(totalLen - 2)
        System.arraycopy(data, 0, tempData, 0, tempData.size)
        _checksum = crc16(tempData)
        BytesUtils.setUINT16(_checksum, data, offset)
        return data
    }

    companion object {
        val sendSof = byteArrayOf(0xFE.toByte())
        val responseSof = byteArrayOf(0xFE.toByte())
        val notifySof = byteArrayOf(0xFE.toByte())

        fun isResponse(data: ByteArray) : Boolean {
            return data.size  > 1 && data[0] == responseSof[0]
        }

        fun isNotify(data: ByteArray) : Boolean {
            return data.size  > 1 && data[0] == notifySof[0]
        }
    }

}
