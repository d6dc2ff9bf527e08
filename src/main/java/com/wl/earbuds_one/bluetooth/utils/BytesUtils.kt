package com.wl.earbuds_one.bluetooth.utils

import cn.wandersnail.commons.util.StringUtils

/**
 * Reads and writes unsigned/signed integers in byte arrays: big-endian unless the name says Little.
 */
object BytesUtils {

    fun setUINT8(value: Int, data: ByteArray, offset: Int) {
        data[offset] = (value and 0xFF).toByte()
    }

    fun setUINT16(value: Int, data: ByteArray, offset: Int) {
        // 0x1234 is written as [0x12, 0x34]. Bits above 16 are dropped.
        data[offset] = (value shr 8 and 0xFF).toByte()
        data[offset + 1] = (value and 0xFF).toByte()
    }

    fun setUINT16Little(value: Int, data: ByteArray, offset: Int) {
        data[offset] = (value and 0xFF).toByte()
        data[offset + 1] = (value shr 8 and 0xFF).toByte()
    }

    /**
     * The mask undoes sign extension: byte 0xFF reads as 255, not -1.
     */
    fun getUINT8(data: ByteArray, offset: Int): Int = data[offset].toInt() and 0xFF

    fun getUINT16(data: ByteArray, offset: Int): Int = getUINT8(data, offset) shl 8 or getUINT8(data, offset + 1)

    fun getUINT16Little(data: ByteArray, offset: Int): Int = getUINT8(data, offset + 1) shl 8 or getUINT8(data, offset)

    /**
     * Bytes FF FE read as 0xFFFE, which becomes -2.
     */
    fun getSINT16(data: ByteArray, offset: Int): Int = getUINT16(data, offset).toShort().toInt()

    /** The [bitCount] bits of [value] starting at bit [startBit] (bit 0 = least significant). */
    fun getValueFromBits(value: Int, startBit: Int, bitCount: Int): Int = value shr startBit and ((1 shl bitCount) - 1)

    /** The bytes as text, up to the first zero byte. */
    fun getString(data: ByteArray): String {
        // With no zero byte, the whole array is read. An empty array gives "".
        val end = data.indexOf(0.toByte()).let { if (it < 0) data.size else it }
        return String(data, 0, end, Charsets.UTF_8)
    }

    fun getHexadecimalStringFromBytes(data: ByteArray?): String = StringUtils.toHex(data)
}
